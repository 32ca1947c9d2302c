package com.garrilix.common.utils

/** Checks of what the user types in the forms. */
object FormValidator {

    /** A mainland mobile number: 11 digits starting with 1. */
    @JvmStatic
    fun isPhoneNumber(text: String): Boolean = Regex("^1\\d{10}$").matches(text)
}
