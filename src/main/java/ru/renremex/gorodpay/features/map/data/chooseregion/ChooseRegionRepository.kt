/*
 * Exposes cached region data: one replica for the full region list and a keyed replica holding
 * search results per query string.
 */
package ru.renremex.gorodpay.features.map.data.chooseregion

import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.single.PhysicalReplica
import ru.renremex.gorodpay.features.map.domain.dto.Region

interface ChooseRegionRepository {

    val regionsReplica: PhysicalReplica<List<Region>>

    val searchRegionsReplica: KeyedReplica<String, List<Region>>

}
