package com.garrilix.common.bean.walk;

/**
 * Home list item of type 6, a divider row. None of its payload is read.
 */
public class HomeMeDivider {
}
