/*
 * Robolectric tests that start MainActivity and check the run screen's text and its routing. The
 * expected values fit a server that reports 8000 steps and a ranking whose third entry is Lei,
 * with step counts turned into kilometres by SportStepJsonUtils.
 */
package com.zm.sport_zy

import android.view.View
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ZyRunFragmentTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun read(vararg ids: Int): String {
        // Twenty rounds of 100 ms give the background fetches about two seconds, and idling the
        // main looper delivers their posted LiveData values.
        repeat(20) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        // A missing view, or one with zero width, yields "null".
        return ids.joinToString(" ") { "${activity.findViewById<TextView>(it)?.takeIf { it.width > 0 }?.text}" }
    }

    private fun assertRoute(button: Int, path: String) {
        activity.findViewById<View>(button)?.performClick()
        // Only the path of the started intent's URI is compared.
        assertEquals(path, shadowOf(activity).nextStartedActivity.data?.path)
    }

    /**
     * 8000 steps traces to 5.60 km, 80 minutes and 320.0 kcal.
     */
    @Test
    fun showsTodayFromServerSteps() = assertEquals("5.60 80 320.0", read(R.id.hw_run_distance, R.id.hw_run_time, R.id.hw_run_kcal))

    @Test
    fun showsTopThree() = assertEquals("Min 10.65公里 Lei 6.52公里", read(R.id.hw_run_name1, R.id.hw_run_km1, R.id.hw_run_name3, R.id.hw_run_km3))

    @Test
    fun listsFromRankFour() = assertEquals("4 Jing 5.60公里", read(R.id.hw_rank_num, R.id.hw_rank_name, R.id.hw_rank_step))

    @Test
    fun startButtonRoutesToRunning() = assertRoute(R.id.hw_dd_run_start2, "/sport_zy/zy_running")

    @Test
    fun rankButtonRoutesToRank() = assertRoute(R.id.hw_dd_btn_rank, "/sport_zy/zy_rank")
}
