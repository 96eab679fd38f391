package location;

import common.EmptyParcelable;

/**
 * Sent to the location service, which reads it with CREATOR; it carries no fields.
 */
public final class CurrentLocationQuery extends EmptyParcelable {
  /**
   * Each read gives a fresh instance, since all instances are alike.
   */
  public static final Creator<CurrentLocationQuery> CREATOR =
      creator(CurrentLocationQuery::new, CurrentLocationQuery[]::new);
}
