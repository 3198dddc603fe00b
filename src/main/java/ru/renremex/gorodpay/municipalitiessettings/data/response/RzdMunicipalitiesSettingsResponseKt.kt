package ru.renremex.gorodpay.municipalitiessettings.data.response

import ru.renremex.gorodpay.core.domain.model.paymentmodel.toDomain
import ru.renremex.gorodpay.municipalitiessettings.domain.RzdMunicipalitiesSettings

fun RzdMunicipalitiesSettingsResponse.toDomain(): RzdMunicipalitiesSettings =
    this.run {
        RzdMunicipalitiesSettings(
            enabled = enabled,
            paymentTypes = paymentTypes.mapNotNull { paymentType -> paymentType.toDomain() }
        )
    }
