/*
 * Maps each transport flow type to its 40-size drawable for bus, trolleybus, tram or metro, with
 * one shared fallback icon for any other type, and supplies the text color resource for a type.
 */
package ru.renremex.gorodpay.coreui.utils.transportutils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.coreui.R

@DrawableRes
fun TransportFlowType.toBigTransportIcon(): Int {
    return when (this) {
        TransportFlowType.BUS -> R.drawable.ic_transport_bus_gpb_40
        TransportFlowType.TROLLEYBUS -> R.drawable.ic_transport_troll_gpb_40
        TransportFlowType.TRAM -> R.drawable.ic_transport_tram_gpb_40
        TransportFlowType.METRO -> R.drawable.ic_transport_metro_gpb_40
        else -> R.drawable.ic_other_40
    }
}

/**
 * Every flow type gets the same accent color, whatever the receiver is.
 */
@ColorRes
fun TransportFlowType.getColorRes() = R.color.gpb_text_accent
