/*
 * Array-backed immutable list that uses the first length slots of its stored array. It exposes
 * that array for bulk copies, which use System.arraycopy instead of calling get for each element.
 * The array passed in is stored without copying, so callers must not change it afterwards.
 */
package app.location.internal;

import java.util.Objects;

final class RegularImmutableList extends ImmutableList {

    /**
     * The single shared empty list, returned by empty(), by fromArray for a count of 0, and by
     * subList for empty ranges.
     */
    static final ImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

    final transient Object[] elements;

    private final transient int length;

    RegularImmutableList(Object[] array, int length) {
        this.elements = array;
        this.length = length;
    }

    @Override
    final Object[] internalArray() {
        return elements;
    }

    @Override
    final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        // Bounds come from length, not from the array size, so slots past length cannot be read.
        // requireNonNull throws if a null slot is reached.
        Checks.checkElementIndex(i, this.length, "index");
        Object t = this.elements[i];
        Objects.requireNonNull(t);
        return t;
    }

    @Override
    final int internalArrayEnd() {
        return this.length;
    }

    @Override
    final boolean isPartialView() {
        return false;
    }

    @Override
    final int copyIntoArray(Object[] dst, int dstOff) {
        System.arraycopy(this.elements, 0, dst, dstOff, this.length);
        return dstOff + this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
