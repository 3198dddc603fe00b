/*
 * Converts visualization responses into domain objects by compiling the pattern and prefixing
 * image paths with baseUrl.
 */
package ru.renremex.gorodpay.municipalitiessettings.data.response

import ru.renremex.gorodpay.municipalitiessettings.domain.CardVisualizationOptions

/**
 * A null list gives null rather than an empty list.
 */
fun List<CardVisualizationOptionsResponse>?.toDomain(baseUrl: String) =
    this?.map { response ->
        response.toDomain(baseUrl)
    }

fun CardVisualizationOptionsResponse.toDomain(baseUrl: String) =
    CardVisualizationOptions(
        cardViewSignRegex = cardViewSignRegex.toRegex(),
        cardName = cardName.orEmpty(),
        imageUrl = imageUrl?.let { baseUrl + it }.orEmpty(),
    )
