/*
 * Shows length elements of another list from offset on, without copying; get shifts each index by
 * offset.
 */
package app.location.internal;

/**
 * A view of length elements of a list from offset on.
 */
final class SubList extends ImmutableList {

  private final transient ImmutableList list;

  private final transient int offset;

  private final transient int length;

  SubList(ImmutableList list, int offset, int length) {
    this.list = list;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public Object get(int i) {
    // Checked against length, so get(2) with length 2 fails even when the backing list has more
    // elements.
    Checks.checkElementIndex(i, length, "index");
    return list.get(i + offset);
  }

  @Override
  public int size() {
    return length;
  }

  @Override
  boolean isPartialView() {
    return true;
  }
}
