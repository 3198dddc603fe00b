/*
 * Stop-list rules with branches that the stop list and solvency check screens rest on: which
 * popup an invoice status ends in, and which selection icon a row of an unpaid ride shows.
 */
package ru.renremex.gorodpay.basestoplist

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.basestoplist.data.toStatePopupScreenModel
import ru.renremex.gorodpay.basestoplist.presentation.getSelectionIconRes
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

@RunWith(RobolectricTestRunner::class)
class StopListRulesTest {

    @Test
    fun invoiceStatusGivesAPopupOnlyWhenThePaymentCannotGoOn() {
        // Statuses under which the payment can go on give no popup, so the caller gets null.
        assertNull("Ok".toStatePopupScreenModel())
        assertNull("Ready".toStatePopupScreenModel())

        // The status string is "AlreadyPayed" as spelled here; it ends in the success image and
        // the already-paid title.
        val alreadyPaid = "AlreadyPayed".toStatePopupScreenModel()!!
        assertEquals(R.drawable.ic_success_state_gpb, alreadyPaid.image)
        assertEquals(ResourceString.Res(R.string.un_auth_payment_success_already_title), alreadyPaid.title)

        // Locked ends in the error image, with the locked subtitle as the popup's text.
        val locked = "Locked".toStatePopupScreenModel()!!
        assertEquals(R.drawable.ic_error_state_gpb, locked.image)
        assertEquals(ResourceString.Res(R.string.un_auth_payment_fail_locked_subtitle), locked.text)

        // Expired falls back to the common error title and the understand button.
        val unknown = "Expired".toStatePopupScreenModel()!!
        assertEquals(ResourceString.Res(R.string.common_error_default_title), unknown.title)
        assertEquals(ResourceString.Res(R.string.common_understand_button), unknown.buttonText)
    }

    @Test
    fun rowInProcessShowsNoSelectionIcon() {
        // A row in process gets 0, meaning no icon resource, whatever isSelected is; other rows
        // show a checked or unchecked radio icon.
        assertEquals(0, getSelectionIconRes(isInProcessStatus = true, isSelected = true))
        assertEquals(R.drawable.ic_radio_button_checked, getSelectionIconRes(isInProcessStatus = false, isSelected = true))
        assertEquals(R.drawable.ic_radio_button_unchecked, getSelectionIconRes(isInProcessStatus = false, isSelected = false))
    }
}
