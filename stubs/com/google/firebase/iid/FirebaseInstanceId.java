/* Stand-in for the instance-id service (com.google.firebase.iid.FirebaseInstanceId): no network;
 * the one instance has a token made once from a random UUID. */
package com.google.firebase.iid;

import c.c.a.a.g.g;
import c.c.c.d.Y;
import c.c.c.d.a_2;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    /** The one instance. */
    public static synchronized FirebaseInstanceId a() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** A completed task of the token result. */
    public g<a_2> b() {
        // Already complete on return, while the real getInstanceId() task completes later, off the
        // calling thread.
        return new g<>(new Y(token), null);
    }
}
