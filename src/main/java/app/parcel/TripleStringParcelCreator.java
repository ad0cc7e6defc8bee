/*
 * Rebuilds a TripleStringParcel from a SafeParcelable-format parcel by reading string fields 1 to
 * 3 into array slots 0 to 2 and skipping any other field.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The app's Parcelable creators; kind 26, the one the code creates, reads a
 * TripleStringParcel from its fields 1 to 3.
 */
public final class TripleStringParcelCreator implements Parcelable.Creator {
    public final int kind;

    public TripleStringParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] fields = new String[3];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            // Field ids map to slots by id - 1, so id 2 fills fields[1]; a repeated id keeps its
            // last value, and an absent one stays null.
            if (id >= 1 && id <= 3) {
                fields[id - 1] = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails if reading stopped anywhere but the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TripleStringParcel(fields[0], fields[1], fields[2]);
    }

    @Override
    public Object[] newArray(int size) {
        return new TripleStringParcel[size];
    }
}
