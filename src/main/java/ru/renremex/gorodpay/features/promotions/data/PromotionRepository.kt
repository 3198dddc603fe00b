/*
 * Source of promotion pages, loaded and cached per Long key.
 */
package ru.renremex.gorodpay.features.promotions.data

import me.aartikov.replica.keyed_paged.KeyedPagedReplica
import ru.renremex.gorodpay.features.promotions.domain.Promotion

interface PromotionRepository {

    val promotionsReplica: KeyedPagedReplica<Long, List<Promotion>>
}
