package common;

/**
 * Argument checks that fail before a call reaches the service.
 */
public final class Preconditions {

  private Preconditions() {}

  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      // String.valueOf turns a null message into the text "null".
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }
}
