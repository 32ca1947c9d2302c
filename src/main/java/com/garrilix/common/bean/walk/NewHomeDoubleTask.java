package com.garrilix.common.bean.walk;

/**
 * Home list item of type 22, the double task row. None of its payload is read.
 */
public class NewHomeDoubleTask {
}
