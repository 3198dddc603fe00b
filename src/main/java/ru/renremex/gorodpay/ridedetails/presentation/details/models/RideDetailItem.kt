/*
 * List row pairing a title with text, laid out by ride_detail_item.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details.models

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.ridedetails.R

class RideDetailItem(
    val title: ResourceString,
    var text: ResourceString
) : BaseListItem {

    /**
     * itemId is not overridden here, so it comes from BaseListItem.
     */
    override val type: Int get() = R.layout.ride_detail_item
}
