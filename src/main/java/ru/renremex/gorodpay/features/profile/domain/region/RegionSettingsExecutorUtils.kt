/*
 * Builds the empty state shown when no regions are found, using a medium icon and a localized
 * not-found description.
 */
package ru.renremex.gorodpay.features.profile.domain.region

import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.features.profile.R

/**
 * Returns a new EmptyErrorState on every call; the reducer stores one on RegionsLoadingFailed and
 * clears it on MunicipalitiesLoaded.
 */
internal fun getRegionsEmptyState() = EmptyErrorState(
    image = R.drawable.ic_empty_state_gpb,
    imageSize = ImageSize.MEDIUM,
    text = ResourceString.Res(R.string.regions_not_found_title_text),
    viewType = EmptyErrorStateType.LOCAL_LIST
)
