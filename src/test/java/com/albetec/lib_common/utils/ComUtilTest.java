/*
 * Plain JUnit checks of ComUtil helpers for phone numbers, passwords, money and number formatting,
 * version strings and dates.
 */
package com.albetec.lib_common.utils;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ComUtilTest {

    @Test
    public void phoneAndPasswordRules() {
        // A phone number needs 11 digits. With the same length, "138…" passes and "128…" fails,
        // and 10 digits fail.
        assertTrue(ComUtil.isPhone("13812345678"));
        assertFalse(ComUtil.isPhone("12812345678"));
        assertFalse(ComUtil.isPhone("1381234567"));
        // Six characters pass, five are too short, a space is refused, and 17 characters are too
        // long.
        assertTrue(ComUtil.isPassword("abc123"));
        assertFalse(ComUtil.isPassword("abc12"));
        assertFalse(ComUtil.isPassword("abc 123"));
        assertFalse(ComUtil.isPassword("abcdefgh123456789"));
        // The middle four digits of a phone number are masked. Text that is not a phone number
        // comes back unchanged.
        assertEquals("138****5678", ComUtil.phoneReplace("13812345678"));
        assertEquals("小明", ComUtil.phoneReplace("小明"));
    }

    @Test
    public void coinsToYuanAndAmounts() {
        // 12345 gives "1.23", so 10000 units make 1.00. An empty string gives "0.00".
        assertEquals("1.23", ComUtil.coinToRMB("12345"));
        assertEquals("1.00", ComUtil.coinToRMB("10000"));
        assertEquals("0.00", ComUtil.coinToRMB(""));
        // decimalFormat drops trailing zeros ("12.50" becomes "12.5", "100.00" becomes "100").
        // decimalFormatMoney pads to two places.
        assertEquals("12.5", ComUtil.decimalFormat("12.50"));
        assertEquals("100", ComUtil.decimalFormat("100.00"));
        assertEquals("12.50", ComUtil.decimalFormatMoney("12.5"));
    }

    @Test
    public void versionComparison() {
        // Parts compare as numbers, so 10 beats 9. A missing part counts as equal to 0, so "1.2"
        // equals "1.2.0", and an empty version is lower than "2.0".
        assertEquals(1, ComUtil.compareVersion("1.10", "1.9"));
        assertEquals(0, ComUtil.compareVersion("1.2", "1.2.0"));
        assertEquals(-1, ComUtil.compareVersion("1.0.1", "1.1"));
        assertEquals(1, ComUtil.compareVersion("2.0", ""));
    }

    @Test
    public void dateHelpers() {
        assertEquals(-1, ComUtil.compareDate("2024-05-01 07:00:00", "2024-05-01 07:30:00"));
        assertEquals(1, ComUtil.compareDate("2024-05-01 21:00:01", "2024-05-01 21:00:00"));
        // 3723000 ms is 1 h 2 min 3 s. Hours do not wrap at 24, so 26 hours print as "26:00:00".
        assertEquals("01:02:03", ComUtil.dateDiff(3723000));
        assertEquals("26:00:00", ComUtil.dateDiff(26 * 3600000L));
        Date start = ComUtil.getParseDate("2024-05-01 10:00:00", "yyyy-MM-dd HH:mm:ss");
        Date end = ComUtil.getNextDate(start, 7);
        assertEquals("2024-05-08", ComUtil.getDateStr(end, "yyyy-MM-dd"));
        // getDatePoor takes the later date first and gives whole days: 7 here.
        assertEquals(7, ComUtil.getDatePoor(end, start));
        // Text that does not fit the pattern gives null, not an exception.
        assertNull(ComUtil.getParseDate("20240501", "yyyy-MM-dd HH:mm:ss"));
        // A time in the past gives zero days, hours and minutes.
        assertEquals("0天0小时0分", ComUtil.dateDiffTime("2000-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss"));
    }
}
