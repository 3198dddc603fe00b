/*
 * Builds a domain Municipality from the API response, copying the id unchanged and turning a null
 * name into empty text.
 */
@file:JvmName("MunicipalityKt")

package ru.renremex.gorodpay.core.domain.model.settingsmodel

import ru.renremex.gorodpay.core.data.api.settings.MunicipalityResponse

fun MunicipalityResponse.toFlowModel() = Municipality(
    id = id,
    name = name ?: ""
)
