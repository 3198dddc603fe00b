/*
 * Converts the network reply into the domain model, copying the URL and info unchanged and mapping
 * the status one to one. A missing status stays null.
 */
package ru.renremex.gorodpay.dashboard.data

import ru.renremex.gorodpay.dashboard.domain.VirtualCardAuthenticate
import ru.renremex.gorodpay.dashboard.domain.VirtualCardAuthenticateFlowStatus

internal fun VirtualCardAuthenticateResponse.toFlowModel() = VirtualCardAuthenticate(
    status = status?.toFlowType(),
    viewUrl = viewUrl,
    info = info
)

/**
 * The when has no else branch, so adding a status constant stops compilation until it is mapped
 * here.
 */
internal fun VirtualCardAuthenticateStatus.toFlowType() = when (this) {
    VirtualCardAuthenticateStatus.ERROR -> VirtualCardAuthenticateFlowStatus.ERROR
    VirtualCardAuthenticateStatus.MESSAGE -> VirtualCardAuthenticateFlowStatus.MESSAGE
    VirtualCardAuthenticateStatus.SUCCESS -> VirtualCardAuthenticateFlowStatus.SUCCESS
}
