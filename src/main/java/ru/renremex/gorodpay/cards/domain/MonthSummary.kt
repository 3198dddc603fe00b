/*
 * Summarises a month of trips, the total cost and ride counts per transport type, and parcels them
 * as the trip count, then the Amount, then the map as a size followed by name/value pairs.
 * Builds the localized card subtitle from a month's trip summary: a plural ride-count resource
 * whose format arguments are the current month name and a cost phrase. toCardDescription handles
 * null summaries and empty cards before delegating to getCardDescription. toCardDescriptionGpb
 * always includes the cost and puts the month before it.
 */
package ru.renremex.gorodpay.cards.domain

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.getInMonthByNumberResource

data class MonthSummary(
    val tripCount: Int = 0,
    val costTotal: Amount = Amount(),
    val ridesCountsByTypes: Map<TransportFlowType, String> = mapOf()
) : Parcelable {
    /**
     * True only when every field still matches its default: zero trips, zero cost and no per-type
     * counts.
     */
    fun isEmpty(): Boolean =
        tripCount == 0 && costTotal.isZero && ridesCountsByTypes.isEmpty()

    /**
     * The opposite of isEmpty: true once any trip, cost or per-type count is present.
     */
    fun isNotEmpty(): Boolean = !isEmpty()


    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        tripCount = parcel.readInt(),
        costTotal = parcel.readParcelable<Amount>(MonthSummary::class.java.classLoader)!!,
        ridesCountsByTypes = mutableMapOf<TransportFlowType, String?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Keys are rebuilt from enum names with valueOf, so the reader must know every
                // name the writer used.
                put(TransportFlowType.valueOf(parcel.readString()!!), parcel.readString())
            }
        }.toMap() as Map<TransportFlowType, String>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tripCount)
        parcel.writeParcelable(costTotal, flags)
        parcel.writeInt(ridesCountsByTypes.size)
        // A one-entry map writes 1, then the key's name followed by its value.
        ridesCountsByTypes.forEach {
            parcel.writeString(it.key.name)
            parcel.writeString(it.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonthSummary> {
        override fun createFromParcel(parcel: Parcel): MonthSummary {
            return MonthSummary(parcel)
        }

        override fun newArray(size: Int): Array<MonthSummary?> {
            return arrayOfNulls(size)
        }
    }
}

fun MonthSummary?.toCardDescription(
    isVirtualCard: Boolean,
    isEmptyCard: Boolean,
    isCostFirst: Boolean = false
): ResourceString {
    // An empty card short-circuits to the virtual card label, even when isVirtualCard is false.
    return if (isEmptyCard) {
        ResourceString.Res(R.string.virtual_card)
    } else {
        getCardDescription(
            amount = this?.costTotal ?: Amount(),
            tripCount = this?.tripCount ?: 0,
            isVirtualCard = isVirtualCard,
            isCostFirst = isCostFirst,
        )
    }
}


fun getCardDescription(
    amount: Amount,
    tripCount: Int,
    isVirtualCard: Boolean,
    isCostFirst: Boolean = false
): ResourceString {
    val descriptionList = mutableListOf<ResourceString>()
    // The month always comes from the system clock, not from the summary.
    val currentMonth = LocalDateTime.now().month
    val currentMonthName = getInMonthByNumberResource(currentMonth, withPrefix = true)
    val monthCost: ResourceString = if (isVirtualCard) {
        // Virtual cards still get a raw placeholder, so the argument list keeps two entries in
        // either order.
        ResourceString.Raw("")
    } else {
        ResourceString.Res(
            R.string.cost_prefix,
            listOf(amount.currencyValueString),
        )
    }

    // This order decides which argument the plural pattern sees first; for 3 trips with
    // isCostFirst false, the arguments are the month name, then the cost phrase.
    if (isCostFirst) {
        descriptionList.addAll(listOf(monthCost, currentMonthName))
    } else {
        descriptionList.addAll(listOf(currentMonthName, monthCost))
    }

    return ResourceString.Quantity(
        R.plurals.month_rides_count_plurals,
        tripCount,
        descriptionList
    )
}


fun MonthSummary?.toCardDescriptionGpb(): ResourceString {
    val descriptionList = mutableListOf<ResourceString>()
    val currentMonth = LocalDateTime.now().month
    val currentMonthName = getInMonthByNumberResource(currentMonth, withPrefix = true)
    descriptionList.addAll(
        listOf(
            currentMonthName,
            ResourceString.Res(
                R.string.cost_prefix,
                listOf((this?.costTotal ?: Amount()).currencyValueString),
            )
        )
    )
    return ResourceString.Quantity(
        R.plurals.month_rides_count_plurals,
        this?.tripCount ?: 0,
        descriptionList
    )
}
