// Stand-in for UMP's FormError (not served here): error code and message.
package billing;

public final class ConsentFormError {
    public int code;
    public String message;
}
