package com.garrilix.common.bean.walk;

/** The old me page's company row; the page reads none of its data. */
public class HomeMeCompany {
}
