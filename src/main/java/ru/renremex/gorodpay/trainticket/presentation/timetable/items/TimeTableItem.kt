/*
 * Row model that pairs timetable data with a selection flag; data class equality covers both
 * fields when contents are compared.
 * Turns a BuyTicket into the display model of one timetable row. toTimeTableItem pairs the row
 * data with a selected flag. toTimeTableItemData builds every visible text as a ResourceString, so
 * the text is resolved later against a context. Times use HH:mm, and the countdown and travel-time
 * templates are chosen by which parts are present.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable.items

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.BuyTicket
import ru.renremex.gorodpay.trainticket.domain.dto.TrainType

data class TimeTableItem(
    val timeTableItemData: TimeTableItemData,
    val isSelected: Boolean = false
) : BaseListItem {

    override val itemId: Long get() = super.itemId

    override val type: Int get() = R.layout.item_timetable
}

/**
 * Selection is matched by id only, so a different BuyTicket instance with the same id still marks
 * this row as selected.
 */
fun BuyTicket.toTimeTableItem(selectedTicket: BuyTicket?) =
    TimeTableItem(
        timeTableItemData = toTimeTableItemData(),
        isSelected = id == selectedTicket?.id,
    )


private fun BuyTicket.toTimeTableItemData(): TimeTableItemData {
    var timeBeforeArrivalData: ResourceString? = null

    // Days take priority. With daysBeforeArrival = 2 the plural days text is used and
    // timeBeforeArrival is ignored. With neither value set, the row gets no countdown.
    when {
        daysBeforeArrival != null -> {
            timeBeforeArrivalData = ResourceString.MaskPlural(
                stringResId = R.string.timetable_thoughs,
                pluralsResId = R.plurals.timetable_days,
                count = daysBeforeArrival,
                arg = daysBeforeArrival,
            )
        }

        timeBeforeArrival != null -> {
            timeBeforeArrivalData = when {
                // For 1 h 5 min, the hour-and-minutes template gets "1" and "5"; for 0 h 40 min,
                // only "40" goes to the minutes template. These arguments are strings, while
                // onWayTime below passes its numbers as they are.
                timeBeforeArrival!!.hour > 0 -> ResourceString.DoubleMask(
                    resId = R.string.timetable_after_hour_minutes,
                    firstArg = timeBeforeArrival!!.hour.toString(),
                    secondArg = timeBeforeArrival!!.minute.toString(),
                )

                else -> ResourceString.Mask(
                    resId = R.string.timetable_after_minutes,
                    arg = timeBeforeArrival!!.minute.toString(),
                )
            }
        }

        else -> timeBeforeArrivalData = null
    }

    return TimeTableItemData(
        id = this.id,
        dispatchTime = ResourceString.Raw(info.dispatchTime.toCustomFormat("HH:mm").orEmpty()),
        arrivalTime = ResourceString.Raw(info.arrivalTime.toCustomFormat("HH:mm").orEmpty()),
        ticketPrice = ResourceString.Raw(info.price.spacedCurrencyValueString),
        willArriveIn = timeBeforeArrivalData,
        name = when {
            // Both stations must be present; if either is missing, the name is empty text.
            info.stationInfo.fromStation != null && info.stationInfo.toStation != null -> ResourceString.DoubleMask(
                resId = R.string.timetable_from_to,
                firstArg = info.stationInfo.fromStation!!.name,
                secondArg = info.stationInfo.toStation!!.name
            )

            else -> ResourceString.Raw("")
        },
        onWayTime = when {
            info.onWayTime != null -> {
                // Hour 0 shows minutes only, so 0 h 45 min gives 45. Any other hour, such as 2 h
                // 10 min, fills both arguments.
                when (info.onWayTime!!.hour) {
                    0 -> ResourceString.Mask(
                        resId = R.string.timetable_on_the_way_minutes,
                        arg = info.onWayTime!!.minute,
                    )

                    else -> ResourceString.DoubleMask(
                        resId = R.string.timetable_on_the_way_hour_minutes,
                        firstArg = info.onWayTime!!.hour,
                        secondArg = info.onWayTime!!.minute
                    )
                }
            }

            else -> null
        },
        trainName = ResourceString.DoubleMask(
            resId = R.string.train_type_devinder_with_train,
            firstArg = info.trainNumber,
            secondArg = info.trainType.typeName,
        ),
        textToHighlight = info.trainType.typeName,
        isDefaultTextHighlight = info.trainType == TrainType.CommonTrain,
        isOutDated = info.isOutdated,
    )
}
