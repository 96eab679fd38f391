/*
 * Base for list iterators that can be read but not changed. add and set are final and throw
 * UnsupportedOperationException, so subclasses supply only the movement and index methods.
 */
package app.location.internal;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
    protected UnmodifiableListIterator() {}

    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
