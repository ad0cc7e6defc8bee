/*
 * Checks how SavedStateBase round-trips through a Parcel and the rules on its parent state. State
 * is a minimal subclass with the two constructors, and written parcels a new State and rewinds the
 * parcel so it can be read.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SavedStateBaseTest {
    static class State extends SavedStateBase {
        State(Parcelable superState) {
            super(superState);
        }

        State(Parcel parcel) {
            // Passes this class's loader so a parent state such as a Rect can be unparcelled.
            super(parcel, State.class.getClassLoader());
        }
    }

    private static Parcel written(Parcelable superState) {
        Parcel parcel = Parcel.obtain();
        new State(superState).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void keepsItsParentStateAndRefusesOneWhereItMustBeEmpty() {
        // A real parent state comes back equal, while EMPTY_STATE comes back as the very same
        // singleton.
        assertEquals(new Rect(1, 2, 3, 4), new State(written(new Rect(1, 2, 3, 4))).superState);
        assertSame(SavedStateBase.EMPTY_STATE, new State(written(SavedStateBase.EMPTY_STATE)).superState);

        // A null parent state is refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new State((Parcelable) null));
        // The base class's own CREATOR returns the singleton for a parcel whose parent is
        // EMPTY_STATE and throws IllegalStateException for any other parent, such as the empty
        // Rect below.
        assertSame(SavedStateBase.EMPTY_STATE, SavedStateBase.CREATOR.createFromParcel(written(SavedStateBase.EMPTY_STATE)));
        assertThrows(IllegalStateException.class, () -> SavedStateBase.CREATOR.createFromParcel(written(new Rect())));
    }
}
