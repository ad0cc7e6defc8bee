// Stand-in for androidx.browser's ICustomTabsService under its minified name: the custom tabs
// service as the session sees it.
package a;

import android.os.IInterface;

public interface e_2 extends IInterface {
}
