/* Stand-in for the shrunk parcel-field helper (b.u.Q): the text test and the parcel-field
 * reading and writing that this app calls. A field starts with a header int: the field id in the
 * low 16 bits, the size in the high 16 bits, or 0xFFFF there and the size in the next int. */
package b.u;

import android.os.Bundle;
import android.os.Parcel;

public class Q {

    private static final int LONG_SIZE = 0xFFFF0000;

    /** True when the text is null or empty. */
    public static boolean a(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Reads an object's header and returns the position where the object ends. */
    public static int b(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        return parcel.dataPosition() + size;
    }

    /** Reads a Bundle field whose header has just been read; an empty field is null. */
    public static Bundle a(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return bundle;
    }

    /** Skips a field whose header has just been read. */
    public static void h(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Fails unless reading stopped exactly where the object ends. */
    public static void c(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException(
                    "Parcel object should end at " + end + " but reading stopped at " + parcel.dataPosition());
        }
    }

    /** Starts a field (or an object) with the given id: a header with the size to follow, and a
     *  size placeholder. Returns the position where the field's content starts, for e(...). */
    public static int d(Parcel parcel, int id) {
        parcel.writeInt(LONG_SIZE | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends the field whose content started at start: writes its size into the placeholder. */
    public static void e(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static int size(Parcel parcel, int header) {
        if ((header & LONG_SIZE) != LONG_SIZE) {
            return header >>> 16;
        }
        return parcel.readInt();
    }
}
