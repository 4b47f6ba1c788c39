// Stand-in for Jackson's JsonParser as the Dropbox SDK's readers written out under app.json call it:
// a bad token's text comes as JsonProcessingException, other read failures unchecked.
package jsoncore;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class TokenParser {
    private final JsonParser parser;

    public TokenParser(JsonParser parser) {
        this.parser = parser;
    }

    public String getText() throws JsonProcessingException {
        try {
            return parser.getText();
        } catch (JsonProcessingException e) {
            throw e;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JsonToken nextToken() {
        try {
            return parser.nextToken();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long getLongValue() {
        try {
            return parser.getLongValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JsonLocation getTokenLocation() {
        return parser.getTokenLocation();
    }
}
