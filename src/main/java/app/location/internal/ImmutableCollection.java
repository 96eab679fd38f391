package app.location.internal;

import java.util.AbstractCollection;
import java.util.Arrays;

/**
 * Collection with no mutators and no null elements; every mutator throws
 * UnsupportedOperationException.
 */
public abstract class ImmutableCollection extends AbstractCollection {

  ImmutableCollection() {}

  public abstract UnmodifiableIterator unmodifiableIterator();

  abstract ImmutableList asImmutableList();

  /** Whether this is a view into a larger backing array. */
  abstract boolean isPartialView();

  /**
   * Writes the elements into dst from offset on; dst needs room for size() of them.
   */
  abstract int copyIntoArray(Object[] dst, int offset);

  /**
   * The backing array, or null when there is none; internalArrayStart to internalArrayEnd is in
   * use.
   */
  Object[] internalArray() {
    return null;
  }

  /**
   * Only meaningful when internalArray is non-null; otherwise this throws.
   */
  int internalArrayStart() {
    throw new UnsupportedOperationException();
  }

  int internalArrayEnd() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object[] toArray() {
    Object[] internal = internalArray();
    if (internal != null) {
      // Copies just the used range, so a partial view never hands out the rest of the backing
      // array, and changing the result leaves this collection as it was.
      return Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd());
    }
    // With no backing array, size() slots are filled by copyIntoArray.
    Object[] result = new Object[size()];
    copyIntoArray(result, 0);
    return result;
  }

  @Override
  @Deprecated
  public final boolean add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean remove(Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final void clear() {
    throw new UnsupportedOperationException();
  }
}
