/*
 * Converts transport card responses into domain TransportCard models using municipality card
 * settings. Each helper picks the first settings entry whose non-null card type equals the card's
 * type. That entry supplies the image URL, the number mask and the replenish options, with
 * fallbacks when the list is null or has no match.
 */
package ru.renremex.gorodpay.cards.data.common.dto

import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.TransportCardReplenishSetting
import ru.renremex.gorodpay.cards.domain.toReplenishFlow
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.withAwaitNfcReplenish
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.withBuildToEmailAvailable
import ru.renremex.gorodpay.core.domain.utils.stringutils.formatNumber
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

/**
 * Maps each response in order with the same settings list, giving one card per response.
 */
fun List<TransportCardResponse>.toFlowModel(
    transportCardsSettings: List<TransportCardSettings>?
): List<TransportCard> {
    return map { TransportCardResponse ->
        TransportCardResponse.toFlowModel(transportCardsSettings)
    }
}

/**
 * Description is only trimmed at both ends and stays null when absent; a null cardViewSign is
 * passed on as an empty string.
 */
fun TransportCardResponse.toFlowModel(
    transportCardsSettings: List<TransportCardSettings>?
) = TransportCard(
    id = this.id,
    name = this.name,
    cardNumber = this.cardNumber,
    type = TransportCardType(this.cardType),
    sortOrder = this.sortOrder,
    description = this.description?.split("\n")?.joinToString("\n")?.trim(),
    imageUrl = getTransportCardImageUrl(TransportCardType(this.cardType), this.cardViewSign.orEmpty(), transportCardsSettings),
    formattedNumber = getFormattedNumber(this.cardNumber, TransportCardType(this.cardType), transportCardsSettings),
    replenishSetting = setTransportCardReplenishSetting(TransportCardType(this.cardType), transportCardsSettings)
)

fun setTransportCardReplenishSetting(
    cardType: TransportCardType,
    settings: List<TransportCardSettings>?
): TransportCardReplenishSetting {
    val replenishOptions = settings?.firstOrNull {
        it.cardType?.let { it1 ->
            it1 == cardType
        } ?: false
    }
    // With no matching entry, NFC replenish is off; the email and await-NFC flags come from the
    // card type alone, never from settings.
    return TransportCardReplenishSetting(
        replenishFlowType = replenishOptions?.cardType.toReplenishFlow(),
        isNfcReplenishEnabled = replenishOptions?.isNfcReplenishEnabled ?: false,
        withBuildToEmail = cardType.withBuildToEmailAvailable(),
        withAwaitNfcReplenish = cardType.withAwaitNfcReplenish()
    )
}

fun getTransportCardImageUrl(
    cardType: TransportCardType,
    cardViewSign: String,
    settings: List<TransportCardSettings>?
): String? {
    // Returns null when no entry matches the type. Otherwise the first visualization option whose
    // regex matches the whole cardViewSign supplies the URL; for example, if only the second
    // option matches, its imageUrl is used. With no match, the entry's own imageUrl is used.
    return settings?.firstOrNull {
        it.cardType?.let { it1 ->
            it1 == cardType
        } ?: false
    }?.let { cardSettings ->
        cardSettings.visualizationOptions?.firstOrNull { visualizationOptions ->
            visualizationOptions.cardViewSignRegex.matches(cardViewSign)
        }?.imageUrl ?: cardSettings.imageUrl
    }
}

fun getFormattedNumber(
    cardNumber: String,
    cardType: TransportCardType,
    settings: List<TransportCardSettings>?
): String {
    // Uses the mask of the first validation rule whose regex matches the whole number, skipping
    // null regexes; with no settings, rule or mask an empty mask is passed.
    return cardNumber.formatNumber(
        settings?.firstOrNull {
            it.cardType?.let { it1 ->
                it1 == cardType
            } ?: false
        }?.let { cardSettings ->
            cardSettings.validation?.firstOrNull { validation ->
                validation.cardNumberRegex?.matches(cardNumber) ?: false
            }?.cardNumberMask
        }.orEmpty()
    )
}
