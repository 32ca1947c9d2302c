package com.garrilix.common.bean.walk;

/** The old me page's image-ad row; the page reads none of its data. */
public class HomeImageAdTask {
}
