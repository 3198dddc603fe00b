/*
 * Text view that shows a payment status: populate reads the text and color resources from a
 * PaymentStatus and applies both to the view.
 */
package ru.renremex.gorodpay.coreui.view.label

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class PaymentStatusLabelView(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null
    ) : this(context, attributeSet, 0)

    /**
     * Меняет текст и цвет в зависимости от статуса платежа.
     *
     * @param model модель данных с описанием статуса платежа.
     */
    fun populate(model: PaymentStatus) {
        text = context.getString(model.paymentStatusText)
        // SRC_IN tints the existing background with the status color while keeping its shape, so a
        // background must already be set, for example from XML.
        background.colorFilter = PorterDuffColorFilter(
            context.getColor(model.paymentStatusColor),
            PorterDuff.Mode.SRC_IN
        )
    }
}
