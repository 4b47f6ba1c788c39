// Stand-in for Jackson's stream generator as app/json/ToStringSerializer reads it: its pretty
// printer a public field, applied to the generator before a serializer writes through it.
package jsonwriter;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.PrettyPrinter;

import java.io.IOException;

import jsoncore.TokenWriter;

public final class StreamTokenWriter extends TokenWriter {
    public PrettyPrinter prettyPrinter;

    public StreamTokenWriter(JsonGenerator generator) {
        super(generator);
    }

    @Override
    public JsonGenerator generator() {
        if (prettyPrinter != null) {
            generator.setPrettyPrinter(prettyPrinter);
        }
        return generator;
    }

    public void flush() throws IOException {
        generator.flush();
    }
}
