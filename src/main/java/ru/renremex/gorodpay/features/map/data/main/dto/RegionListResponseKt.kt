/*
 * Turns a region list reply into domain regions, but first maps meta.resultCode to exceptions:
 * 504, 503 and 500 always throw, and 404 throws only when throwIfNotFound is true.
 */
package ru.renremex.gorodpay.features.map.data.main.dto

import ru.renremex.gorodpay.core.domain.error.NotFoundException
import ru.renremex.gorodpay.core.domain.error.ServerOverloadException
import ru.renremex.gorodpay.core.domain.error.ServerUnavailableException
import ru.renremex.gorodpay.core.domain.error.UnknownApiException
import ru.renremex.gorodpay.features.map.data.main.dto.mapobjectresponse.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.Region

fun RegionListResponse.toDomain(throwIfNotFound: Boolean): List<Region> {
    return when {
        meta.resultCode == 504 -> throw ServerOverloadException
        meta.resultCode == 503 -> throw ServerUnavailableException
        meta.resultCode == 404 && throwIfNotFound -> throw NotFoundException
        meta.resultCode == 500 -> throw UnknownApiException(meta.resultCode)
        else -> {
            // Every other code, and 404 when throwIfNotFound is false, returns the converted items
            // without any that convert to null, or an empty list when result is null.
            result?.items?.mapNotNull { it.toDomain() } ?: emptyList()
        }
    }
}
