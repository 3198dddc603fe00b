/*
 * Holds the data for one ride or payment row: identifiers, an icon, texts, an optional attention
 * line with its own colour and icon, and a sum with its colour.
 * Converts payment and ride domain models into RideOrPaymentItem rows for one shared list and tags
 * each row with its RideOrPaymentItemType. Each status enum is mapped to a text resource, a color
 * resource and, for rides, an icon by parallel when-mappings. Each mapping returns null for
 * statuses that get no marker. Payment titles come from getTitle, with a generic bank-card string
 * as the fallback.
 */
package ru.renremex.gorodpay.cards.presentation.recycler

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.lansatec.recycler.BaseListItem

import java.math.BigDecimal
import java.util.UUID

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel
import ru.renremex.gorodpay.cards.domain.transportcards.PaymentModel
import ru.renremex.gorodpay.cards.domain.transportcards.PaymentStatus
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.coreui.utils.stringutils.toMaskedPanGpb
import ru.renremex.gorodpay.coreui.utils.transportutils.toBigTransportIcon

/**
 * paymentId defaults to a new random UUID, so two items built without one never compare equal even
 * when every other field matches. The attention colour and sum colour fall back to fixed theme
 * colours.
 */
data class RideOrPaymentItem(
    val paymentId: UUID = UUID.randomUUID(),
    val rideId: Long = 0L,
    val transactionId: Long? = null,
    @DrawableRes val icon: Int,
    val title: ResourceString,
    val description: ResourceString?,
    val cardNumber: ResourceString? = null,
    val attentionText: ResourceString?,
    @ColorRes val attentionColor: Int? = R.color.gpb_text_attention,
    @DrawableRes val attentionIcon: Int? = null,
    val sum: Amount,
    @ColorRes val sumColor: Int = R.color.gpb_text_primary,
    val itemType: RideOrPaymentItemType
) : BaseListItem {
    override val type: Int
        get() = R.layout.ride_or_payment_item_view
}

/**
 * Payment rows carry paymentId and an accent-colored amount, wrapped into Amount through
 * BigDecimal.valueOf. No status icon is set, and a FINISHED payment gets null status text and
 * color. A null dateTime or cardNumber leaves the matching field null.
 */
fun PaymentModel.toPaymentItem(): RideOrPaymentItem {
    return RideOrPaymentItem(
        paymentId = id,
        icon = R.drawable.ic_currency_ruble,
        title = getTitle(cardName, cardNumber) ?: ResourceString.Res(R.string.bank_card_type),
        description = dateTime?.toCustomFormat("d MMMM \u2022 HH:mm")?.let { ResourceString.Raw(it) },
        cardNumber = cardNumber?.let { ResourceString.Raw(it) },
        sum = Amount(BigDecimal.valueOf(amount.toLong())),
        sumColor = R.color.gpb_text_accent,
        attentionText = this.status.toStatusText(),
        attentionColor = this.status.toStatusColor(),
        itemType = RideOrPaymentItemType.PAYMENT,
    )
}

/**
 * Ride rows keep both the model id and its transactionId (as rideId). They take an icon chosen by
 * transport type and pass cost through unchanged in the primary text color. The date uses the same
 * pattern as payments: day, month name, a bullet, then hours and minutes.
 */
fun RideModel.toRideOrPaymentItem() = RideOrPaymentItem(
    rideId = id,
    itemType = RideOrPaymentItemType.RIDE,
    transactionId = transactionId,
    icon = transportType.toBigTransportIcon(),
    title = ResourceString.Raw(name),
    description = dateTime?.toCustomFormat("d MMMM \u2022 HH:mm")?.let { ResourceString.Raw(it) },
    attentionIcon = paymentStatus.toStatusIcon(),
    attentionText = paymentStatus.toStatusText(),
    attentionColor = paymentStatus.toStatusColor(),
    sum = cost,
    sumColor = R.color.gpb_text_primary
)

/**
 * Only seven flow statuses get text, and any other value falls to else and yields null.
 * PAY_EXPIRED reuses the unknown-status string, and its color and icon match UNKNOWN too, so the
 * two render identically.
 */
