/*
 * SessionHolder with neither a service nor a component name.
 */
package app.customtabs;

public final class NullSessionHolder extends SessionHolder {
    protected NullSessionHolder() {
        super(null, null);
    }
}
