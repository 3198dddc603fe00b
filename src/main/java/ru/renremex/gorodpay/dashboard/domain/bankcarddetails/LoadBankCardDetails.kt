/*
 * Launches the card, settings and solvency loads as child coroutines of the receiver scope and
 * hands the Deferred handles back through Ref.ObjectRef holders, so the caller can await them
 * later. The function awaits nothing and returns at once.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.renremex.gorodpay.cards.data.bankcards.dto.TicketSolvencyUnitResponse
import ru.renremex.gorodpay.cards.data.common.dto.CardsResponse
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitiesSettings

// Starts the card, settings and (optionally) solvency requests in parallel
internal fun CoroutineScope.loadBankCardDetails(
    bankCardDetailsExecutor: BankCardDetailsExecutor,
    cardId: String,
    cardsInfoDeferred: Ref.ObjectRef<Deferred<CardsResponse>?>,
    municipalitiesSettingsDeferred: Ref.ObjectRef<Deferred<MunicipalitiesSettings>?>,
    ticketSolvencyUnits: Ref.ObjectRef<Deferred<List<TicketSolvencyUnitResponse>>?>,
    needLoadTicketSolvencyUnits: Boolean
) {
    cardsInfoDeferred.element = async { bankCardDetailsExecutor.loadCardsInfo() }
    municipalitiesSettingsDeferred.element =
        async { bankCardDetailsExecutor.loadMunicipalitiesSettings() }
    // When solvency units aren't needed, the holder gets null, so callers must null-check it
    // before awaiting.
    ticketSolvencyUnits.element = if (needLoadTicketSolvencyUnits) {
        async { bankCardDetailsExecutor.loadTicketSolvencyUnits(cardId) }
    } else {
        null
    }
}
