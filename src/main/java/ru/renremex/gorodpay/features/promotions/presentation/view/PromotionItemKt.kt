/*
 * Maps a domain Promotion to a list row, and a missing size falls back to 1 for each dimension,
 * which gives a square banner.
 */
package ru.renremex.gorodpay.features.promotions.presentation.view

import ru.renremex.gorodpay.features.promotions.domain.Promotion

fun Promotion.toUiItem(): PromotionItem {
    return PromotionItem(
        html = this.additionalInfo?.htmlContent,
        height = this.additionalInfo?.size?.height ?: 1,
        width = this.additionalInfo?.size?.width ?: 1
    )
}
