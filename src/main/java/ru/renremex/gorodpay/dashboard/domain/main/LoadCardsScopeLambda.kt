/*
 * Starts two async loads and hands their Deferred handles back through shared Ref.ObjectRef
 * holders, which the caller can read and await after invoke returns; fresh goes to both
 * repositories unchanged.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import ru.renremex.gorodpay.cards.data.common.dto.CardsResponse
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitiesSettings

// Starts loading cards and municipality settings in parallel within the given scope.
internal class LoadCardsScopeLambda(
    private val cardsInfoAsync: Ref.ObjectRef<Deferred<CardsResponse>>,
    private val municipalitiesSettings: Ref.ObjectRef<Deferred<MunicipalitiesSettings>>,
    private val executor: DashboardExecutor,
    private val fresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // async returns at once, so invoke does not wait; both loads live in the given scope.
        cardsInfoAsync.element = scope.async {
            executor.cardsRepository.getCards(fresh)
        }
        municipalitiesSettings.element = scope.async {
            executor.municipalitiesSettingsRepository.getMunicipalitiesSettings(fresh)
        }
    }
}
