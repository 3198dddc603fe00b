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

    override fun getItemId(): Long = super.getItemId()

    override fun getType(): Int = R.layout.item_timetable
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
                plurals = R.plurals.timetable_days,
                text = R.string.timetable_thoughs,
                quantity = daysBeforeArrival,
                formatArgs = daysBeforeArrival,
            )
        }

        timeBeforeArrival != null -> {
            timeBeforeArrivalData = when {
                // For 1 h 5 min, the hour-and-minutes template gets "1" and "5"; for 0 h 40 min,
                // only "40" goes to the minutes template. These arguments are strings, while
                // onWayTime below passes its numbers as they are.
                timeBeforeArrival!!.hour > 0 -> ResourceString.DoubleMask(
                    text = R.string.timetable_after_hour_minutes,
                    formatArgs1 = timeBeforeArrival!!.hour.toString(),
                    formatArgs2 = timeBeforeArrival!!.minute.toString(),
                )

                else -> ResourceString.Mask(
                    text = R.string.timetable_after_minutes,
                    formatArgs = timeBeforeArrival!!.minute.toString(),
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
                text = R.string.timetable_from_to,
                formatArgs1 = info.stationInfo.fromStation!!.name,
                formatArgs2 = info.stationInfo.toStation!!.name
            )

            else -> ResourceString.Raw("")
        },
        onWayTime = when {
            info.onWayTime != null -> {
                // Hour 0 shows minutes only, so 0 h 45 min gives 45. Any other hour, such as 2 h
                // 10 min, fills both arguments.
                when (info.onWayTime!!.hour) {
                    0 -> ResourceString.Mask(
                        text = R.string.timetable_on_the_way_minutes,
                        formatArgs = info.onWayTime!!.minute,
                    )

                    else -> ResourceString.DoubleMask(
                        text = R.string.timetable_on_the_way_hour_minutes,
                        formatArgs1 = info.onWayTime!!.hour,
                        formatArgs2 = info.onWayTime!!.minute
                    )
                }
            }

            else -> null
        },
        trainName = ResourceString.DoubleMask(
            text = R.string.train_type_devinder_with_train,
            formatArgs1 = info.trainNumber,
            formatArgs2 = info.trainType.typeName,
        ),
        textToHighlight = info.trainType.typeName,
        isDefaultTextHighlight = info.trainType == TrainType.CommonTrain,
        isOutDated = info.isOutdated,
    )
}
