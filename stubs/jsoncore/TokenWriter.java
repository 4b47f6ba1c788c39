// Stand-in for Jackson's JsonGenerator as the Dropbox SDK's writers written out under app.json take
// it: the generator that a serializer writes its value to.
package jsoncore;

import com.fasterxml.jackson.core.JsonGenerator;

public abstract class TokenWriter {
    protected final JsonGenerator generator;

    protected TokenWriter(JsonGenerator generator) {
        this.generator = generator;
    }

    public JsonGenerator generator() {
        return generator;
    }
}
