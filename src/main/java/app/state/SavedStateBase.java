/*
 * Parcelable base for saved view state that wraps a parent state. EMPTY_STATE stands for "no
 * parent state": the one-argument constructor turns it into null and rejects a real null. Reading
 * from a Parcel turns a null back into EMPTY_STATE, so a superState read from a parcel is never
 * null.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public static final Parcelable.Creator<SavedStateBase> CREATOR = new SavedStateCreator(4);
    public final Parcelable superState;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable writes null when superState is null, and the Parcel constructor maps
        // that null back to EMPTY_STATE.
        parcel.writeParcelable(this.superState, flags);
    }

    public SavedStateBase(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        if (parcelable == EMPTY_STATE) {
            parcelable = null;
        }
        this.superState = parcelable;
    }

    public SavedStateBase() {
        this.superState = null;
    }

    public SavedStateBase(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
