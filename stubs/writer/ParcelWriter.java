// Stand-in for Google Play services' SafeParcelWriter under the name the code uses: a header with
// the given id and a length that finishHeader fills in, and string fields.
package writer;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static int beginHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void finishHeader(int start, Parcel parcel) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
