/*
 * Authorization rules with branches that the sign-in screens rest on: the PIN keypad grid (digits
 * in row order, the functional and delete keys at the bottom, the ids its neighbours and values are
 * looked up by), phone normalization and the resend countdown text, the consent number sent with
 * the agreements event, and the four-box code input with its backspace handling.
 */
package ru.renremex.gorodpay.authorization

import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renremex.gorodpay.authorization.data.AnalyticsEvents
import ru.renremex.gorodpay.authorization.presentation.toNormalizedPhone
import ru.renremex.gorodpay.authorization.presentation.toTimeoutText
import ru.renremex.gorodpay.authorization.presentation.view.otpView.OtpEditText
import ru.renremex.gorodpay.authorization.presentation.view.otpView.OtpInputView
import ru.renremex.gorodpay.authorization.presentation.view.pinview.button.ButtonPatternContainer
import ru.renremex.gorodpay.authorization.presentation.view.pinview.button.ButtonType
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

@RunWith(RobolectricTestRunner::class)
class AuthorizationRulesTest {

    @Test
    fun keypadPutsDigitsInRowOrderWithFunctionalAndDeleteKeysAtTheBottom() {
        val grid = ButtonPatternContainer().buttons

        val first = grid[0][0]
        assertEquals(1, first.buttonId)
        assertEquals(ButtonType.Value("1" to "1"), first.type)
        // neighbours outside the grid are null
        assertNull(first.startNeighborId)
        assertNull(first.topNeighborId)
        assertEquals(2, first.endNeighborId)
        assertEquals(4, first.bottomNeighborId)

        assertEquals(ButtonType.Functional, grid[3][0].type)
        assertEquals(ButtonType.Value("0" to "0"), grid[3][1].type)
        assertEquals(ButtonType.Delete, grid[3][2].type)
    }

    @Test
    fun keypadValueIsTheKeyOfTheValueButtonAndOtherIdsAreRejected() {
        val keys = listOf("a" to "А", "b" to "Б", "c" to "В", "d" to "Г", "e" to "Д", "f" to "Е",
            "g" to "Ж", "h" to "З", "i" to "И", "j" to "Й")
        val container = ButtonPatternContainer(keys)

        // the key, not the label, goes into the PIN; id 11 is the cell between the two special keys
        assertEquals("a", container.getButtonValueById(1))
        assertEquals("j", container.getButtonValueById(11))
        assertThrows(IllegalArgumentException::class.java) { container.getButtonValueById(10) }
        assertThrows(IllegalArgumentException::class.java) { container.getButtonValueById(13) }
        assertThrows(IllegalArgumentException::class.java) { ButtonPatternContainer(keys.take(9)) }
    }

    @Test
    fun phoneLosesItsMaskAndCountdownEndsWithTheFinalText() {
        assertEquals("79123456789", "+7 (912) 345-67-89".toNormalizedPhone())

        assertEquals("Через 01:15", 75.toTimeoutText("Через", "Можно"))
        assertEquals("Можно", 0.toTimeoutText("Через", "Можно"))
    }

    @Test
    fun agreementsEventNumbersEachConsentCombination() {
        fun number(ad: Boolean, pdn: Boolean, usage: Boolean = true) =
            (AnalyticsEvents.AgreementsSetup(ad, pdn, usage).params!!["consent_type"] as AnalyticsParam.NumberParam).value

        assertEquals(1, number(ad = false, pdn = false))
        assertEquals(2, number(ad = false, pdn = true))
        assertEquals(3, number(ad = true, pdn = false))
        assertEquals(4, number(ad = true, pdn = true))
        assertEquals(-1, number(ad = true, pdn = true, usage = false))
    }

    @Test
    fun codeInputJoinsTheBoxesAndBackspaceInAnEmptyBoxClearsTheOneBefore() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        val input = OtpInputView(context)
        val boxes = listOf(R.id.input1, R.id.input2, R.id.input3, R.id.input4)
            .map { input.findViewById<OtpEditText>(it) }
        var updates = 0
        input.inputUpdatedCallback = { updates++ }

        boxes[0].setText("1")
        boxes[1].setText("2")
        assertEquals("12", input.text)
        assertTrue(updates >= 2)

        // a hardware backspace in the empty third box clears the second one
        boxes[2].onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals("1", input.text)

        // a soft keyboard deleting the character before the cursor clears the filled box itself
        boxes[0].onCreateInputConnection(EditorInfo())!!.deleteSurroundingText(1, 0)
        assertEquals("", input.text)
    }
}
