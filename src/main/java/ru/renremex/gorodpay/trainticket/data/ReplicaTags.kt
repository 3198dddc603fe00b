/*
 * Marker tag for replicas that hold the user's ticket data.
 */
package ru.renremex.gorodpay.trainticket.data

import me.aartikov.replica.common.ReplicaTag

object ReplicaTags {
    object UserTicketsData : ReplicaTag
}