fun PaymentStatusFlowType.toStatusText(): ResourceString.Res? {
    return when (this) {
        PaymentStatusFlowType.IN_PROCESS -> ResourceString.Res(R.string.common_payment_status_in_process)
        PaymentStatusFlowType.DENIED -> ResourceString.Res(R.string.common_payment_status_denied)
        PaymentStatusFlowType.CHECK_SOLVENCY -> ResourceString.Res(R.string.common_payment_status_check_solvency)
        PaymentStatusFlowType.CHECK_CARD -> ResourceString.Res(R.string.common_payment_status_check_card)
        PaymentStatusFlowType.REPAYMENT -> ResourceString.Res(R.string.common_payment_status_repayment)
        PaymentStatusFlowType.UNKNOWN -> ResourceString.Res(R.string.common_payment_status_unknown)
        PaymentStatusFlowType.PAY_EXPIRED -> ResourceString.Res(R.string.common_payment_status_unknown)
        else -> null
    }
}

/**
 * Attention covers REPAYMENT and both CHECK states, error covers DENIED, UNKNOWN and PAY_EXPIRED,
 * and secondary covers IN_PROCESS. toStatusIcon uses the same grouping, so a change here needs a
 * matching change there.
 */
fun PaymentStatusFlowType.toStatusColor(): Int? {
    return when (this) {
        PaymentStatusFlowType.REPAYMENT -> R.color.gpb_text_attention
        PaymentStatusFlowType.DENIED -> R.color.gpb_text_error_code
        PaymentStatusFlowType.IN_PROCESS -> R.color.gpb_text_secondary
        PaymentStatusFlowType.CHECK_SOLVENCY -> R.color.gpb_text_attention
        PaymentStatusFlowType.CHECK_CARD -> R.color.gpb_text_attention
        PaymentStatusFlowType.UNKNOWN -> R.color.gpb_text_error_code
        PaymentStatusFlowType.PAY_EXPIRED -> R.color.gpb_text_error_code
        else -> null
    }
}

@DrawableRes
fun PaymentStatusFlowType.toStatusIcon(): Int? {
    return when (this) {
        PaymentStatusFlowType.REPAYMENT -> R.drawable.ic_state_attention_gpb
        PaymentStatusFlowType.DENIED -> R.drawable.ic_state_error_gpb
        PaymentStatusFlowType.IN_PROCESS -> R.drawable.ic_state_in_process_gpb
        PaymentStatusFlowType.CHECK_SOLVENCY -> R.drawable.ic_state_attention_gpb
        PaymentStatusFlowType.CHECK_CARD -> R.drawable.ic_state_attention_gpb
        PaymentStatusFlowType.UNKNOWN -> R.drawable.ic_state_error_gpb
        PaymentStatusFlowType.PAY_EXPIRED -> R.drawable.ic_state_error_gpb
        else -> null
    }
}

/**
 * There is no else branch, so the when must cover every PaymentStatus. Adding a status fails
 * compilation until this and toStatusColor handle it.
 */
fun PaymentStatus.toStatusText(): ResourceString.Res? {
    return when (this) {
        PaymentStatus.IN_PROCESS -> ResourceString.Res(R.string.transport_card_details_payment_status_in_process)
        PaymentStatus.FAIL -> ResourceString.Res(R.string.transport_card_details_payment_status_bad)
        PaymentStatus.FINISHED -> null
    }
}

fun PaymentStatus.toStatusColor(): Int? {
    return when (this) {
        PaymentStatus.IN_PROCESS -> R.color.gpb_text_attention
        PaymentStatus.FAIL -> R.color.gpb_text_error_code
        PaymentStatus.FINISHED -> null
    }
}

// Card name followed by the masked PAN when the number is known
private fun getTitle(cardName: String?, cardNumber: String?): ResourceString? {
    // A non-null cardNumber appends toMaskedPanGpb's output directly after cardName. A null
    // cardName gives null whatever the number, and toPaymentItem replaces that with the
    // bank-card-type string.
    return when (cardName == null) {
        true -> null
        else -> when (cardNumber == null) {
            false -> ResourceString.Raw(cardName + cardNumber!!.toMaskedPanGpb())
            else -> ResourceString.Raw(cardName)
        }
    }
}
