/*
 * Holds the input for the card actions screen: its title, the current card name, the available
 * actions, and the key under which the result is returned. It is made Parcelable so it can be
 * passed between screens.
 */
package ru.renremex.gorodpay.cards.domain.cardsactionscreen

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class CardsActionsScreenModel(
    val title: ResourceString,
    val cardName: String,
    val actions: List<ActionModel>,
    val requestKey: String,
) : Parcelable {
    /**
     * Reading must mirror writeToParcel exactly: the title, then the name, then an action count
     * followed by that many actions, then the request key.
     */
    constructor(parcel: Parcel) : this(
        @Suppress("DEPRECATION")
        parcel.readParcelable(CardsActionsScreenModel::class.java.classLoader)!!,
        parcel.readString()!!,
        mutableListOf<ActionModel>().apply {
            // For example, a list of two actions is read back as the count 2 followed by two
            // parcelables. Any null entry or null string fails on !!.
            repeat(times = parcel.readInt()) {
                @Suppress("DEPRECATION")
                add(parcel.readParcelable(CardsActionsScreenModel::class.java.classLoader)!!)
            }
        },
        parcel.readString()!!,
    )

    /**
     * The size is written before the items so the reading constructor knows how many actions to
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeParcelable(title, flags)
            writeString(cardName)
            writeInt(actions.size)
            actions.forEach {
                writeParcelable(it, flags)
            }
            writeString(requestKey)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardsActionsScreenModel> {
        override fun createFromParcel(parcel: Parcel): CardsActionsScreenModel {
            return CardsActionsScreenModel(parcel)
        }

        override fun newArray(size: Int): Array<CardsActionsScreenModel?> {
            return arrayOfNulls(size)
        }
    }
}
