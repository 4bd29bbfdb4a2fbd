/*
 * Carries a delivered message's extras across a Parcel and splits them into string data and an
 * optional notification body. All three methods work on the one bundle a.
 */
package app.bundle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import b.u.Q;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message: the delivered extras. Written to a Parcel as an object whose field 2 holds the
 * bundle, which is what BundleHolderCreator reads back.
 */
public final class BundleHolder implements Parcelable {

    /** Object header id of a parcelled message. */
    private static final int OBJECT_ID = 20293;
    /** Field id of the bundle. */
    private static final int BUNDLE_FIELD = 2;

    public static final Parcelable.Creator CREATOR = new BundleHolderCreator();

    /**
     * b and c call methods on it without a null check, so it must be non-null before either is
     * used.
     */
    public Bundle a;

    public BundleHolder(Bundle bundle) {
        a = bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each value from d goes back to e in reverse order, field first and then object, so the
        // field's pair closes inside the object's pair.
        int object = Q.d(parcel, OBJECT_ID);
        int field = Q.d(parcel, BUNDLE_FIELD);
        parcel.writeBundle(a);
        Q.e(parcel, field);
        Q.e(parcel, object);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The data entries: string entries other than "from" and the "google." / "gcm." keys. */
    public Map<String, String> b() {
        Map<String, String> data = new HashMap<>();
        for (String key : a.keySet()) {
            Object value = a.get(key);
            // For example, extras {from=x, title=Hi, gcm.n=1, count=5 as an int} give {title=Hi}:
            // from and gcm.n are excluded by their keys, and count because it is not a String.
            if (value instanceof String && !key.equals("from")
                    && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification, or null when the message carries no notification body. */
    public Notification c() {
        // Presence depends on the body key alone, so a message without it returns null whatever
        // other keys it carries.
        String body = a.getString("gcm.notification.body");
        return body == null ? null : new Notification(body);
    }

    /** A message's notification. */
    public static final class Notification {
        /** The body text. */
        public final String a;

        Notification(String body) {
            a = body;
        }
    }
}
