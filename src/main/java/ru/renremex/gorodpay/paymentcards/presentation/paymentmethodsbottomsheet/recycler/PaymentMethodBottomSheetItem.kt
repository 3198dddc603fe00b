/*
 * Models the rows of the payment-method bottom sheet list as four variants sharing id, paymentType
 * and isSelected. Each row is Parcelable, so it can be put in a Bundle.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler

import android.os.Parcelable

import androidx.annotation.DrawableRes

import com.lansatec.recycler.BaseListItem

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.paymentcards.R

sealed interface PaymentMethodBottomSheetItem : BaseListItem, Parcelable {

    val id: String
    val paymentType: PaymentType
    val isSelected: Boolean

    /**
     * Derived from id's 32-bit hashCode widened to Long, so equal ids always give equal itemIds
     * but distinct ids can collide.
     */
    override val itemId: Long
        get() = id.hashCode().toLong()

    /**
     * Every variant returns the same layout resource, so this value alone never tells the variants
     * apart.
     */
    override val type: Int
        get() = R.layout.item_payment_method_bottom_sheet

    /**
     * The name is a ResourceString rather than a plain String, and iconRes may be null.
     */
    @Parcelize
    data class PaymentItem(
        override val id: String,
        override val paymentType: PaymentType,
        override val isSelected: Boolean,
        val name: ResourceString,
        @DrawableRes val iconRes: Int?
    ) : PaymentMethodBottomSheetItem, Parcelable

    /**
     * Carries two ResourceString texts and no icon field.
     */
    @Parcelize
    data class NewPaymentCardItem(
        override val id: String,
        override val paymentType: PaymentType,
        override val isSelected: Boolean,
        val name: ResourceString,
        val cardDescription: ResourceString
    ) : PaymentMethodBottomSheetItem, Parcelable

    /**
     * Name and maskedPan are plain Strings, and cardType holds a BankCardFlowType.
     */
    @Parcelize
    data class ExistPaymentCardItem(
        override val id: String,
        override val paymentType: PaymentType,
        override val isSelected: Boolean,
        val name: String,
        val maskedPan: String,
        val cardType: BankCardFlowType
    ) : PaymentMethodBottomSheetItem, Parcelable

    /**
     * Its logo is an ImageSource rather than a drawable resource id.
     */
    @Parcelize
    data class ExistPaymentSubscriptionItem(
        override val id: String,
        override val paymentType: PaymentType,
        override val isSelected: Boolean,
        val name: String,
        val logo: ImageSource
    ) : PaymentMethodBottomSheetItem, Parcelable
}
