/*
 * Everything DrumBanner.setState applies: title and subtitle texts with their colors, plus the
 * cards to cycle through.
 */
package ru.renremex.gorodpay.coreui.view.banner

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceColor
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class DrumBannerState (
    val titleText: ResourceString,
    val titleColor: ResourceColor,
    val subtitleText: ResourceString,
    val subtitleColor: ResourceColor,
    val drumItems: List<DrumItem>,
)
