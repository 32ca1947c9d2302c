package com.garrilix.walk;

/**
 * Ids of the binding variables of the walk module's layouts, in alphabetical order after _all.
 */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
