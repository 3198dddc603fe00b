/*
 * Maps one municipality response to MunicipalitySetting and replaces absent values with defaults:
 * an empty name, an empty card type list, and prepaid tickets disallowed.
 */
package ru.renremex.gorodpay.municipalitiessettings.data.response

import ru.renremex.gorodpay.core.data.api.dashboard.toBankProvider
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitySetting

fun MunicipalitySettingResponse.toDomain(baseUrl: String): MunicipalitySetting {
    // Only localCardOptions uses baseUrl, and bankProvider is passed to toBankProvider even when
    // it is null.
    return MunicipalitySetting(
        id = id,
        name = name.orEmpty(),
        transportCardTypeIds = transportCardTypeIds.orEmpty(),
        isAllowedPrepaidTickets = allowedPrepaidTickets ?: false,
        localCardOptions = localCardOptions.toDomain(baseUrl),
        bankProvider = bankProvider.toBankProvider(),
    )
}
