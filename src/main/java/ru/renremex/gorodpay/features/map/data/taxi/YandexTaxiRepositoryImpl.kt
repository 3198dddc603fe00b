/*
 * Fetches taxi info on the IO dispatcher: builds the rll points string, calls the service and maps
 * the response with both points, reporting any failure to analytics and returning null.
 */
package ru.renremex.gorodpay.features.map.data.taxi

import com.dravotra.mvi.common.DispatchersProvider

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.features.map.data.taxi.dto.toDomain
import ru.renremex.gorodpay.features.map.domain.dto.TaxiInfo
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point

internal class YandexTaxiRepositoryImpl @Inject constructor(
    private val yandexTaxiService: YandexTaxiService,
    private val dispatchersProvider: DispatchersProvider,
    private val analyticsManager: AnalyticsManager,
) : YandexTaxiRepository {

    override suspend fun getTaxiInfo(startPoint: Point?, endPoint: Point?): TaxiInfo? = withContext(dispatchersProvider.io) {
        try {
            // A null endPoint throws here, which the catch turns into an analytics error and a
            // null result.
            val points = getYandexApiPoints(startPoint, endPoint)
            val response = yandexTaxiService.getTaxiInfo(points)
            response.toDomain(startPoint, endPoint!!)
        } catch (e: Exception) {
            analyticsManager.sendAnalyticError(AnalyticError(e))
            null
        }
    }

    /**
     * Formats longitude before latitude, joining the pair with a tilde: start (55.75, 37.61) and
     * end (55.76, 37.62) give 37.61,55.75~37.62,55.76.
     */
    private fun getYandexApiPoints(startPoint: Point?, endPoint: Point?) =
        if (startPoint == null) {
            "${endPoint!!.longitude},${endPoint.latitude}"
        } else {
            "${startPoint.longitude},${startPoint.latitude}~${endPoint!!.longitude},${endPoint.latitude}"
        }
}
