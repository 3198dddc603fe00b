/*
 * Accepts a local card number when at least one validation option fits, using by default a single
 * option whose mask holds ten zeros and whose regex is exactly ten digits. An empty option list
 * rejects every number.
 */
package ru.renremex.gorodpay.cards.domain.localcards.validator

import ru.renremex.gorodpay.municipalitiessettings.domain.NumberValidation
import kotlin.text.Regex

class LocalCardNumberValidator(
    private val validationOptions: List<NumberValidation> = listOf(surgutLocalCardValidationOptions)
) {

    fun lengthValid(cardNumber: String): Boolean =
        validationOptions.any {
            // The count of '0' mask characters gives the expected length. With "0000000000" that
            // is 10, so a 10-character number passes on length alone, and the regex is only an
            // alternative test.
            val maskCharCount = it.cardNumberMask.filter { char -> char.toString() == "0" }.length
            maskCharCount == cardNumber.length || it.cardNumberRegex?.matches(cardNumber) == true
        }
}

private val surgutLocalCardValidationOptions = NumberValidation("0000000000", Regex("^\\d{10}$"), false)
