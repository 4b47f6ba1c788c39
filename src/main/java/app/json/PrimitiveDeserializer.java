/*
 * Subclasses implement deserialize; readUnsignedLong reads the current numeric token and advances
 * the parser past it.
 */
package app.json;

import jsoncore.TokenFactory;
import jsoncore.TokenParser;

/**
 * The Dropbox SDK's JSON reader base as the app's serializers extend it: one value read from a
 * token stream, the shared token factory, and the unsigned-number read its readers share.
 */
public abstract class PrimitiveDeserializer {
  /**
   * One factory, shared by every subclass.
   */
  public static final TokenFactory jsonFactory = new TokenFactory();

  public abstract Object deserialize(TokenParser jsonParser) throws PathAwareException;

  /** Reads a number of at least 0 and moves past it; a negative one fails at its location. */
  public static long readUnsignedLong(TokenParser jsonParser) throws PathAwareException {
    // Reads the parser's current token without advancing it.
    long value = jsonParser.getLongValue();
    if (value < 0) {
      throw new PathAwareException("expecting a non-negative integer, got: " + value, jsonParser.getTokenLocation());
    }
    // The parser only advances after the check, so a failure leaves it on the bad number whose
    // location the exception reports.
    jsonParser.nextToken();
    return value;
  }
}
