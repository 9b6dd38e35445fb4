/*
 * Robolectric tests of plain rules with no screens. LocaleProvider validates CURP-style IDs and
 * pulls the birth date, gender and prefix out of them. parseCount reads date-prefixed counter
 * strings. AskPermissionLimiter enforces per-day limits and keeps its counts in the commonKeyData
 * preferences. The limiter test also writes that preference directly, to move a used-up counter
 * back to the previous day.
 */
package com.cynetra.credito.cash.rapido.holapresto

import com.jalmezo.mexico.util.AskPermissionLimiter
import com.jalmezo.mexico.util.SPUtil
import com.jalmezo.mexico.util.formatDate
import com.jalmezo.mexico.util.parseCount
import idcard.LocaleProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the screens rest on: CURP parsing and the daily counters. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @After
    fun tearDown() = ShadowRouteTables.resetRouter()

    @Test
    fun curpGivesBirthDateCenturyGenderAndPrefix() {
        val curp = LocaleProvider()
        assertTrue(curp.isValid("GODE900115HDFRRN05"))
        assertEquals("1990-01-15", curp.formatBirthDate("GODE900115HDFRRN05"))
        assertEquals("male", curp.getGender("GODE900115HDFRRN05"))
        // The prefix is the first ten characters: four letters and the yymmdd date.
        assertEquals("GODE900115", curp.getIdPrefix("GODE900115HDFRRN05"))
        // a letter at 16 is a birth in the 2000s
        assertEquals("2005-03-09", curp.formatBirthDate("LOPA050309MDFRRNA5"))
        // Lower-case input is accepted; the m in the gender position reads as female.
        assertEquals("female", curp.getGender("lopa050309mdfrrna5"))
    }

    @Test
    fun malformedCurpsAreRejected() {
        val curp = LocaleProvider()
        // Seventeen characters instead of eighteen fails.
        assertFalse(curp.isValid("GODE900115HDFRRN0"))
        // An X in the gender position fails.
        assertFalse(curp.isValid("GODE900115XDFRRN05"))
        // A letter among the date digits fails.
        assertFalse(curp.isValid("GODE9001A5HDFRRN05"))
        // With an unreadable date, formatBirthDate gives an empty result instead of throwing.
        assertEquals("", curp.formatBirthDate("GODE9001A5HDFRRN05"))
        // A ten-character input is too short, so the prefix is null rather than the whole string.
        assertNull(curp.getIdPrefix("GODE900115"))
    }

    @Test
    fun aDailyCountCountsOnlyOnItsOwnDay() {
        // The stored form is date_count, and the count holds only on that date. So 2024-01-04_3
        // read on the 5th gives 0, and a bare 3 with no date also gives 0.
        assertEquals(3, "2024-01-05_3".parseCount("2024-01-05"))
        assertEquals(0, "2024-01-04_3".parseCount("2024-01-05"))
        assertEquals(0, "3".parseCount("2024-01-05"))
    }

    @Test
    fun permissionIsAskedOnceAndTheFingerprintReportedThreeTimesADay() {
        // Each call is counted, so the first ask of the day passes and the second is refused.
        assertTrue(AskPermissionLimiter.canAskPermission())
        assertFalse(AskPermissionLimiter.canAskPermission())

        repeat(3) { assertTrue(AskPermissionLimiter.canReportFingerprint()) }
        assertFalse(AskPermissionLimiter.canReportFingerprint())

        // Writes yesterday's date with a used-up count of 3 under the key the limiter reads.
        // Because a count only holds on its own day, today starts again from zero.
        val yesterday = (System.currentTimeMillis() - 24 * 3600_000L).formatDate()
        SPUtil("commonKeyData").putString("report_self_device_fingerprint_count", "${yesterday}_3")
        assertTrue(AskPermissionLimiter.canReportFingerprint())
    }
}
