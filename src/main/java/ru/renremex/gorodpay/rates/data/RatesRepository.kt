/*
 * Declares the rates data source as two keyed replicas, each holding a separately loaded and
 * cached value per key.
 */
package ru.renremex.gorodpay.rates.data

import me.aartikov.replica.keyed.KeyedReplica

import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.cards.domain.bankcards.RateKey
import ru.renremex.gorodpay.rates.domain.main.dto.PrepayTicketsKey
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.dto.ActiveProductInfo
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.dto.ProductInfoKey

interface RatesRepository {

    /**
     * For each key, maps each RateKey to the prepaid tickets on sale under that rate.
     */
    val prepayTicketsReplica: KeyedReplica<PrepayTicketsKey, Map<RateKey, List<PrepayTicketForPurchaseInfo>>>

    val activeProductInfoReplica: KeyedReplica<ProductInfoKey, ActiveProductInfo>

}
