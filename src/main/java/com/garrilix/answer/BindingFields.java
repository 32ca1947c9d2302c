package com.garrilix.answer;

/**
 * Ids of the binding variables of the answer module's layouts (its BR): _all and all stand for
 * every property at once, the others in alphabetical order.
 */
public class BindingFields {
  public static final int _all = 0;

  /**
   * An alias: all and _all are both 0.
   */
  public static final int all = _all;

  public static final int clickHandler = 1;

  public static final int fragment = 2;

  public static final int free = 3;

  public static final int item = 4;

  public static final int listener = 5;

  public static final int networkState = 6;

  public static final int openable = 7;

  public static final int pageState = 8;

  public static final int presenter = 9;

  /**
   * Ids only need to be unique, since setVariable in the bindings matches by number, not by
   * declaration order.
   */
  public static final int rank = 16;

  public static final int result = 17;

  public static final int resultListener = 18;

  public static final int click = 19;

  public static final int state = 20;

  public static final int levelUserRank = 21;

  public static final int vm = 22;

  public static final int selectdWay = 23;

  public static final int tabType = 10;

  public static final int taskInfo = 11;

  public static final int taskState = 12;

  public static final int type = 13;

  public static final int userInfo = 14;

  public static final int viewModel = 15;

  /**
   * handler is 8000, outside the 0 to 23 range of the others.
   */
  public static final int handler = 8000;
}
