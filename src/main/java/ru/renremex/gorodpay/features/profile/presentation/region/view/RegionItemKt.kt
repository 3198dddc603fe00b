/*
 * Maps each municipality to a region row, keeping its id and name and the list's order.
 */
@file:JvmName("RegionItemKt")

package ru.renremex.gorodpay.features.profile.presentation.region.view

import ru.renremex.gorodpay.core.domain.model.settingsmodel.Municipality

internal fun List<Municipality>.toRegionItems(): List<RegionItem> = map {
    RegionItem(
        id = it.id,
        value = it.name,
    )
}
