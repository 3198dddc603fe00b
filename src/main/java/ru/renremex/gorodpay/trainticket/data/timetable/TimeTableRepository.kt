/*
 * Exposes timetable tickets as a keyed replica, so each timetable query gets its own cached,
 * refreshable ticket list.
 */
package ru.renremex.gorodpay.trainticket.data.timetable

import me.aartikov.replica.keyed.KeyedReplica
import ru.renremex.gorodpay.trainticket.domain.dto.BuyTicket
import ru.renremex.gorodpay.trainticket.domain.dto.TimeTableQuery

interface TimeTableRepository {
    fun getTimeTableTicketsReplica(): KeyedReplica<TimeTableQuery, List<BuyTicket>>
}
