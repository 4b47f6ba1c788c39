package app.json;

import net.zallario.RowBinding;

import java.io.File;

import jsoncore.ParsingException;
import jsoncore.SourceLocation;

public final class PathAwareException extends Exception {
  public final String detail;
  public final SourceLocation location;
  public RowBinding path;

  public PathAwareException(String str, SourceLocation jsonLocation) {
    // No message is passed up; getMessage builds it from the fields.
    super();
    this.detail = str;
    this.location = jsonLocation;
    this.path = null;
  }

  public static PathAwareException wrap(ParsingException jsonProcessingException) {
    String message = jsonProcessingException.getMessage();
    // Drops the parser's trailing location text, since getMessage prints its own line.column.
    int index = message.lastIndexOf(" at [Source");
    if (index >= 0) {
      message = message.substring(0, index);
    }
    return new PathAwareException(message, jsonProcessingException.location);
  }

  public final void addPathSegment(String str) {
    // Each call puts the segment in front. Adding "b" then "a" prints "a"."b".
    this.path = new RowBinding("\"" + str + "\"", this.path);
  }

  /**
   * Format is "[file: ]line.column: [path: ]detail", e.g. 3.14: "a"."b": bad value.
   */
  public final String getMessage() {
    StringBuilder sb = new StringBuilder();
    SourceLocation location = this.location;
    Object obj = location.sourceRef;
    if (obj instanceof File) {
      sb.append(((File) obj).getPath());
      sb.append(": ");
    }
    sb.append(location.lineNumber);
    sb.append(".");
    sb.append(location.columnNumber);
    sb.append(": ");
    RowBinding path = this.path;
    if (path != null) {
      sb.append((String) path.value);
      for (RowBinding next = (RowBinding) path.next; next != null; next = (RowBinding) path.next) {
        path = next;
        sb.append(".");
        sb.append((String) path.value);
      }
      sb.append(": ");
    }
    sb.append(this.detail);
    return sb.toString();
  }
}
