// Stand-in for androidx.browser's ICustomTabsCallback under its minified name: the callback a
// custom tabs session hands to the service.
package a;

import android.support.customtabs.ICustomTabsCallback;

public interface b_2 extends ICustomTabsCallback {
}
