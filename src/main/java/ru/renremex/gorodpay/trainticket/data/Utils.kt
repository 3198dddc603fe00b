/*
 * Maps the backend's wagon and train type strings onto domain values, matching them
 * case-sensitively. A null or unrecognised wagon string becomes WagonType.Unknown.
 */
package ru.renremex.gorodpay.trainticket.data

import ru.renremex.gorodpay.trainticket.domain.dto.TrainType
import ru.renremex.gorodpay.trainticket.domain.dto.WagonType

fun String?.toWagonTypeDomain(): WagonType {
    return when (this) {
        "Luxury" -> WagonType.Luxury
        "Shared" -> WagonType.Shared
        "ReservedSeat" -> WagonType.ReservedSeat
        "Soft" -> WagonType.Soft
        "Compartment" -> WagonType.Compartment
        "Baggage" -> WagonType.Baggage
        "Sedentary" -> WagonType.Sedentary
        else -> WagonType.Unknown
    }
}

/**
 * The receiver here is non-null, and every unmatched string falls back to CommonTrain; for
 * example, "lastochkatrain" in lower case maps to CommonTrain.
 */
fun String.toTrainTypeDomain(): TrainType {
    return when (this) {
        "LastochkaTrain" -> TrainType.LastochkaTrain
        "FinistTrain" -> TrainType.FinistTrain
        "CommonTrain" -> TrainType.CommonTrain
        else -> TrainType.CommonTrain
    }
}
