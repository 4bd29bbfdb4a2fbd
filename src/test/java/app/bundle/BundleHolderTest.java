/*
 * Robolectric tests for BundleHolder's parcel format. One test writes a holder and reads it back.
 * One checks that a field the reader does not know is skipped. One checks that an object whose
 * stated size ends before the reader's position is rejected. The last two tests build the parcel
 * bytes by hand.
 */
package app.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;

import b.u.Q;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleHolderTest {

    @Test
    public void messageReadsBackFromParcel() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("temp", "31");
        Parcel parcel = Parcel.obtain();
        new BundleHolder(bundle).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        BundleHolder read = (BundleHolder) BundleHolder.CREATOR.createFromParcel(parcel);

        assertEquals(bundle.keySet(), read.a.keySet());
        assertEquals("sender", read.a.getString("from"));
        assertEquals("31", read.a.getString("temp"));
        // The reader must have consumed the parcel exactly, leaving no bytes behind.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void unknownFieldIsSkipped() {
        Bundle bundle = new Bundle();
        bundle.putString("temp", "31");
        Parcel parcel = Parcel.obtain();
        int object = Q.d(parcel, 20293);
        parcel.writeInt((8 << 16) | 7); // field 7, 8 bytes, size in the header
        parcel.writeLong(123L);
        // The bundle goes in as field 2, after the unknown field 7, so reading it proves the
        // reader moved past field 7's 8 bytes.
        int field = Q.d(parcel, 2);
        parcel.writeBundle(bundle);
        Q.e(parcel, field);
        Q.e(parcel, object);
        parcel.setDataPosition(0);

        BundleHolder read = (BundleHolder) BundleHolder.CREATOR.createFromParcel(parcel);

        assertEquals("31", read.a.getString("temp"));
    }

    @Test
    public void objectEndingBeforeReadPositionIsRejected() {
        Parcel parcel = Parcel.obtain();
        // With the high half all ones, the header carries no size, and the size is taken from the
        // next int, here 4.
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(4); // the object claims 4 bytes: only the next field's header
        // The object ends right after this 4-byte header, but the field declares 8 more bytes past
        // that end, so createFromParcel must throw.
        parcel.writeInt((8 << 16) | 7);
        parcel.writeLong(123L);
        parcel.setDataPosition(0);

        assertThrows(IllegalStateException.class, () -> BundleHolder.CREATOR.createFromParcel(parcel));
    }
}
