/*
 * Read-only random-access list base whose subclasses supply size and get. Search, equality,
 * hashing, iteration and copying here are all built on those two calls. copyOf reuses an immutable
 * list that is a full view, and otherwise copies the input into a fresh array after rejecting null
 * elements. The index-based mutators throw UnsupportedOperationException, and empty results share
 * the EMPTY instance.
 */
package app.location.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * A single iterator over the empty list, handed out by listIterator for every empty list so
     * that no new iterator is allocated each time.
     */
    private static final UnmodifiableListIterator EMPTY_ITERATOR =
            new IndexedListIterator(RegularImmutableList.EMPTY, 0);

    ImmutableList() {}

    public static ImmutableList empty() {
        return RegularImmutableList.EMPTY;
    }

    public static ImmutableList copyOf(Collection collection) {
        // Immutable inputs skip the null scan. A partial view, such as a sublist, is copied into
        // its own array through toArray, while a full view is returned as is.
        if (collection instanceof ImmutableCollection) {
            ImmutableList list = ((ImmutableCollection) collection).asImmutableList();
            if (list.isPartialView()) {
                Object[] array = list.toArray();
                list = fromArray(array, array.length);
            }
            return list;
        }
        // For any other collection, toArray gives a snapshot and each slot is checked. For
        // example, three elements with null at position 1 throw NullPointerException "at index 1".
        // The builder's capacity is the digit count of i plus 9, the length of "at index ".
        Object[] array = collection.toArray();
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException(
                        new StringBuilder(String.valueOf(i).length() + 9)
                                .append("at index ")
                                .append(i)
                                .toString());
            }
        }
        return fromArray(array, length);
    }

    /**
     * Only the first i slots are used, and the array is stored rather than copied. A count of 0
     * returns the shared EMPTY instead of a new list.
     */
    static ImmutableList fromArray(Object[] objects, int i) {
        if (i == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(objects, i);
    }

    @Override
    public final UnmodifiableListIterator listIterator(int i) {
        Checks.checkPositionIndex(i, size(), "index");
        // Empty lists reuse the shared iterator; any other list gets a new indexed iterator that
        // starts at position i.
        if (isEmpty()) return EMPTY_ITERATOR;
        return new IndexedListIterator(this, i);
    }

    @Override
    @Deprecated
    public final void add(int i, Object t) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared by index. Others are walked with two parallel
        // iterators, and the final !it2.hasNext() requires both to run out together.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ObjectsUtil.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator<?> it = iterator();
        Iterator<?> it2 = list.iterator();
        while (it.hasNext()) {
            if (!it2.hasNext()) {
                return false;
            }
            if (!ObjectsUtil.equal(it.next(), it2.next())) {
                return false;
            }
        }
        return !it2.hasNext();
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null gets -1 without a scan. Otherwise each element is tested with obj.equals, so the
        // argument's equals method decides the match.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so in [a, b, a] the result for a is 2, while indexOf gives 0.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    int copyIntoArray(Object[] objArr, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        Checks.checkRangeIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        } else if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }

    @Override
    @Deprecated
    public final Object set(int i, Object t) {
        throw new UnsupportedOperationException();
    }
}
