/*
 * Checks the password digests of SecurityUtils and the UTC-to-phone-zone conversions of TimeUtils.
 * The tests switch the JVM default time zone, and it is restored after each test.
 */
package com.calsalio.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.text.ParseException;
import java.util.TimeZone;

public class SecurityTimeUtilsTest {
    /**
     * Captured when JUnit creates the test instance, before any test changes the zone.
     */
    private final TimeZone mDefault = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(mDefault);
    }

    @Test
    public void loginPasswordIsMd5OfStoredPasswordAndAppSecret() {
        assertEquals("e14fcd72fc01736928c70c08a0328de5", SecurityUtils.encrypt("123456"));
        // encrypt4login equals string2MD5 of the encrypt result with the secret appended.
        assertEquals(SecurityUtils.string2MD5("e14fcd72fc01736928c70c08a0328de5" + "secret"),
                SecurityUtils.encrypt4login("123456", "secret"));
    }

    @Test
    public void utcTimesAreShownInPhoneZone() throws ParseException {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // In GMT+08:00, 23:30 UTC becomes 07:30 of the next day, and 01:15 becomes 09:15.
        assertEquals("2016-01-02 07:30:00", TimeUtils.getUserZoneDateTimeString("2016-01-01 23:30:00"));
        assertEquals("09:15", TimeUtils.getUserZoneString("01:15", "HH:mm", null));
        assertEquals("8", TimeUtils.getTimeDifference());
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        // The offset comes back as whole hours in a string, with no plus sign for positive zones.
        assertEquals("-5", TimeUtils.getTimeDifference());
    }

    @Test(expected = ParseException.class)
    public void badTimeThrowsParseException() throws ParseException {
        TimeUtils.getUserZoneDateTimeString("yesterday");
    }
}
