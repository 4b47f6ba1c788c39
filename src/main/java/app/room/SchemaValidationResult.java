/*
 * Immutable result of a schema check: whether it passed, plus a message.
 */
package app.room;

public final class SchemaValidationResult {
    public final boolean isValid;
    public final String message;


    public SchemaValidationResult(boolean isValid, String message) {
        this.isValid=isValid;
        this.message=message;
    }
}
