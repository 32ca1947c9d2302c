package com.garrilix.common.utils

import com.garrilix.common.app.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.SpUtils
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ClickDateUtilsTest {

    @Before
    fun setUp() {
        AppConstants.appContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun gateOpensOnceADayPerType() {
        // The day is formatted as yyyy-MM-dd in the device's default time zone.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), ClickDateUtils.getToday())
        assertFalse(ClickDateUtils.isClickedToday(36))

        // Type 36 is stored under KEY_XXL_STEP_DATE. A date from another day does not count as
        // today.
        SpUtils.putString("KEY_XXL_STEP_DATE", "2000-01-01")
        assertFalse(ClickDateUtils.isClickedToday(36))

        SpUtils.putString("KEY_XXL_STEP_DATE", ClickDateUtils.getToday())
        assertTrue(ClickDateUtils.isClickedToday(36))
        assertTrue(ClickDateUtils.isDoneToday(36))
        // another type's key is its own
        assertFalse(ClickDateUtils.isClickedToday(39))
    }

    @Test
    fun typesKnownToOneCheckOnlyAreNeverDoneInTheOther() {
        // Type 1001's key is read only by isDoneToday.
        SpUtils.putString("KEY_GAME_CENTER_QD_DATE", ClickDateUtils.getToday())
        assertTrue(ClickDateUtils.isDoneToday(1001))
        assertFalse(ClickDateUtils.isClickedToday(1001))
    }
}
