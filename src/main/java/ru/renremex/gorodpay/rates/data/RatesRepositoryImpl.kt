/*
 * Exposes two cached, keyed data sources for ticket purchasing, both built on the shared
 * ReplicaClient. Each replica calls a network service when a key's data is missing or older than
 * fifteen minutes, keeps at most ten keys, and maps responses to domain objects before caching
 * them.
 */
package ru.renremex.gorodpay.rates.data

import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.keyed.KeyedReplicaSettings
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService
import ru.renremex.gorodpay.cards.data.bankcards.dto.toDomain
import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.cards.domain.bankcards.RateKey
import ru.renremex.gorodpay.cards.domain.bankcards.toRateKey
import ru.renremex.gorodpay.rates.data.dto.toDomain
import ru.renremex.gorodpay.rates.domain.main.dto.PrepayTicketsKey
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.dto.ActiveProductInfo
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.dto.ProductInfoKey

internal class RatesRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val bankCardservice: BankCardsService,
    private val ratesService: RatesService
) : RatesRepository {

    /**
     * Caches the purchasable prepaid tickets for each card id and card type, grouped by rate key;
     * the second lambda only builds each key's display name. groupBy keeps encounter order, so the
     * map's groups follow the first ticket seen for each rate key.
     */
    override val prepayTicketsReplica: KeyedReplica<PrepayTicketsKey, Map<RateKey, List<PrepayTicketForPurchaseInfo>>> =
        replicaClient.createKeyedReplica(
            "prepay tickets",
            { "cardId = ${it.cardId}, cardType = ${it.cardType}" },
            KeyedReplicaSettings(10),
            { ReplicaSettings(staleTime = 15.minutes) },
        ) { key ->
            val response = bankCardservice.getPrepayTickets(key.cardId, key.cardType)
            // Local cards are offered privilege tickets only
            if (key.cardType == "LocalCard") {
                // For example, two privilege tickets that map to the same rate key become one map
                // entry whose list holds both, in response order.
                response.privilegePrepaidTickets.toDomain().groupBy { it.toRateKey() }
            } else {
                (response.prepaidTickets.toDomain() + response.privilegePrepaidTickets.toDomain())
                    .groupBy { it.toRateKey() }
            }
        }

    /**
     * Caches the active product details for one prepaid ticket on one card; all three key fields
     * go into the request, but only the ticket id appears in the child's name.
     */
    override val activeProductInfoReplica: KeyedReplica<ProductInfoKey, ActiveProductInfo> =
        replicaClient.createKeyedReplica(
            "active product info",
            { "query = ${it.prepayTicketId}" },
            KeyedReplicaSettings(10),
            { ReplicaSettings(staleTime = 15.minutes) },
        ) { key ->
            ratesService.getActiveProductInfo(
                cardId = key.cardId,
                cardType = key.cardType,
                prepaidTicketId = key.prepayTicketId
            ).toDomain()
        }
}
