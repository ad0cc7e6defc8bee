/*
 * Writes a TripleStringParcel with a null middle value into a Parcel, reads it back through
 * CREATOR, and checks the three fields, including that the null survives.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripleStringParcelTest {
    @Test
    public void writesAndReadsBackItsThreeStrings() {
        Parcel parcel = Parcel.obtain();
        new TripleStringParcel("id", null, "label").writeToParcel(parcel, 0);
        // A marker after the object proves that createFromParcel reads exactly three strings;
        // reading one too few or one too many would misplace it.
        parcel.writeString("after");
        parcel.setDataPosition(0);

        TripleStringParcel read = TripleStringParcel.CREATOR.createFromParcel(parcel);

        assertEquals("id", read.first);
        assertNull(read.second);
        assertEquals("label", read.third);
        assertEquals("after", parcel.readString());
        parcel.recycle();
    }
}
