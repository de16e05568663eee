package com.norrino.library.basemanager;

import java.lang.ref.WeakReference;

/**
 * A weak reference that equals another one holding the same object, so it can key a map of
 * observers and be removed by a fresh reference to that object.
 */
public class BaseManagerWeakReference<T> extends WeakReference<T> {

    private final int hashCode;

    public BaseManagerWeakReference(T referent) {
        super(referent);
        hashCode = System.identityHashCode(referent);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseManagerWeakReference)) return false;
        Object referent = get();
        return referent != null && referent == ((BaseManagerWeakReference<?>) o).get();
    }

    @Override
    public int hashCode() {
        return hashCode;
    }
}
