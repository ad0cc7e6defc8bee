package app.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * SavedStateBase's creator (kind 4, the only kind the code creates): what it reads back is the
 * empty state, which has no parent state.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedStateBase> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedStateBase createFromParcel(Parcel in, ClassLoader loader) {
        // A non-null parent state is rejected, as only the empty state can be read back.
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        // The shared instance, so reading never creates a new object.
        return SavedStateBase.EMPTY_STATE;
    }

    @Override
    public SavedStateBase createFromParcel(Parcel in) {
        // With a null loader, readParcelable uses the default class loader.
        return createFromParcel(in, null);
    }

    @Override
    public SavedStateBase[] newArray(int size) {
        return new SavedStateBase[size];
    }
}
