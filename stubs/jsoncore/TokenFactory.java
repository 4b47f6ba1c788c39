// Stand-in for Jackson's JsonFactory as app/json/ToStringSerializer calls it (createWriter): a writer
// on a stream, through Jackson's real factory.
package jsoncore;

import com.fasterxml.jackson.core.JsonFactory;

import java.io.IOException;
import java.io.OutputStream;

import jsonwriter.StreamTokenWriter;

public final class TokenFactory {
    private final JsonFactory factory = new JsonFactory();

    public TokenWriter createWriter(OutputStream out) throws IOException {
        return new StreamTokenWriter(factory.createGenerator(out));
    }
}
