/*
 * Describes the PIN length limit: a maximum length, which may be strict, or no limit at all.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

sealed class PinSizeRange {
    data class MaxPinSize(val maxPinSize: Int, val isStrict: Boolean = false): PinSizeRange()
    object NoRestriction: PinSizeRange()
}
