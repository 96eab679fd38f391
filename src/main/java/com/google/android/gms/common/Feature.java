package com.google.android.gms.common;

import common.EmptyParcelable;

/**
 * A feature of the location service, listed in a LocationRequestInternal; it carries no fields.
 */
public final class Feature extends EmptyParcelable {
  /**
   * Reading consumes no bytes; each read just makes a new instance.
   */
  public static final Creator<Feature> CREATOR = creator(Feature::new, Feature[]::new);
}
