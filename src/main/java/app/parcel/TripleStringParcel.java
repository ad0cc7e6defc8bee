/*
 * Parcelable holder of three strings, written in the SafeParcel format as fields 1, 2 and 3 inside
 * a single object header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TripleStringParcel extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<TripleStringParcel> CREATOR = new TripleStringParcelCreator(26);
    public final String first;
    public final String second;
    public final String third;

    public TripleStringParcel(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position from beginObjectHeader goes to finishObjectHeader, so every field must be
        // written between those two calls.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // A reader matches fields by these ids, so they must stay fixed; passing false leaves a
        // null string out of the parcel instead of writing a null entry.
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.writeString(parcel, 3, this.third, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }


}
