package ru.renremex.gorodpay.trainticket.data.timetable

import javax.inject.Inject
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.keyed.KeyedFetcher
import me.aartikov.replica.keyed.KeyedPhysicalReplica
import me.aartikov.replica.keyed.KeyedReplicaSettings
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.trainticket.data.TrainTicketService
import ru.renremex.gorodpay.trainticket.domain.dto.BuyTicket
import ru.renremex.gorodpay.trainticket.domain.dto.TimeTableQuery
import kotlin.time.Duration.Companion.hours

class TimeTableRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: TrainTicketService
) : TimeTableRepository {

    override fun getTimeTableTicketsReplica() = timeTableTicketsReplica
    /**
     * At most two query keys are kept at once, and a loaded list counts as stale one hour after it
     * was fetched.
     */
    private val timeTableTicketsReplica: KeyedPhysicalReplica<TimeTableQuery, List<BuyTicket>> =
        replicaClient.createKeyedReplica(
            "time table data",
            { stationInfo -> "timeTableQuery = $stationInfo" },
            KeyedReplicaSettings(maxCount = 2),
            { ReplicaSettings(staleTime = 1.hours) },
            fetcher = KeyedFetcher {
                // Both stations must be set in the query, because a missing one throws here.
                val fromStation = it.stationInfo.fromStation!!
                val toStation = it.stationInfo.toStation!!
                // When both ends are the same station, the fetcher returns an empty list without
                // calling the service.
                if (toStation.id == fromStation.id) {
                    return@KeyedFetcher listOf()
                }
                service.getTrainPricing(
                    fromStation = fromStation.id.value,
                    toStation = toStation.id.value,
                    dispatchDate = it.dispatchDate.toString()
                ).toDomain()
            }
        )
}
