package ru.renremex.gorodpay.municipalitiessettings.data.response

import ru.renremex.gorodpay.core.domain.model.paymentmodel.toDomain
import ru.renremex.gorodpay.municipalitiessettings.domain.QrCodeMunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider

fun QrCodeMunicipalitiesSettingsResponse.toDomain(): QrCodeMunicipalitiesSettings =
    this.run {
        QrCodeMunicipalitiesSettings(
            enabled = enabled,
            paymentTypes = paymentTypes.mapNotNull { paymentType -> paymentType.toDomain() },
            isManualInputEnabled = isManualInputEnabled,
            qrProvider = run {
                // Only the exact string "Nspk" gives Nspk. Null, "Tps", "nspk" or any other value
                // gives Tps.
                qrProvider.toQrProvider()
            },
            isQrBoughtByProvider = isQrBoughtByProvider ?: false,
        )
    }

fun String?.toQrProvider() =
    when (this) {
        "Nspk" -> QrProvider.Nspk
        "Tps" -> QrProvider.Tps
        else -> QrProvider.Tps
    }
