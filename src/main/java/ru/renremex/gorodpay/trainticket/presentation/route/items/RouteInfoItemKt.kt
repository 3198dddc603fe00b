/*
 * Converts a TicketInfo into the header item of the route list. It builds the title, the train
 * label, the highlight word and the times as ResourceString values, which populate resolves later
 * with a context.
 */
@file:JvmName("RouteInfoItemKt")

package ru.renremex.gorodpay.trainticket.presentation.route.items

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TrainType

fun TicketInfo.toStationInfoItem(): RouterInfoItem {
    // Both stations are needed for the from-to title; if either one is null, the title is an empty
    // raw string.
    val title = if (stationInfo.fromStation != null && stationInfo.toStation != null) {
        ResourceString.DoubleMask(
            resId = R.string.timetable_from_to,
            firstArg = stationInfo.fromStation.name,
            secondArg = stationInfo.toStation.name
        )
    } else {
        ResourceString.Raw("")
    }

    // Lastochka and Finist trains use a formatted resource that takes the number and the type
    // name. Other types are joined as type name, a space, then the number, so type Foo with number
    // 123 gives "Foo 123".
    val fullTrainName = when (trainType) {
        TrainType.LastochkaTrain,
        TrainType.FinistTrain ->
            ResourceString.DoubleMask(
                resId = R.string.train_type_devinder_with_train,
                firstArg = trainNumber,
                secondArg = trainType.typeName
            )

        else -> {
            ResourceString.Raw("${trainType.typeName} $trainNumber")
        }
    }

    // Only those two types get a highlight, and it is the type name, which populate colours inside
    // the full train name.
    val highlightText = when (trainType) {
        TrainType.LastochkaTrain, TrainType.FinistTrain -> {
            trainType.typeName
        }

        else -> null
    }

    // A null result from toCustomFormat becomes an empty string. The arrival time is shown through
    // toString, unformatted.
    return RouterInfoItem(
        name = title,
        trainFullName = fullTrainName,
        textToHighlight = highlightText,
        dispatchDate = ResourceString.Raw(
            dispatchDate.toCustomFormat("d MMMM yyyy") ?: ""
        ),
        dispatchTime = ResourceString.Raw(
            dispatchTime.toCustomFormat("HH:mm")
                ?: ""
        ),
        arrivalTime = ResourceString.Raw(arrivalTime.toString())
    )
}
