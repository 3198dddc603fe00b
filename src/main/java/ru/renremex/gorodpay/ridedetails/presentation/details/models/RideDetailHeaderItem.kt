/*
 * List item showing one resource-string header above the ride detail rows.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details.models

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.ridedetails.R

data class RideDetailHeaderItem(
    val text: ResourceString
) : BaseListItem {

    /**
     * Every header item reports id 0, so two headers in one list share an id.
     */
    override val itemId: Long get() = 0L

    override val type: Int get() = R.layout.ride_detail_header_item
}
