/*
 * Checks that DateHelper.buildDate gives midnight of the requested day in the time zone of the
 * Calendar passed in. It also checks that three lookup calls given zero or small arguments yield
 * nothing: StringDecoder.getString throws LinkageError, DateFormatter.toDateKey throws
 * NumberFormatException, and ReflectionResolver.resolveField returns null.
 */
package com.intellij.security.strings;

import static org.junit.jupiter.api.Assertions.*;

import app.lookup.ReflectionResolver;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import org.junit.jupiter.api.Test;

class HiddenStringsTest
{
    @Test
    void buildsMidnightInTheCalendarsZone()
    {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        assertEquals("2020-02-03T00:00:00Z", DateHelper.buildDate(2020, Calendar.FEBRUARY, 3, utc).toInstant().toString());
        Calendar tokyo = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
        // Tokyo is nine hours ahead of UTC, so midnight of 31 December there is 15:00 UTC on 30
        // December.
        assertEquals("2021-12-30T15:00:00Z", DateHelper.buildDate(2021, Calendar.DECEMBER, 31, tokyo).toInstant().toString());
    }

    @Test
    void hiddenValuesStayUnavailable()
    {
        assertThrows(LinkageError.class, () -> StringDecoder.getString(0, 0, (short) 0, 0));
        assertThrows(NumberFormatException.class, () -> DateFormatter.toDateKey(0L, new Date()));
        assertNull(ReflectionResolver.resolveField(1L, 2L));
    }
}
