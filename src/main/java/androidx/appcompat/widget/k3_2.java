package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedStateBase;

/**
 * SavedStateBase's creator (kind 4, the only kind the code creates): what it reads back is the
 * empty state, which has no parent state.
 */
public final class k3_2 implements Parcelable.ClassLoaderCreator<SavedStateBase> {
    public final int kind;

    public k3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedStateBase createFromParcel(Parcel in, ClassLoader loader) {
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SavedStateBase.EMPTY_STATE;
    }

    @Override
    public SavedStateBase createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public SavedStateBase[] newArray(int size) {
        return new SavedStateBase[size];
    }
}
