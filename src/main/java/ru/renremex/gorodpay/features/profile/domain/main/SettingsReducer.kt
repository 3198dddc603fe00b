/*
 * Applies Result messages to the settings State. Each result replaces only the fields it names,
 * using copy, and leaves all other fields as they were.
 */
package ru.renremex.gorodpay.features.profile.domain.main

import com.arkivanov.mvikotlin.core.store.Reducer

internal class SettingsReducer : Reducer<SettingsStore.State, SettingsStore.Result> {

    /**
     * UserMunicipalityUpdated changes only two fields inside the existing userInfo.
     * UpdateUserSettings replaces userInfo entirely and also sets errorState to null, so a
     * successful settings update clears any error being shown.
     */
    override fun SettingsStore.State.reduce(result: SettingsStore.Result): SettingsStore.State =
        when (result) {
            is SettingsStore.Result.UpdateScreenState -> copy(screenState = result.state)
            is SettingsStore.Result.UpdateDeleteButtonState -> copy(deleteButtonState = result.state)
            is SettingsStore.Result.UserMunicipalityUpdated -> copy(
                userInfo = userInfo.copy(
                    municipalityId = result.municipalityId,
                    municipalityName = result.municipalityName
                )
            )

            is SettingsStore.Result.UpdateUserPhone -> copy(phone = result.phone)
            is SettingsStore.Result.UpdateUserSettings -> copy(userInfo = result.settings, errorState = null)
            is SettingsStore.Result.UpdateErrorState -> copy(errorState = result.state)
            is SettingsStore.Result.UpdateBaseUrlType -> copy(baseUrlType = result.type)
            is SettingsStore.Result.UpdatePushEnabledOnDevice -> copy(isPushEnabledOnDevice = result.isEnabled)
        }
}
