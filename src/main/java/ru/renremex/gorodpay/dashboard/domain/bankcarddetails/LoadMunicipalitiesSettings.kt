/*
 * Returns municipalities settings fetched from the executor's repository, unchanged, suspending
 * until the repository answers.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitiesSettings

internal suspend fun BankCardDetailsExecutor.loadMunicipalitiesSettings(): MunicipalitiesSettings {
    return municipalitiesSettingsRepository.getMunicipalitiesSettings()
}
