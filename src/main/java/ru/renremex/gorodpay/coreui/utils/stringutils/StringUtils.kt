/*
 * Formats strings with the input-mask library: phone masking, card-number tails, digit filtering,
 * and masking that can fill from the right.
 */
package ru.renremex.gorodpay.coreui.utils.stringutils

import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

private const val PHONE_MASK = "[000] [000]-[00]-[00]"
const val GPB_PHONE_MASK = "+7 [000] [000]-[00]-[00]"
const val CURRENCY_MASK = "[000] [000]"
const val PHONE_PREFIX = "+7\u00a0"

fun String.formattedPhone(): String {
    return PHONE_PREFIX + this.getMaskedText(PHONE_MASK)
}

private const val MASKED_PAN_LAST_NUMBERS_COUNT = 4
private const val MASKED_PAN_GPB_PREFIX = "• "

fun String.toMaskedPanGpb(): String {
    return when {
        // takeLast gives an empty string only when the input is empty. For example,
        // "1234567890123456" becomes "• 3456".
        this.takeLast(MASKED_PAN_LAST_NUMBERS_COUNT) == "" -> ""
        else -> MASKED_PAN_GPB_PREFIX + this.takeLast(MASKED_PAN_LAST_NUMBERS_COUNT)
    }
}

fun String.getOnlyDigits(): String {
    // Keeps dots as well as digits, so "12.5 rub" becomes "12.5".
    return this.replace("[^\\d.]".toRegex(), "")
}

fun String.getMaskedText(format: String, reversed: Boolean = false): String {
    val caredString = CaretString(
        string = this,
        caretPosition = 0,
        caretGravity = CaretString.CaretGravity.FORWARD(autocomplete = false)
    )
    // Reversed mode fills the mask from the end. With CURRENCY_MASK, "12345" is reversed to
    // "54321", masked to "543 21", then reversed back to "12 345".
    return if (reversed) {
        val mask = Mask.getOrCreate(format, emptyList())
        mask.apply(caredString.reversed()).formattedText.string.reversed()
    } else {
        val mask = Mask.getOrCreate(format, emptyList())
        mask.apply(caredString).formattedText.string
    }
}
