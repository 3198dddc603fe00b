/*
 * Turns local school-card responses into domain BankCard models. toFlowModelList maps each
 * response through toFlowModel, which fills the school-card fields with fixed values. It then
 * calls getLocalCardImageUrl to match cardViewSign against each municipality's visualization
 * regexes. The settings list is only read.
 */
@file:JvmName("LocalCardResponseKt")

package ru.renremex.gorodpay.cards.data.common.dto

import ru.renremex.gorodpay.cards.data.response.toFlowModel
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.MonthSummary
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowStatus
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowType
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardInfoModel
import ru.renremex.gorodpay.cards.domain.bankcards.Debt
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitySetting

/**
 * Keeps the input order, and every card is matched against the same settings; a null settings list
 * gives every card a null imageUrl.
 */
internal fun List<LocalCardResponse>.toFlowModelList(
    municipalitiesSettings: List<MunicipalitySetting>?,
): List<BankCard> =
    map { it.toFlowModel(municipalitiesSettings) }

/**
 * Local cards always become school cards: not payable, no debt, collapsed, with no detailed ticket
 * view. A missing name, ticket list or month summary becomes the default name, an empty list or an
 * empty MonthSummary.
 */
@Suppress("LongMethod")
internal fun LocalCardResponse.toFlowModel(
    municipalitiesSettings: List<MunicipalitySetting>?,
): BankCard {
    // Placeholder binding info: an empty bindingId, the UNCERTAIN flow type and always ACTIVE.
    val bankCardInfo = BankCardInfoModel(
        cardType = BankCardFlowType.UNCERTAIN,
        maskedNumber = "",
        status = BankCardFlowStatus.ACTIVE,
    )
    return BankCard(
        id = cardId,
        name = ResourceString.Raw(name ?: "Школьная карта"),
        cardInfo = bankCardInfo,
        sortOrder = sortOrder,
        tickets = ticketsInfo?.prepaidTickets?.map { it.toFlowModel() } ?: emptyList(),
        summary = monthSummary?.toFlowModel() ?: MonthSummary(),
        debt = Debt.withoutDebt,
        isInStopList = false,
        isStopListBySolvency = false,
        isStopListBySolvencyInProcess = false,
        isVirtualCard = false,
        isLocalCard = true,
        isLocalCardDeletable = isDeletable,
        localCardNumber = cardNumberString,
        localCardImageUrl = getLocalCardImageUrl(municipalitiesSettings = municipalitiesSettings),
        localCardRegistrationNumber = cardRegistrationNumber,
    )
}

// Image of the first visualization option whose regex matches the card's view sign,
// searched municipality by municipality until one yields a URL.
internal fun LocalCardResponse.getLocalCardImageUrl(
    municipalitiesSettings: List<MunicipalitySetting>?,
): String? =
    municipalitiesSettings?.firstNotNullOfOrNull {
        val localOptions = it.localCardOptions
        // Null visualizationOptions, no matching regex, or a match without an imageUrl yields
        // null, so the search moves on; e.g. no match in the first setting and a match in the
        // second returns the second's URL.
        localOptions.visualizationOptions
            ?.firstOrNull { visualizationOption ->
                visualizationOption.cardViewSignRegex.matches(cardViewSign)
            }
            ?.imageUrl
    }
