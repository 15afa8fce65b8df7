/*
 * Tests DateUtil's static helpers: millisecond formatting with named patterns, a compact yymmdd
 * integer date, and a relative-time label for a source time against a target. The first test sets
 * the JVM default time zone, which later tests in the same JVM keep.
 */
package com.evberix.mobile.user.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;
import org.junit.Test;

public class DateUtilTest {

    @Test
    public void eachCallFormatsWithItsOwnPattern() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        long millis = 1425700800000L; // 2015-03-07 12:00 in Shanghai
        assertEquals("2015-03-07 12:00", DateUtil.formatMillis(millis, DateUtil.FORMAT_YMD_HM));
        assertEquals("12:00:00", DateUtil.formatMillis(millis, DateUtil.FORMAT_HMS));
        assertEquals("03-07 12:00", DateUtil.formatMillis(millis, DateUtil.FORMAT_MD_HM));
        // 150307 splits into year 15 → 2015, month 03 and day 07.
        assertEquals("2015-03-07", DateUtil.formatCompactDate(150307));
    }

    @Test
    public void relativeTimeNamesRecentAndOlderTimes() throws DateException {
        Calendar target = Calendar.getInstance();
        target.set(2015, Calendar.MARCH, 7, 22, 0, 0);
        Calendar source = (Calendar) target.clone();
        source.add(Calendar.SECOND, -30);
        assertEquals("刚刚", DateUtil.getRelativeTime(source, target));
        source.add(Calendar.MINUTE, -10);
        // The source is now 10 min 30 s before the target, and the label shows whole minutes: 10.
        assertEquals("10分钟前", DateUtil.getRelativeTime(source, target));
        source.set(2015, Calendar.MARCH, 6, 9, 5, 0);
        // A time on the previous calendar day shows as yesterday plus its clock time.
        assertEquals("昨天 09:05", DateUtil.getRelativeTime(source, target));
        source.set(2014, Calendar.DECEMBER, 31, 9, 5, 0);
        // A time in an earlier year shows only its date.
        assertEquals("2014-12-31", DateUtil.getRelativeTime(source, target));
    }

    @Test(expected = DateException.class)
    public void aTimeAheadOfTheTargetIsRefused() throws DateException {
        Calendar target = Calendar.getInstance();
        Calendar source = (Calendar) target.clone();
        // A source five minutes after the target is rejected with DateException.
        source.add(Calendar.MINUTE, 5);
        DateUtil.getRelativeTime(source, target);
    }
}
