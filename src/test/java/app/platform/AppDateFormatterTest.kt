/*
 * Checks AppDateFormatter's duration, clock-time, relative-time, period and age helpers against
 * fixed inputs, under Robolectric so the helpers that take a context can read its string
 * resources. Inputs around now are built from DateTime.now() with a margin from each unit
 * boundary.
 */
package app.platform

import android.content.Context
import org.joda.time.DateTime
import org.joda.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDateFormatterTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun `durations pad minutes and seconds and show hours only when there are some`() {
        // 125 s is 2 min 5 s; 3725 s is 1 h 2 min 5 s; 90061 s is 25 h 1 min 1 s, shown as
        // 1:01:01, so hours count within a day; 1999 ms is cut to 1 whole second.
        assertEquals("02:05", AppDateFormatter.formatSeconds(125))
        assertEquals("1:02:05", AppDateFormatter.formatSeconds(3725))
        assertEquals("1:01:01", AppDateFormatter.formatSeconds(90061))
        assertEquals("00:01", AppDateFormatter.formatMillis(1999))
    }

    @Test
    fun `an instant's time drops only a leading midnight hour`() {
        // 5_045_000 ms is 1 h 24 min 5 s; 1_445_000 ms is 24 min 5 s, and its zero hour is left
        // off.
        assertEquals("01:24:05", AppDateFormatter.formatInstantTime(Instant(5_045_000)))
        assertEquals("24:05", AppDateFormatter.formatInstantTime(Instant(1_445_000)))
    }

    @Test
    fun `relative seconds use the largest whole unit`() {
        // 30.5 s is cut to 30 seconds and 3599 s to 59 minutes; 7_299_000 - 100_000 = 7_199_000
        // ms, 1 h 59 min 59 s, is cut to "1 hours", with no singular form.
        assertEquals("30 seconds ago", AppDateFormatter.formatRelativeSeconds(context, 30_500, 0))
        assertEquals("59 minutes ago", AppDateFormatter.formatRelativeSeconds(context, 3_599_000, 0))
        assertEquals("1 hours ago", AppDateFormatter.formatRelativeSeconds(context, 7_299_000, 100_000))
    }

    @Test
    fun `relative time rounds up within a day and falls back to the date after it`() {
        val now = DateTime.now()
        // 3 h 40 min is rounded up to 4 hours; 20 s is below the smallest unit named; three days
        // is past a day and gets the date pattern.
        assertEquals("4 hours ago", AppDateFormatter.formatRelativeTime(context, now.minusHours(3).minusMinutes(40)))
        assertEquals("Just now", AppDateFormatter.formatRelativeTime(context, now.minusSeconds(20)))
        val older = now.minusDays(3)
        assertEquals(older.toString("MMM dd, YYYY"), AppDateFormatter.formatRelativeTime(context, older))
    }

    @Test
    fun `a past date has no period left and gets the default`() {
        assertEquals("soon", AppDateFormatter.formatPeriodOrDefault(DateTime.now().minusHours(2), "soon"))
        // 1 day 13 hours ahead comes out as 2 days.
        assertEquals("2 days", AppDateFormatter.formatPeriodOrDefault(DateTime.now().plusDays(1).plusHours(13), "soon"))
    }

    @Test
    fun `a match counts as older only past the threshold in minutes`() {
        // The cut-off lies between 5 and 12 minutes ahead of now.
        assertTrue(AppDateFormatter.isOlderThan(DateTime.now().plusMinutes(12)))
        assertFalse(AppDateFormatter.isOlderThan(DateTime.now().plusMinutes(5)))
    }
}
