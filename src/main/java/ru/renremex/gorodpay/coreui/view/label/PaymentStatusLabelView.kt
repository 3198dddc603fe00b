/*
 * Text view that shows a payment status: populate reads the text and color resources from a
 * PaymentStatus and applies both to the view, the color only when the status has one.
 */
package ru.renremex.gorodpay.coreui.view.label

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.renremex.gorodpay.coreui.utils.intutils.nullIfZero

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
        // A status without a color (0) leaves the background as it is.
        model.paymentStatusColor.nullIfZero()?.let { color ->
            background.colorFilter = PorterDuffColorFilter(
                context.getColor(color),
                PorterDuff.Mode.SRC_IN
            )
        }
    }
}
