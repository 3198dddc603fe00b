/*
 * Checks a transport card number against the municipality's list of number validation options.
 */
package ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.validator

import ru.renremex.gorodpay.municipalitiessettings.domain.NumberValidation

class CardNumberValidator(
    private val validationOptions: List<NumberValidation>?,
) {
    
    /**
     * The number is valid when any option's regex fully matches, and the Luhn check must also pass
     * if the first option asks for it. A null or empty list gives false.
     */
    fun validate(cardNumber: String): Boolean {
        var valid = false
        validationOptions?.forEach {
            if (it.cardNumberRegex?.matches(cardNumber) == true) valid = true
        }
        validationOptions?.firstOrNull()?.isCheckLuna?.let {
            if (it) valid = valid && LuhnValidator.checkLuhnDigit(cardNumber)
        }
        return valid
    }
    
    fun lengthValid(cardNumber: String): Boolean {
        var valid = false
        validationOptions?.forEach {
            
            // The expected length is the count of '0' characters in the mask, e.g. "0000 0000"
            // gives 8. A matching regex also passes.
            var length = 0
            for (i in 0..<it.cardNumberMask.length) {
                if (it.cardNumberMask[i].toString() == "0") {
                    length++
                }
            }
            if (length == cardNumber.length || it.cardNumberRegex?.matches(cardNumber) == true) {
                valid = true
            }
        }
        return valid
    }
}
