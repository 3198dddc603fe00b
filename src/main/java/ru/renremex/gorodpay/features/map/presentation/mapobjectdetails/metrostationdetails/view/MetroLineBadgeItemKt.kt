/*
 * Maps TransitionStation domain objects into badge rows: the whole list becomes one titled badge,
 * and each station becomes one entry.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.view

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceColor
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.domain.dto.TransitionStation

fun List<TransitionStation>.toMetroLineBadgeItem(title: ResourceString): MetroLineBadgeItem =
    MetroLineBadgeItem(
        title = title,
        infoItems = map { it.toMetroLineBadgeInfoItem() }
    )

/**
 * The station's color feeds both the caption color and the icon tint, so the line name and the
 * logo share one color; id.value becomes the click key.
 */
fun TransitionStation.toMetroLineBadgeInfoItem(): MetroLineBadgeInfoItem {
    return MetroLineBadgeInfoItem(
        id = id.value,
        header = ResourceString.Raw(this.name),
        caption = ResourceString.Raw(this.lineName),
        captionColor = ResourceColor.Raw(this.color),
        iconColor = this.color
    )
}
