// Stand-in for androidx.browser's CustomTabsCallback under its minified name.
package k;

import androidx.browser.customtabs.CustomTabsCallback;

public class a_2 extends CustomTabsCallback {
}
