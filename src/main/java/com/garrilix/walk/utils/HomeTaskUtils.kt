package com.garrilix.walk.utils

/**
 * The urls of the home's tasks and images: a web address opens the web page, anything else names
 * an in-app target by its last path part (e.g. "dati" or "app/chengyu").
 */
object HomeTaskUtils {
    /**
     * True only for a non-blank url that is not an http or https address, i.e. an in-app target.
     * The prefix check is case-sensitive.
     */
    @JvmStatic
    fun isUrlValid(url: String?): Boolean =
        !url.isNullOrBlank() && !url.startsWith("http://") && !url.startsWith("https://")

    /**
     * "app/chengyu" gives "chengyu". Text without a slash comes back whole and trimmed, and null
     * gives "".
     */
    @JvmStatic
    fun getUrlType(url: String?): String = url?.trim()?.substringAfterLast('/') ?: ""
}
