package com.garrilix.common.bean.walk;

/**
 * Home list item of type 12. It has no payload; one default instance is added wherever the type
 * appears.
 */
public class HomeWifi {
}
