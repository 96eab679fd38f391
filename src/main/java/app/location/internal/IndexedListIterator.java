/*
 * A cursor that moves both ways over an ImmutableList and reads each element through get by index.
 */
package app.location.internal;

import java.util.NoSuchElementException;

/**
 * Walks a list by index, both ways.
 */
final class IndexedListIterator extends UnmodifiableListIterator {

  private final ImmutableList list;

  /**
   * The cursor sits between elements: next reads at position and then advances, while previous
   * steps back first and then reads.
   */
  private int position;

  /**
   * Starting at 0 on a two-element list, next returns element 0 and nextIndex becomes 1.
   */
  IndexedListIterator(ImmutableList list, int position) {
    this.list = list;
    this.position = position;
  }

  @Override
  public boolean hasNext() {
    return position < list.size();
  }

  @Override
  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return list.get(position++);
  }

  @Override
  public int nextIndex() {
    return position;
  }

  @Override
  public boolean hasPrevious() {
    return position > 0;
  }

  @Override
  public Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return list.get(--position);
  }

  @Override
  public int previousIndex() {
    return position - 1;
  }
}
