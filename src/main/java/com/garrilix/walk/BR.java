package com.garrilix.walk;

/**
 * Ids of the binding variables of the walk module's layouts, in alphabetical order after _all.
 */
public class BR {
  /**
   * Id 0 stands for all of a binding's variables at once in change notifications, so no variable
   * may take it.
   */
  public static final int _all = 0;

  public static final int fragment = 1;

  public static final int handler = 2;

  public static final int proxyClick = 3;

  public static final int viewModel = 4;

  public static final int vm = 5;

  /**
   * Ids must be unique within the module; their gaps and order carry no meaning.
   * convertBrIdToString names only the ids listed in InnerBrLookup and gives null for the rest,
   * for example 6501.
   */
  public static final int clickHandler = 400;

  public static final int jlspNum = 401;

  public static final int listener = 402;

  public static final int controller = 403;
  public static final int actions = 300;

  public static final int presenter = 2000;

  public static final int task = 2001;
  public static final int skipListener = 5000;
  public static final int layerGuide = 9000;
  public static final int dialogListener = 6500;

  public static final int payType = 6501;

  public static final int noticeType = 6502;

  public static final int wechatSelected = 6503;

  public static final int dialogType = 6504;

  public static final int withdrawable = 6505;

  public static final int item = 6600;

  public static final int click = 6601;
}
