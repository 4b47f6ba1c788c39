/*
 * Error for JSON reading that carries a detail text, a parser location and a chain of path
 * segments, and renders them together in getMessage.
 */
package app.json;

import com.dropbox.core.json.JsonReadException.PathPart;

import java.io.File;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonLocation;

public final class PathAwareException extends Exception {
  public final String detail;
  public final JsonLocation location;
  public PathPart path;

  public PathAwareException(String str, JsonLocation jsonLocation) {
    super();
    this.detail = str;
    this.location = jsonLocation;
    this.path = null;
  }

  public static PathAwareException wrap(JsonProcessingException jsonProcessingException) {
    String message = jsonProcessingException.getMessage();
    // Jackson appends its own location text, which is cut off here because getMessage prints the
    // location itself.
    int index = message.lastIndexOf(" at [Source");
    if (index >= 0) {
      message = message.substring(0, index);
    }
    return new PathAwareException(message, jsonProcessingException.getLocation());
  }

  public final void addPathSegment(String str) {
    // Prepends the segment, so the segment added last prints first; adding b then a gives "a"."b".
    this.path = new PathPart("\"" + str + "\"", this.path);
  }

  public final String getMessage() {
    StringBuilder sb = new StringBuilder();
    JsonLocation location = this.location;
    Object obj = location.getSourceRef();
    if (obj instanceof File) {
      sb.append(((File) obj).getPath());
      sb.append(": ");
    }
    // The message format is [file: ]line.column: [path: ]detail, for example 3.5: "a"."b": bad
    // value.
    sb.append(location.getLineNr());
    sb.append(".");
    sb.append(location.getColumnNr());
    sb.append(": ");
    PathPart path = this.path;
    if (path != null) {
      sb.append(path.description);
      for (PathPart next = path.next; next != null; next = path.next) {
        path = next;
        sb.append(".");
        sb.append(path.description);
      }
      sb.append(": ");
    }
    sb.append(this.detail);
    return sb.toString();
  }
}
