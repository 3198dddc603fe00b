/*
 * Turns ride history into list items and builds the empty state shown for ride or payment lists.
 * Both empty-state builders share the same image, the MEDIUM size and the LOCAL_LIST type.
 */
package ru.renremex.gorodpay.cards.presentation

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.domain.ListLoaderItem
import ru.renremex.gorodpay.cards.domain.bankcards.RideModel
import ru.renremex.gorodpay.cards.presentation.recycler.toRideOrPaymentItem
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType

/**
 * Maps each RideModel in order, and when isLoading is true appends one ListLoaderItem at the end.
 * An empty list that is still loading therefore yields only the loader.
 */
fun List<RideModel>.toRideHistoryItems(isLoading: Boolean): List<BaseListItem> {
    val actualList = map { rideModel -> rideModel.toRideOrPaymentItem() }
    return if (isLoading) actualList + ListLoaderItem else actualList

}
fun getFilterRidesOrPaymentsEmptyState(title: ResourceString): EmptyErrorState {
    return EmptyErrorState(
        image = R.drawable.ic_empty_state_gpb,
        imageSize = ImageSize.MEDIUM,
        title = title,
        viewType = EmptyErrorStateType.LOCAL_LIST
    )
}

/**
 * Matches the filter variant but also passes text, which stays null when the caller gives only a
 * title.
 */
fun getRidesOrPaymentsEmptyState(title: ResourceString, text: ResourceString? = null): EmptyErrorState {
    return EmptyErrorState(
        image = R.drawable.ic_empty_state_gpb,
        imageSize = ImageSize.MEDIUM,
        title = title,
        text = text,
        viewType = EmptyErrorStateType.LOCAL_LIST
    )
}
