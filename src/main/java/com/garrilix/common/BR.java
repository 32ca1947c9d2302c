package com.garrilix.common;

/**
 * Ids of the binding variables of the common module's layouts, in alphabetical order after _all.
 */
public class BR {
  /**
   * _all stands for every variable at once. These ids must match InnerBrLookup in
   * DataBinderMapperImpl.
   */
  public static final int _all = 0;

  public static final int taskState = 1;

  public static final int userInfo = 2;
}
