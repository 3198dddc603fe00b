/*
 * Converts a decoded taxi response and the trip endpoints into the domain TaxiInfo, taking the
 * first available option price.
 */
package ru.renremex.gorodpay.features.map.data.taxi.dto

import java.math.BigDecimal
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.features.map.domain.dto.TaxiInfo
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

/**
 * Price falls back to the default Amount() when options is null or every price is null. The Float
 * goes through toString, so 12.5f becomes BigDecimal("12.5"). Start coordinates stay null when
 * startPoint is null.
 */
fun YandexTaxiResponse.toDomain(startPoint: Point?, endPoint: Point) = TaxiInfo(
    price = options
        ?.firstNotNullOfOrNull { it.price }
        .run { if (this == null) Amount() else Amount(BigDecimal(this.toString())) },
    endPointLongitude = endPoint.longitude.toString(),
    endPointLatitude = endPoint.latitude.toString(),
    startPointLongitude = startPoint?.longitude?.toString(),
    startPointLatitude = startPoint?.latitude?.toString()
)
