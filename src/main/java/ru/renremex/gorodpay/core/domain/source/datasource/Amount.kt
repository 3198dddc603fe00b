/*
 * Money value with a currency, parcelable for Android, with arithmetic and locale-formatted
 * display strings.
 */
package ru.renremex.gorodpay.core.domain.source.datasource

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.text.NumberFormat

@Parcelize
data class Amount(val value: BigDecimal = BigDecimal.ZERO, val currency: Currency =
    Currency.RUB) : Parcelable {

    constructor(value: Int) : this(BigDecimal(value))

    operator fun plus(amount: Amount) = Amount(value.plus(amount.value))

    operator fun minus(amount: Amount) = Amount(value.minus(amount.value))

    /**
     * compareTo ignores scale, so 0.00 counts as zero, where equals would not.
     */
    val isZero: Boolean
        get() = value.compareTo(BigDecimal.ZERO) == 0

    val currencyValueString: String
        get() = getValueString().plus(currency.currencySign)

    val spacedCurrencyValueString: String
        get() = getValueString().plus(" ").plus(currency.currencySign)

    val spacedAndPlusCurrencyValueString: String
        get() = "+ ".plus(getValueString()).plus(" ").plus(currency.currencySign)

    /**
     * Uses the default locale's number format, so separators vary by device; with forceFraction,
     * RUB shows at least two decimals, e.g. 5 becomes 5.00 in a dot-decimal locale.
     */
    fun getValueString(forceFraction: Boolean = false) : String {
        return NumberFormat.getNumberInstance().apply {
            if(forceFraction)
                minimumFractionDigits = this@Amount.currency.fractionDigits
        }.format(value)
    }
}
