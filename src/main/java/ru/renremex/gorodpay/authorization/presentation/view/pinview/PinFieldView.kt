/*
 * Contract for a PIN display that exposes its View, takes a PinSizeRange, and renders a fill
 * count, an error or a success.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

import android.view.View

interface PinFieldView {

    val view: View

    var pinSizeRange: PinSizeRange

    fun drawPin(filledAmount: Int)

    fun showError()

    fun showSuccess()

}
