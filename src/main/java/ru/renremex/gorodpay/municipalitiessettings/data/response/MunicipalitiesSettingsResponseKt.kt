package ru.renremex.gorodpay.municipalitiessettings.data.response

import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitiesSettings

fun MunicipalitiesSettingsResponse.toDomain(baseUrl: String): MunicipalitiesSettings {
    val transportCards = transportCardsSettings.map { response ->
        response.toDomain(baseUrl)
    }
    // Item order and count are kept, and an empty list maps to an empty list.
    val transportAreas = municipalitiesSettings.map { response ->
        response.toDomain(baseUrl)
    }
    return MunicipalitiesSettings(
        transportCardSettings = transportCards,
        municipalitiesSettings = transportAreas,
    )
}
