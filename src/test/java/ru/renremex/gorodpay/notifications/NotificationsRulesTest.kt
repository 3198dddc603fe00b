/*
 * Notification rules with branches that the notification centre rests on: how a page of
 * notifications and a notification read by the user change the screen's state, and how a
 * notification and its date become the rows of the list.
 */
package ru.renremex.gorodpay.notifications

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.core.domain.model.notificationmodel.Notification
import ru.renremex.gorodpay.core.domain.pagination.PagingSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.notifications.domain.NotificationsReducer
import ru.renremex.gorodpay.notifications.domain.NotificationsStore
import ru.renremex.gorodpay.notifications.presentation.items.toDateItem
import ru.renremex.gorodpay.notifications.presentation.items.toUiItem

@RunWith(RobolectricTestRunner::class)
class NotificationsRulesTest {

    /**
     * Fixed instant of 5 March 2024 at 09:07:00 in the default time zone. The expected "09:07",
     * "05 марта" and "05 марта, 2024" below all come from it.
     */
    private val sent: Date = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 9, 7, 0) }.time

    /**
     * Only id, read and link vary. The title follows the id, sent time and date are the same
     * instant, and both day flags are false.
     */
    private fun notification(id: String, read: Boolean = false, link: String? = null) = Notification(
        id = id,
        title = "Заголовок $id",
        message = null,
        read = read,
        imageUrl = null,
        link = link,
        linkData = null,
        contactId = null,
        sentTime = sent,
        sentDate = sent,
        isTodayDate = false,
        isYesterdayDate = false,
        senderSystem = null,
    )

    /**
     * Lets a test chain results: each step hands the receiver state and one result to a new
     * NotificationsReducer and returns the state it produces.
     */
    private fun NotificationsStore.State.reduce(result: NotificationsStore.Result) =
        with(NotificationsReducer()) { reduce(result) }

    @Test
    fun loadedPageIsShownAndAReadNotificationLowersTheUnreadCount() {
        // Starts from two unread, then a non-forced loading step and a page of two unread
        // notifications.
        val loaded = NotificationsStore.State(unreadNotificationsCount = 2)
            .reduce(NotificationsStore.Result.NotificationLoadingUpdated(force = false))
            .reduce(NotificationsStore.Result.NotificationsPageLoaded(listOf(notification("1"), notification("2"))))
        assertEquals(PagingSource.LoadingState.Loaded, loaded.notificationsPagingSource.loading)
        assertEquals(listOf("1", "2"), loaded.notificationsPagingSource.data.map { it.id })

        // The notification passed is built anew rather than taken from the state, yet the shown
        // one with id "2" is the one turned read.
        val afterRead = loaded
            .reduce(NotificationsStore.Result.MarkNotificationAsRead(notification("2")))
            .reduce(NotificationsStore.Result.NotificationsRead)

        // Two unread minus the one just read gives 1.
        assertEquals(1, afterRead.unreadNotificationsCount)
        assertEquals(listOf(false, true), afterRead.notificationsPagingSource.data.map { it.read })
        // the previous screen learns on back that notifications were read
        assertTrue(afterRead.isNotificationsRead)
    }

    @Test
    fun failedPageKeepsWhatWasShownAndAForcedRefreshReplacesIt() {
        val shown = NotificationsStore.State()
            .reduce(NotificationsStore.Result.NotificationLoadingUpdated(force = false))
            .reduce(NotificationsStore.Result.NotificationsPageLoaded(listOf(notification("1"))))

        val failed = shown
            .reduce(NotificationsStore.Result.NotificationLoadingUpdated(force = false))
            .reduce(NotificationsStore.Result.NotificationsLoadingFailed)
        // The page shown before the failed load stays in the list.
        assertEquals(listOf("1"), failed.notificationsPagingSource.data.map { it.id })
        // the same page is asked for again
        assertEquals(2, failed.notificationsPagingSource.currentPageForLoading)

        // Clearing the last date and then a forced loading step makes the next page replace the
        // list instead of adding to it, so only "3" remains.
        val refreshed = failed
            .reduce(NotificationsStore.Result.UpdateLastDate(null))
            .reduce(NotificationsStore.Result.NotificationLoadingUpdated(force = true))
            .reduce(NotificationsStore.Result.NotificationsPageLoaded(listOf(notification("3"))))
        assertEquals(listOf("3"), refreshed.notificationsPagingSource.data.map { it.id })
        assertNull(refreshed.lastSaveDate)
    }

    @Test
    fun notificationBecomesARowAndItsDateAHeader() {
        // Unread and with a link, so both the unread marker and the link icon show. The time is
        // the hours and minutes of sentTime, and the null message stays null.
        val unreadWithLink = notification("1", link = "https://example.com").toUiItem()
        assertTrue(unreadWithLink.unreadMarkerVisible)
        assertTrue(unreadWithLink.isLinkIconVisible)
        assertEquals(ResourceString.Raw("09:07"), unreadWithLink.time)
        assertNull(unreadWithLink.message)

        // Read and without a link hides both.
        val read = notification("2", read = true).toUiItem()
        assertFalse(read.unreadMarkerVisible)
        assertFalse(read.isLinkIconVisible)

        // Today and yesterday wrap the day and month in a mask string. With neither flag the date
        // is raw text with the year after a comma.
        assertEquals(ResourceString.Mask(R.string.notification_date_item_today, "05 марта"), sent.toDateItem(isToday = true).date)
        assertEquals(ResourceString.Mask(R.string.notification_date_item_yesterday, "05 марта"), sent.toDateItem(isYesterday = true).date)
        assertEquals(ResourceString.Raw("05 марта, 2024"), sent.toDateItem().date)
    }
}
