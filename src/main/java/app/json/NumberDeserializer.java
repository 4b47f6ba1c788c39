/*
 * Reads a JSON value according to numberType: 3 reads a signed long, 5 an unsigned long, and other
 * types return the token text from deserialize. The branches that read the token here advance the
 * parser past it afterwards.
 */
package app.json;

import com.fasterxml.jackson.core.JsonProcessingException;

import jsoncore.TokenParser;
import logging.AdLogger;

public final class NumberDeserializer extends PrimitiveDeserializer {
  public final int numberType;

  public NumberDeserializer(int i) {
    super();
    this.numberType = i;
  }

  @Override
  public final Object deserialize(TokenParser jsonParser) throws PathAwareException {
    switch (this.numberType) {
      case 3:
        return readNumber(jsonParser);
      case 5:
        return readNumber(jsonParser);
      default:
        try {
          String s = jsonParser.getText();
          jsonParser.nextToken();
          return s;
        } catch (JsonProcessingException e) {
          // Jackson errors are rethrown with their location kept separately.
          throw PathAwareException.wrap(e);
        }
    }
  }

  public final Long readNumber(TokenParser jsonParser) throws PathAwareException {
    switch (this.numberType) {
      case 3:
        long value = jsonParser.getLongValue();
        jsonParser.nextToken();
        return value;
      case 5:
        return readUnsignedLong(jsonParser);
      default:
        long longValue = readUnsignedLong(jsonParser);
        // The limit is 2^32: 4294967295 is accepted, while 4294967296 raises an error at the
        // token's location.
        if (longValue < 4294967296L) {
          return longValue;
        }
        throw new PathAwareException(
            AdLogger.concat("expecting a 32-bit unsigned integer, got: ", longValue),
            jsonParser.getTokenLocation());
    }
  }
}
