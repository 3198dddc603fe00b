/*
 * Binds one row of the payment-method bottom sheet to a PaymentMethodBottomSheetItem. The three
 * child views are looked up from the inflated layout the first time they are used, so populate
 * must only run after the row's children exist. populate first sets the selection background and
 * then branches on the item's subtype. Every branch sets the icon image, the icon background, the
 * description text and the masked-PAN visibility, so a recycled row keeps nothing from the item it
 * showed before.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.renremex.gorodpay.cards.domain.bankcards.toCardIcon
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.imageviewutils.loadImage
import ru.renremex.gorodpay.paymentcards.R

class PaymentMethodBottomSheetItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Looked up by id on first access and then reused; the cast throws if the id is missing or is
     * not an ImageView.
     */
    private val methodIcon by unsafeLazy {
        findViewById<View>(R.id.choose_payment_method_icon) as ImageView
    }
    private val methodDescription by unsafeLazy {
        findViewById<View>(R.id.choose_payment_method_description) as TextView
    }
    private val maskedPan by unsafeLazy {
        findViewById<View>(R.id.choose_payment_method_masked_pan) as TextView
    }

    fun populate(model: PaymentMethodBottomSheetItem) {
        // Unselected rows get an explicit transparent color rather than keeping their old
        // background, so a recycled row that was selected is cleared.
        val color = if (model.isSelected) {
            ContextCompat.getColor(context, R.color.gpb_background_selected_four)
        } else {
            ContextCompat.getColor(context, R.color.gpb_transparent)
        }
        setBackgroundColor(color)
        when (model) {
            is PaymentMethodBottomSheetItem.NewPaymentCardItem -> {
                // The new-card entry is the only branch that gives the icon its own rounded
                // background; the other branches set it back to null.
                methodIcon.setImageResource(R.drawable.ic_plus_14)
                methodIcon.setBackgroundResource(R.drawable.background_primary_rounded_12)
                // cardDescription and PaymentItem.name are resolved through getString(context),
                // while the name of an existing card or subscription is assigned directly.
                methodDescription.text = model.cardDescription.getString(context)
                maskedPan.isVisible = false
            }

            is PaymentMethodBottomSheetItem.ExistPaymentCardItem -> {
                // The icon comes from the card type through toCardIcon with both flags false.
                methodIcon.setImageResource(model.cardType.toCardIcon(false, false))
                methodIcon.background = null
                methodDescription.text = model.name
                // Only existing cards show the masked PAN; the other branches hide that view.
                maskedPan.isVisible = true
                maskedPan.text = model.maskedPan
            }

            is PaymentMethodBottomSheetItem.ExistPaymentSubscriptionItem -> {
                // Only a Url logo is loaded remotely, and the same drawable is passed to
                // loadImage; any other logo source shows that drawable directly.
                when (val logoSource = model.logo) {
                    is ImageSource.Url -> methodIcon.loadImage(logoSource.url, R.drawable.ic_sbp)
                    else -> methodIcon.setImageResource(R.drawable.ic_sbp)
                }
                methodIcon.background = null
                methodDescription.text = model.name
                maskedPan.isVisible = false
            }

            is PaymentMethodBottomSheetItem.PaymentItem -> {
                model.iconRes?.let { iconRes -> methodIcon.setImageResource(iconRes) }
                methodIcon.background = null
                methodDescription.text = model.name.getString(context)
                maskedPan.isVisible = false
            }
        }
    }
}
