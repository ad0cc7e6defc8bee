// Stand-in for Google's ObjectWrapper.unwrap (not served here), used only in BillingTask's unreachable cases 5 and 7:
// it unwraps nothing.
package wrapping;

public final class Unwrapper {
    public static Object unwrap(Wrapper wrapper) {
        // Always null here; ObjectWrapper.unwrap returns the wrapped object.
        return null;
    }
}
