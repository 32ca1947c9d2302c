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

@RunWith(RobolectricTestRunner::class)
class AdSwitchStrategyTest {

    @Before
    fun setUp() {
        AppConstants.appContext = RuntimeEnvironment.getApplication()
        // Each value is per type: 0 switches the type off, a count N shows every Nth call, 1 is
        // auto mode and 2 is direct mode.
        AdSwitchStrategy.setSwitchFromObject(mapOf("cp" to 3, "off" to 0, "xrhbfbkjlsp" to 1, "zfbqdmrscksp" to 2))
    }

    @Test
    fun perTypeLimitsDecideWhenAnAdShows() {
        assertTrue(AdSwitchStrategy.shouldShowAd("unlisted"))
        assertFalse(AdSwitchStrategy.shouldShowAd("off"))
        // a limit of 3 shows on every third call
        assertEquals(listOf(false, false, true, false, false, true), List(6) { AdSwitchStrategy.shouldShowAd("cp") })
    }

    @Test
    fun modeSwitchesAndBadPayloads() {
        assertTrue(AdSwitchStrategy.isAutoSwitchOn("xrhbfbkjlsp"))
        assertFalse(AdSwitchStrategy.isDirectSwitchOn("xrhbfbkjlsp"))
        assertTrue(AdSwitchStrategy.isDirectSwitchOn("zfbqdmrscksp"))
        assertFalse(AdSwitchStrategy.isAutoSwitchOn("cp"))

        // a payload that does not parse keeps the switches in force
        AdSwitchStrategy.updateSwitchList("""{"cp":"often"}""")
        assertTrue(AdSwitchStrategy.hasSwitch("off"))
        // A type with no switch still shows its ad but does not count as having a switch.
        assertFalse(AdSwitchStrategy.hasSwitch("unlisted"))
    }
}
