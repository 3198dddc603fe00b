/*
 * Abstraction for fetching taxi info between points.
 */
package ru.renremex.gorodpay.features.map.data.taxi

import ru.renremex.gorodpay.features.map.domain.dto.TaxiInfo
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

interface YandexTaxiRepository {

    /**
     * Omitting startPoint defaults it to null.
     */
    suspend fun getTaxiInfo(startPoint: Point? = null, endPoint: Point?): TaxiInfo?
}
