/*
 * Base for iterators that can't change their source: remove is final and always throws.
 */
package app.location.internal;

import java.util.Iterator;

/**
 * Iterator whose remove always throws.
 */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
  protected UnmodifiableIterator() {}

  @Override
  @Deprecated
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
