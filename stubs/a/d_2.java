// Stand-in for what is left of androidx.browser's ICustomTabsService.Stub default implementation
// under its minified name: the session only reads this field when the service did not handle a call.
package a;

public final class d_2 {
    public static int n;
}
