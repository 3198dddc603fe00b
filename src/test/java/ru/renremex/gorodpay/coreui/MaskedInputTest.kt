/*
 * The masks as coreui applies them: addMaskedWatcher and addDateMaskedWatcher keep a typed
 * EditText in its mask's shape and report the extracted value with the filled flag, a prepare step
 * can rewrite a paste before masking, and the string helpers format phones, amounts and card
 * numbers.
 */
package ru.renremex.gorodpay.coreui

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renremex.gorodpay.coreui.utils.stringutils.CURRENCY_MASK
import ru.renremex.gorodpay.coreui.utils.stringutils.GPB_PHONE_MASK
import ru.renremex.gorodpay.coreui.utils.stringutils.formattedPhone
import ru.renremex.gorodpay.coreui.utils.stringutils.getMaskedText
import ru.renremex.gorodpay.coreui.utils.stringutils.getOnlyDigits
import ru.renremex.gorodpay.coreui.utils.stringutils.toMaskedPanGpb
import ru.renremex.gorodpay.coreui.view.listener.addDateMaskedWatcher
import ru.renremex.gorodpay.coreui.view.listener.addMaskedWatcher

/**
 * Robolectric supplies a working Android framework, so a real EditText runs its TextWatcher
 * callbacks on the JVM. JUnit builds a new instance for each test, so field and reported start
 * empty every time.
 */
@RunWith(RobolectricTestRunner::class)
class MaskedInputTest {

    private val field = EditText(RuntimeEnvironment.getApplication())
    /**
     * Each call of the watcher's textChangedAction is added here in order. The checks read only
     * the last entry, which is the state after the final edit.
     */
    private val reported = mutableListOf<Pair<String, Boolean>>()

    /**
     * Appends one character at a time, so the watcher handles one edit per keystroke, as with
     * typing, rather than one bulk insert.
     */
    private fun type(text: String) = text.forEach { field.append(it.toString()) }

    @Test
    fun phoneMaskFormatsTypedDigitsAndReportsTheNumberWhenFilled() {
        field.addMaskedWatcher(format = GPB_PHONE_MASK, textChangedAction = { value, filled -> reported += value to filled })

        type("900")
        // Three digits leave most slots empty, so filled is false. The value is the bare digits,
        // without the mask's +7 prefix or separators.
        assertEquals("900" to false, reported.last())

        type("1234567")
        // Ten digits fill every slot. The field shows the prefix, spaces and dashes, while the
        // reported value below is only the ten digits, now with filled true.
        assertEquals("+7 900 123-45-67", field.text.toString())
        assertEquals("9001234567" to true, reported.last())

        // the mask holds ten digits: one more is dropped
        type("8")
        assertEquals("+7 900 123-45-67", field.text.toString())
    }

    @Test
    fun prepareStepRewritesAPastedNumberBeforeItIsMasked() {
        field.addMaskedWatcher(
            format = GPB_PHONE_MASK,
            textChangedAction = { value, filled -> reported += value to filled },
            textPrepareAction = { args ->
                if (args.count == 11 && args.text.startsWith("8")) {
                    // An eleven-character edit that starts with 8 loses that 8, and count drops to
                    // 10 to match. "89001234567" reaches the mask as "9001234567", exactly the ten
                    // digits it holds.
                    args.copy(text = args.text.drop(1), count = 10)
                } else {
                    args
                }
            },
        )

        // setText inserts all eleven characters as one edit, so args.count is 11, the case the
        // prepare step rewrites.
        field.setText("89001234567")

        assertEquals("+7 900 123-45-67", field.text.toString())
        // The pasted number ends in the same value and filled flag as ten typed digits.
        assertEquals("9001234567" to true, reported.last())
    }

    @Test
    fun dateMaskTakesOnlyPossibleDigitsAndAddsTheCentury() {
        field.addDateMaskedWatcher(textChangedAction = { value, filled -> reported += value to filled })

        // a day starts with 0 to 3 and a month with 0 or 1: the 4 and the 5 are refused
        type("4315")
        // After the refused 4 and 5, the digits 3 and 1 form the day and 1 and 2 the month. The
        // remaining 2 and 4 are a two-digit year that the watcher widens to 2024.
        type("1224")

        assertEquals("31.12.2024", field.text.toString())
        // Unlike the phone mask, the reported date keeps its dots.
        assertEquals("31.12.2024" to true, reported.last())
    }

    @Test
    fun reversedMaskFillsAnAmountFromTheRight() {
        field.addMaskedWatcher(format = CURRENCY_MASK, textChangedAction = { value, filled -> reported += value to filled }, reversed = true)

        type("12345")

        // Filling from the right puts the group space three digits from the end. The same digits
        // filled from the left give "123 45", as the string helper check in the last test shows.
        assertEquals("12 345", field.text.toString())
        // Five digits do not fill CURRENCY_MASK, so filled stays false. The value keeps no spaces.
        assertEquals("12345" to false, reported.last())
    }

    @Test
    fun stringHelpersFormatPhonesAmountsAndCardNumbers() {
        assertEquals("+7\u00a0900 123-45-67", "9001234567".formattedPhone())
        assertEquals("12 345", "12345".getMaskedText(CURRENCY_MASK, reversed = true))
        assertEquals("123 45", "12345".getMaskedText(CURRENCY_MASK))
        // Of sixteen digits only the last four remain, after a bullet and a space.
        assertEquals("• 3456", "1234567890123456".toMaskedPanGpb())
        // An empty number stays empty rather than becoming a lone bullet.
        assertEquals("", "".toMaskedPanGpb())
        // getOnlyDigits keeps the decimal point along with the digits and drops the letters and
        // the space.
        assertEquals("12.5", "12.5 руб".getOnlyDigits())
    }
}
