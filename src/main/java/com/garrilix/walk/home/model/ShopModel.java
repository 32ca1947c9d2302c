package com.garrilix.walk.home.model;

/** The shop's H5 page: the token of its link, kept once read from the settings. */
public class ShopModel {
    /**
     * Null until something assigns it, so readers must allow for null.
     */
    public static String shopToken;
}
