/*
 * Holds what the current tariff shows: a drawable id, a required title and optional text, caption
 * and date strings.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item

import androidx.annotation.DrawableRes
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class CurrentTariffInfo(
    @DrawableRes val imageRes: Int,
    val title: ResourceString,
    val text: ResourceString?,
    val caption: ResourceString?,
    val date: ResourceString?
)
