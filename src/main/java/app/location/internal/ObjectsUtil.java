/*
 * Compares two references so that two nulls are equal.
 */
package app.location.internal;

/**
 * Null-safe equality.
 */
final class ObjectsUtil {

  private ObjectsUtil() {}

  static boolean equal(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
