package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelableBase;

import writer.ParcelWriter;

/**
 * Immutable holder of three strings, written to the parcel as fields 1, 2 and 3.
 */
public final class TripleStringParcel extends SafeParcelableBase {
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
        // The position from beginHeader goes to finishHeader, so every field must be written
        // between those two calls.
        int headerPosition = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.writeString(parcel, 3, this.third);
        ParcelWriter.finishHeader(headerPosition, parcel);
    }


}
