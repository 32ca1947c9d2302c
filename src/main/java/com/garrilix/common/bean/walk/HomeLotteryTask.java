package com.garrilix.common.bean.walk;

/**
 * Home list item of types 9 and 16, the lottery entry. None of its payload is read.
 */
public class HomeLotteryTask {
}
