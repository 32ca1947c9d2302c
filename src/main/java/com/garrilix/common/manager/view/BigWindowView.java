package com.garrilix.common.manager.view;

/**
 * Adds nothing to WindowView and exists only as a distinct type.
 */
public class BigWindowView extends WindowView{

}
