/*
 * Checks TimeHelper's formatting of server timestamps, which are in seconds, with zero shown as
 * empty, and of relative message times within a day.
 */
package com.lanlerex.beyondsports.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Date;
import java.util.TimeZone;

public class TimeHelperTest {

    @Test
    public void serverTimestampsAreSecondsAndZeroShowsNothing() {
        TimeZone saved = TimeZone.getDefault();
        // The zone is fixed to GMT+8 so the expected strings don't depend on the machine's zone,
        // and finally restores the default for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            assertEquals("2017-07-14 10:40:00", TimeHelper.convertTimestamp(1500000000L, "yyyy-MM-dd HH:mm:ss"));
            assertEquals("2017年07月14日", TimeHelper.convertMonth(1500000000L));
            // A zero timestamp gives an empty string from both methods.
            assertEquals("", TimeHelper.convertTimestamp(0L, "yyyy-MM-dd HH:mm:ss"));
            assertEquals("", TimeHelper.convertMonth(0L));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void messageTimeIsRelativeWithinADay() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeHelper.toMessageTimeString(new Date(now - 10 * 1000L)));
        // The extra second puts each age just past 5 minutes and 3 hours, away from the exact
        // boundary.
        assertEquals("5分钟前", TimeHelper.toMessageTimeString(new Date(now - 5 * 60 * 1000L - 1000L)));
        assertEquals("3小时前", TimeHelper.toMessageTimeString(new Date(now - 3 * 3600 * 1000L - 1000L)));
    }
}
