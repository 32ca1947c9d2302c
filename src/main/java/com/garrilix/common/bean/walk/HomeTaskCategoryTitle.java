package com.garrilix.common.bean.walk;

/**
 * Home list item of type 8, a task category title. None of its payload is read.
 */
public class HomeTaskCategoryTitle {
}
