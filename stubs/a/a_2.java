// Stand-in for androidx.browser's ICustomTabsCallback.Stub under its minified name: the binder
// that turns the service's calls into calls of the callback methods.
package a;

import android.support.customtabs.ICustomTabsCallback;

public abstract class a_2 extends ICustomTabsCallback.Stub implements b_2 {
}
