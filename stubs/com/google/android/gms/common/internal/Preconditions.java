package com.google.android.gms.common.internal;

/**
 * Stand-in for Play services' Preconditions: the null check the Maps SDK code calls.
 */
public class Preconditions {

    /** Throws NullPointerException with the message when object is null. */
    public static void checkNotNull(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
