/*
 * Bounds checks for index-based list code; each one throws with the index and the size in its
 * message.
 */
package app.location.internal;

/**
 * Index checks that throw IndexOutOfBoundsException naming the index.
 */
final class Checks {

  private Checks() {}

  /**
   * Valid indexes run from 0 to size - 1, so with size 3, index 3 throws.
   */
  static void checkElementIndex(int index, int size, String description) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(
          description + " (" + index + ") must be at least 0 and less than size (" + size + ")");
    }
  }

  /**
   * Also allows size itself, as a position after the last element, so with size 3, index 3 passes.
   */
  static void checkPositionIndex(int index, int size, String description) {
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(
          description + " (" + index + ") must be at least 0 and at most size (" + size + ")");
    }
  }

  /**
   * Accepts an empty range where start equals end, such as 2 to 2 with size 2.
   */
  static void checkRangeIndexes(int start, int end, int size) {
    if (start < 0 || end < start || end > size) {
      throw new IndexOutOfBoundsException(
          "start index (" + start + ") and end index (" + end + ") must be within 0 and size ("
              + size + ") in order");
    }
  }
}
