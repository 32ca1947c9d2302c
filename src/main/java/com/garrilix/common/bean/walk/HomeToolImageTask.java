package com.garrilix.common.bean.walk;

/**
 * Home list item of type 19, the tool image entry. None of its payload is read.
 */
public class HomeToolImageTask {
}
