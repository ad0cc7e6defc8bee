// Stand-in for Google Play services' AbstractSafeParcelable under the name the code uses: a
// SafeParcelable whose contents describe no file descriptors.
package safeparcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class SafeParcelableBase extends AbstractSafeParcelable {
}
