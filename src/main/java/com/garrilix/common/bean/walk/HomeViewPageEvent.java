package com.garrilix.common.bean.walk;

/**
 * Asks the home to show one of its tabs; the pages are the tab ids of the config's tab_list.
 */
public class HomeViewPageEvent {
    public static final int HOME_MAIN_PAGE = 1;
    /** 红包雨 */
    public static final int HOME_HBY_PAGE = 19;
    /** 成语 */
    public static final int HOME_CCY_PAGE = 20;
    /** 红包群 */
    public static final int HOME_HBQ_PAGE = 21;
    /** 答题 (赢千元) */
    public static final int HOME_DT_PAGE = 22;

    /**
     * Any int is accepted here; the constructor does not check it against these constants or the
     * tab_list ids.
     */
    private final int page;

    public HomeViewPageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
