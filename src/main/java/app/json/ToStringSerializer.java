/*
 * Base for serializers that render an object as pretty-printed JSON text; subclasses write tokens
 * in serialize, and serializeToString collects them as a UTF-8 string.
 */
package app.json;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.TimeZone;

import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

import jsoncore.TokenWriter;
import jsonwriter.StreamTokenWriter;
import lifecycle.LifecycleScopeRef;

public abstract class ToStringSerializer {
  static {
    TimeZone.getTimeZone("UTC");
  }

  public abstract void serialize(Object obj, TokenWriter generator);

  public final String serializeToString(Object obj) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    try {
      StreamTokenWriter generator =
          (StreamTokenWriter) PrimitiveDeserializer.jsonFactory.createWriter(byteArrayOutputStream);
      if (generator.prettyPrinter == null) {
        generator.prettyPrinter = new DefaultPrettyPrinter();
      }
      try {
        TokenWriter jsonGenerator = generator;
        serialize(obj, jsonGenerator);
      } finally {
        // Flushing in finally pushes buffered tokens into the byte buffer even when serialize
        // throws.
        generator.flush();
      }
      return new String(byteArrayOutputStream.toByteArray(), "UTF-8");
    } catch (IOException e) {
      // IOException is rethrown unchecked, since the output goes to an in-memory buffer.
      throw LifecycleScopeRef.uncheckedException("Impossible", e);
    }
  }
}
