/*
 * Holds the data that GhostBanner.fill reads. Null optional fields are skipped or cleared there.
 */
package ru.renremex.gorodpay.coreui.view.banner

import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceColor
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.R

/**
 * Only title is required. The defaults give the accent background, a hidden close icon and the
 * DEFAULT state.
 */
data class GhostBannerItem(
    val title: ResourceString,
    val titleColor: ResourceColor? = null,
    val description: ResourceString? = null,
    val descriptionColor: ResourceColor? = null,
    val icon: ImageSource? = null,
    val cardBackgroundColor: ResourceColor = ResourceColor.Res(R.color.gpb_background_accent),
    val isCloseIconVisible: Boolean = false,
    val state: GhostBannerState = GhostBannerState.DEFAULT,
)
