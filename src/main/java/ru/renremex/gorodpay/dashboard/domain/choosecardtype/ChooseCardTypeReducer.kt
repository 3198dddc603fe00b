/*
 * Applies store results to the choose-card-type state, and each result replaces only the fields it
 * carries.
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype

import com.arkivanov.mvikotlin.core.store.Reducer

internal class ChooseCardTypeReducer : Reducer<ChooseCardTypeStore.State, ChooseCardTypeStore.Result> {

    /**
     * The when has no else branch, so a new Result subtype will not compile until a branch is
     * added here. MunicipalitySettingsUpdate is the only result that sets two fields at once.
     */
    override fun ChooseCardTypeStore.State.reduce(result: ChooseCardTypeStore.Result): ChooseCardTypeStore.State {
        return when (result) {
            is ChooseCardTypeStore.Result.MunicipalitySettingsUpdate -> copy(
                municipalitySetting = result.municipalitySetting,
                municipalityTransportCardSettings = result.municipalityTransportCardSettings,
            )
            is ChooseCardTypeStore.Result.AddCardLoadingStateUpdated -> copy(screenState = result.state)
            is ChooseCardTypeStore.Result.OtherMunicipalitiesSettingsUpdate -> copy(otherMunicipalitiesSettings = result.municipalitiesSettings)
            is ChooseCardTypeStore.Result.TransportCardSettingsUpdate -> copy(transportCardsSettings = result.transportCardSettings)
        }
    }
}
