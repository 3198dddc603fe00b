/*
 * Answers whether Troika is allowed for a region id: only the Moscow id gives true, while any
 * other id or null gives false.
 */
package ru.renremex.gorodpay.features.profile.domain.region.dto

/**
 * Константы с id регионов.
 */
internal object Regions {
    /** ID Москвы. */
    private const val REGION_ID_MSK = 1782355890L

    fun isTroikaAllowed(id: Long?): Boolean {
        return when (id) {
            REGION_ID_MSK -> true
            else -> false
        }
    }
}
