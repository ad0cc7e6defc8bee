// Stand-in for Google Play services' IObjectWrapper under the name the code uses.
package app.wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ObjectWrapper extends IObjectWrapper {
}
