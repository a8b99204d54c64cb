package com.google.android.gms.dynamic;

/**
 * Stand-in for the Maps SDK's ObjectWrapper: the binder-backed wrapper holding the wrapped object.
 */
public class ObjectWrapper extends IObjectWrapper.Stub {

    public final Object object;

    public ObjectWrapper(Object object) {
        this.object = object;
    }
}
