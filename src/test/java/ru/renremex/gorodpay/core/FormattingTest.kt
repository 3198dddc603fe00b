/*
 * The formatting rules the screens show money and dates with: Amount's value strings, the
 * whole-day arithmetic of the date helpers, and the notification list that gives a date only to the
 * first notification of each day.
 */
package ru.renremex.gorodpay.core

import android.os.SystemClock
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystem
import ru.renremex.gorodpay.core.data.api.notifications.NotificationResponse
import ru.renremex.gorodpay.core.data.api.notifications.toDomain
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.utils.dateutils.formatWithTimeZone
import ru.renremex.gorodpay.core.domain.utils.dateutils.isNewDate
import ru.renremex.gorodpay.core.domain.utils.dateutils.removeTime

@RunWith(RobolectricTestRunner::class)
class FormattingTest {

    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L
    private lateinit var locale: Locale
    private lateinit var zone: TimeZone

    @Before
    fun setUp() {
        // Default locale and time zone are process-wide, so both are saved here for tearDown to
        // restore. Locale.US fixes a comma as the grouping separator and a point as the decimal
        // mark.
        locale = Locale.getDefault()
        zone = TimeZone.getDefault()
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() {
        Locale.setDefault(locale)
        // The tests set their own time zone; restoring it here also undoes the change when an
        // assertion fails.
        TimeZone.setDefault(zone)
    }

    @Test
    fun amountShowsKopecksOnlyWhenForcedAndCountsZeroOfAnyScale() {
        // A scale of 1, so the string tests below show whether one fraction digit is kept or
        // padded.
        val amount = Amount(BigDecimal("1234.5"))

        // Groups thousands with a comma, keeps the single fraction digit as given, and puts the
        // ruble sign right after the digits.
        assertEquals("1,234.5₽", amount.currencyValueString)
        // This variant adds "+ " in front and a space before the sign.
        assertEquals("+ 1,234.5 ₽", amount.spacedAndPlusCurrencyValueString)
        // forceFraction pads the fraction to two digits: .5 becomes .50.
        assertEquals("1,234.50", amount.getValueString(forceFraction = true))
        // Subtracting two Amounts gives 3, which is printed with no fraction part.
        assertEquals("3", (Amount(5) - Amount(2)).getValueString())
        // isZero holds for 0.00 although its scale is 2; BigDecimal.equals would not treat it as
        // equal to a plain 0.
        assertTrue(Amount(BigDecimal("0.00")).isZero)
    }

    @Test
    fun datesCompareByWholeDaysAndShiftByTheRawOffset() {
        // A fixed offset with no daylight saving, so the raw offset is exactly 3 hours.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"))
        // Five seconds past midnight UTC on day 10, which is 03:00:05 in the zone set above.
        val date = Date(10 * day + 5_000)

        assertTrue(date.isNewDate(Date(date.time + day)))
        // Adding one day less 1 ms gives 11 days plus 4999 ms. That is already the next calendar
        // day in both UTC and GMT+3, yet the result is false. So isNewDate needs a full day of
        // elapsed time, not a change of calendar day.
        assertFalse(date.isNewDate(Date(date.time + day - 1)))
        assertFalse(date.isNewDate(Date(date.time - day)))
        // Truncates to midnight UTC at 10 × day. Midnight in the GMT+3 zone would be 3 hours
        // earlier.
        assertEquals(Date(10 * day), date.removeTime())
        // Shifts the time by the raw offset: 3 × 3,600,000 = 10,800,000 ms.
        assertEquals(Date(date.time + 3 * 3_600_000L), date.formatWithTimeZone())
    }

    @Test
    fun notificationListDatesOnlyTheFirstNotificationOfEachDay() {
        // In UTC the day start that removeTime gives matches the calendar day that the today and
        // yesterday checks use.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // the clock Robolectric gives the framework's DateUtils.isToday, set to a day in 2023
        SystemClock.setCurrentTimeMillis(1_700_000_000_000L)
        // Reads the clock back through ShadowSystem so that now matches what the code under test
        // sees.
        val now = ShadowSystem.currentTimeMillis()
        val startOfToday = Date(now).removeTime().time
        fun response(id: String, sent: Long, viewed: Boolean?) = NotificationResponse(
            contactId = null, id = id, imageUrl = null, link = null, linkData = "{not json",
            pushType = "Push", text = "text $id", title = null, viewed = viewed, sent = Date(sent),
            senderSystem = null,
        )

        // newest first, as the server sends them
        val notifications = listOf(
            response("a", now, viewed = false),
            response("b", startOfToday, viewed = null),
            response("c", startOfToday - 1, viewed = true),
        ).toDomain(lastDate = null, moshi = Moshi.Builder().build())

        // a is the first notification of today and gets a date. b is from the same day, so its
        // date is null, and its today flag is false even though it was sent today. c is 1 ms
        // before today's start, so it belongs to yesterday and gets a date again. viewed = false
        // gives read = false, while null gives read = true.
        val (a, b, c) = notifications
        assertEquals(Date(now), a.sentDate)
        assertTrue(a.isTodayDate)
        assertFalse(a.read)
        assertNull(a.linkData)
        assertNull(b.sentDate)
        assertFalse(b.isTodayDate)
        assertTrue(b.read)
        assertEquals(Date(startOfToday - 1), c.sentDate)
        assertTrue(c.isYesterdayDate)
    }
}
