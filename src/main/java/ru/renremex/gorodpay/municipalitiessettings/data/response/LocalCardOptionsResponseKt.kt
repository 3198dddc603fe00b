/*
 * Maps local card options to the domain model by applying defaults and expanding nested
 * visualization rules with the same baseUrl.
 */
package ru.renremex.gorodpay.municipalitiessettings.data.response

import ru.renremex.gorodpay.municipalitiessettings.domain.LocalCardOptions
import ru.renremex.gorodpay.municipalitiessettings.domain.LocalCardRegistrationType

fun LocalCardOptionsResponse.toDomain(baseUrl: String) =
    LocalCardOptions(
        isEnabled = isEnabled,
        imageUrl = imageUrl?.let { baseUrl + it } ?: "",
        cardTypeName = cardTypeName ?: "Транспортная карта",
        visualizationOptions = visualizationOptions?.toDomain(baseUrl),
        registrationType = beneficiaryIdType.toLocalCardRegistrationType(),
    )

/**
 * Only the exact value "CardNumber" maps to CardNumber, so any other string, including a different
 * letter case, yields Phone.
 */
private fun String.toLocalCardRegistrationType(): LocalCardRegistrationType =
    when (this) {
        "CardNumber" -> LocalCardRegistrationType.CardNumber
        else -> LocalCardRegistrationType.Phone
    }
