/*
 * Contract for reading the full municipality list as a suspending call.
 */
package ru.renremex.gorodpay.features.profile.data.region

import ru.renremex.gorodpay.core.data.api.settings.MunicipalityResponse

interface RegionRepository {

    suspend fun getAllMunicipalities(): List<MunicipalityResponse>

}
