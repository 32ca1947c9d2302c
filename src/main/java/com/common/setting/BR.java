package com.common.setting;

/**
 * Ids of the binding variables of the setting module's layouts, in alphabetical order after _all.
 */
public class BR {
  public static final int _all = 0;

  /**
   * These ids must match the names stored in InnerBrLookup in this module's DataBinderMapperImpl.
   */
  public static final int click = 1;

  public static final int vm = 2;
}
