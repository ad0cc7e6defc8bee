// Stand-in for UMP's FormError (not served): the error code and message a consent call reports.
package billing;

public final class ConsentFormError {
    public int code;
    public String message;
}
