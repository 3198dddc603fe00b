/*
 * Turns domain models for stories, product statuses, transport analytics, prepaid tickets and
 * discount programs into dashboard items and resource strings. Prepaid tickets go to one of three
 * summary builders based on their accounting type. All three builders use the same name and expiry
 * helpers. A discount item joins a program with an optional state: a null state gives the
 * attention icon and the empty help text, and leaves the state string null.
 */
package ru.renremex.gorodpay.dashboard.presentation

import java.math.BigDecimal
import ru.renremex.gorodpay.cards.domain.bankcards.AccountingTicketType
import ru.renremex.gorodpay.cards.domain.bankcards.DiscountProgramModel
import ru.renremex.gorodpay.cards.domain.bankcards.DiscountStateModel
import ru.renremex.gorodpay.cards.domain.bankcards.PrepaidTicket
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardSummaryWidgetModel
import ru.renremex.gorodpay.dashboard.presentation.view.items.DiscountItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.StoryPreviewItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.SummaryWidgetsItem

/**
 * The description comes from the first component's preview title, so components must not be empty.
 */
internal fun StoryModel.toStoryPreviewItem() = StoryPreviewItem(
    id = id,
    imageUrlTemplate = previewImage,
    previewTitle = components.first().previewTitle,
    isUnWatchStory = isUnWatching
)

/**
 * Only IN_PROCESS and NOT_ACTIVATED show the label; every other status hides it.
 */
internal fun ProductStatus.toProductStatusLabelVisibility(): Boolean {
    return when (this) {
        ProductStatus.IN_PROCESS, ProductStatus.NOT_ACTIVATED -> true
        else -> false
    }
}

// Every main transport type is always present, with "0" unless the source map overrides it.
internal fun Map<TransportFlowType, String>.toAnalyticsFormat(): Map<TransportFlowType, String> {
    val res = mutableMapOf(
        TransportFlowType.BUS to "0",
        TransportFlowType.TRAM to "0",
        TransportFlowType.TROLLEYBUS to "0",
        TransportFlowType.METRO to "0"
    )
    // Source entries overwrite the defaults and any extra keys are added, so {METRO: "3"} gives
    // BUS, TRAM and TROLLEYBUS "0" and METRO "3".
    forEach { (k, v) -> res[k] = v }
    return res
}

/**
 * UNLIMITED and MONEY get their own models, and every other accounting type uses the trip-count
 * summary; each item wraps exactly one model.
 */
internal fun PrepaidTicket.toSummaryItem() = when (accountingType) {
    AccountingTicketType.UNLIMITED -> SummaryWidgetsItem(
        listOf(extractUnlimitedCardSummaryWidgetModel(this))
    )
    AccountingTicketType.MONEY -> SummaryWidgetsItem(
        listOf(extractMoneyCardSummaryWidgetModel(this))
    )
    else -> SummaryWidgetsItem(
        listOf(extractCardSummaryWidgetModel(this))
    )
}

private fun extractUnlimitedCardSummaryWidgetModel(ticket: PrepaidTicket) =
    CardSummaryWidgetModel.CardUnlimitedSummary(
        ticketTypeId = ticket.prepaidTicketId,
        ticketName = ticket.getTicketNameRes(),
        ticketExpireDate = ticket.getTicketExpireDate(),
        status = ticket.status
    )

/**
 * A missing total or count counts as zero. tripTotal 10 and tripCount 3 give countLeft 7, while a
 * null tripTotal with tripCount 2 gives -2.
 */
private fun extractCardSummaryWidgetModel(ticket: PrepaidTicket) =
    CardSummaryWidgetModel.CardSummary(
        ticketTypeId = ticket.prepaidTicketId,
        ticketName = ticket.getTicketNameRes(),
        ticketExpireDate = ticket.getTicketExpireDate(),
        status = ticket.status,
        tripLeftCount = ((ticket.tripTotal ?: 0) - (ticket.tripCount ?: 0)),
        tripTotalCount = ticket.tripTotal ?: 0
    )

/**
 * The remaining money is sumTotal minus sumSpent, with nulls taken as zero, so 500 total and 120
 * spent give 380. A null sumTotal also makes totalAmount an empty Amount().
 */
private fun extractMoneyCardSummaryWidgetModel(ticket: PrepaidTicket) =
    CardSummaryWidgetModel.CardMoneySummary(
        ticketTypeId = ticket.prepaidTicketId,
        ticketName = ticket.getTicketNameRes(),
        ticketExpireDate = ticket.getTicketExpireDate(),
        status = ticket.status,
        sumLeft = Amount((ticket.sumTotal?.value ?: BigDecimal.ZERO) - (ticket.sumSpent?.value ?: BigDecimal.ZERO)),
        sumTotal = ticket.sumTotal ?: Amount()
    )

/**
 * A null or empty name falls back to the default ticket-name resource; otherwise the raw name is
 * shown.
 */
private fun PrepaidTicket.getTicketNameRes(): ResourceString = this.prepaidTicketName
    .takeIf { !it.isNullOrEmpty() }
    ?.let { ResourceString.Raw(it) }
    ?: ResourceString.Res(R.string.bank_card_details_ticket_name_default)

/**
 * The date is formatted as "d MMMM yyyy". A null or empty result returns null, which means no
 * bottom label.
 */
private fun PrepaidTicket.getTicketExpireDate(): ResourceString? = this.expiredDate
    .toCustomFormat("d MMMM yyyy")
    .orEmpty()
    .run {
        // A non-empty date is passed as the argument of the expiry caption resource.
        takeIf { it.isNotEmpty() }
            ?.let { ResourceString.Res(R.string.bank_card_details_count_left_expired_caption, listOf(it)) }
    }

/**
 * Icon and help text are built even for a null state, but stateString stays null without a state.
 */
internal fun DiscountProgramModel.toDiscountItem(state: DiscountStateModel?): DiscountItem =
    DiscountItem(
        id = id,
        name = name,
        iconRes = state.toAttentionIcon(),
        helpText = state.toHelpText(),
        stateString = state?.toStateString()
    )

/**
 * The error icon appears only for a non-null state whose isError is true.
 */
fun DiscountStateModel?.toAttentionIcon(): ImageSource.Resource =
    if (this?.isError == true) {
        ImageSource.Resource(R.drawable.ic_state_error_gpb)
    } else {
        ImageSource.Resource(R.drawable.ic_state_attention_gpb)
    }

fun DiscountStateModel?.toHelpText(): ResourceString.Res =
    if (this?.isError == true) {
        ResourceString.Res(R.string.bank_card_details_discounts_error)
    } else {
        ResourceString.Res(R.string.bank_card_details_discounts_empty)
    }

/**
 * Unlimited wins first, then residual sum, then trip count, so a state with both a sum and a count
 * shows only the sum. It returns null when none is set.
 */
fun DiscountStateModel.toStateString(): ResourceString? {
    // These local copies let the null checks below smart-cast for the Amount and plural calls.
    val sum = residualSum
    val count = residualTrip
    return when {
        isUnlimited -> ResourceString.Res(R.string.bank_card_ticket_unlimited)
        sum != null -> ResourceString.Raw(
            Amount(BigDecimal.valueOf(sum))
                .spacedCurrencyValueString
        )
        // The plural form is picked by the trip count.
        count != null -> ResourceString.Quantity(R.plurals.trip_count_plurals, count)
        else -> null
    }
}
