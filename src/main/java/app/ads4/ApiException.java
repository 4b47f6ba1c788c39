/*
 * Checked exception that carries an integer error code alongside its message.
 */
package app.ads4;

public final class ApiException extends Exception {
    public final int errorCode;

    public ApiException(String str, int i) {
        super(str);
        this.errorCode = i;
    }
}
