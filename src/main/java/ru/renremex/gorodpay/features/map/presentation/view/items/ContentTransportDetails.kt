/*
 * A sealed set of detail variants for a transport route item, which lets a when over them be
 * exhaustive.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import androidx.annotation.ColorInt
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto.TransportInfo

sealed interface ContentTransportDetails {
    /**
     * A single instance for a leg that has no extra details to show.
     */
    data object NoDetails: ContentTransportDetails

    data class DefaultTransportDetails(
        val caption: ResourceString?,
        val typeCaption: ResourceString?
    ): ContentTransportDetails

    /**
     * Holds a list of transport infos instead of a single caption.
     */
    data class OrdinalTransportDetails(
        val transports: List<TransportInfo>
    ): ContentTransportDetails

    /**
     * The metro variant has an optional caption colour as a colour int and optional train numbers,
     * and all of its fields may be null.
     */
    data class MetroDetails(
        val caption: ResourceString?,
        @ColorInt val captionColor: Int?,
        val trainCaption: ResourceString?,
        val trainCaptionNumbers: List<Int>?
    ): ContentTransportDetails
}
