/*
 * Maps a registration reply to the domain TransportCard. The card type, number and municipality
 * card settings go to shared helpers that give the image URL, the display number and the replenish
 * flag.
 */
package ru.renremex.gorodpay.addtransportcard.data

import ru.renremex.gorodpay.cards.data.common.dto.getFormattedNumber
import ru.renremex.gorodpay.cards.data.common.dto.getTransportCardImageUrl
import ru.renremex.gorodpay.cards.data.common.dto.setTransportCardReplenishSetting
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

/**
 * A null name or number becomes an empty string, but description stays nullable. The raw cardType
 * string is wrapped as TransportCardType again for each helper.
 */
fun RegisterCardResponse.toTransportCard(
    transportCardSettings: List<TransportCardSettings>?
) = TransportCard(
    id = id,
    name = name.orEmpty(),
    cardNumber = cardNumber.orEmpty(),
    type = TransportCardType(cardType),
    sortOrder = sortOrder,
    description = description,
    imageUrl = getTransportCardImageUrl(
        TransportCardType(cardType),
        cardNumber.orEmpty(),
        transportCardSettings
    ),
    formattedNumber = getFormattedNumber(
        cardNumber.orEmpty(),
        TransportCardType(cardType),
        transportCardSettings
    ),
    replenishSetting = setTransportCardReplenishSetting(
        TransportCardType(cardType),
        transportCardSettings
    )
)
