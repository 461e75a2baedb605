package com.obnevio.general_framework

import backend.Backend

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric never closes the screens a test opened, and clears the main looper as it sets up the next test, before
 * that test has an application. An answer to an earlier screen's request that arrives in between would lay that screen
 * out with no application and fail the next test. Robolectric calls this first in each set-up: it waits (at most 2 s)
 * until the backend stand-in has been quiet for 50 ms, so late answers reach the looper before it is cleared.
 */
class SettleEarlierRequests : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val end = System.currentTimeMillis() + 2000
        while (!Backend.quietFor(50) && System.currentTimeMillis() < end) Thread.sleep(5)
    }
}
