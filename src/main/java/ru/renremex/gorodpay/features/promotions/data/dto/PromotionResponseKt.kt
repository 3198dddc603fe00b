/*
 * Maps the network record to the domain Promotion, carrying only the id, so additionalInfo keeps
 * its null default.
 */
package ru.renremex.gorodpay.features.promotions.data.dto

import ru.renremex.gorodpay.features.promotions.domain.Promotion

fun PromotionResponse.toDomain() = Promotion(
    id = id
)
