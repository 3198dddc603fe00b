/*
 * Parcelable description of a bottom sheet listing actions. It holds a request code, a data key,
 * an optional title and caption, a close-button flag and an arbitrary parcelable payload. The
 * parcel is read back by position, so writeToParcel and CREATOR.createFromParcel must keep exactly
 * the same field order.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class ActionBottomSheetModel(
    val actions: List<ActionModel>,
    val requestCode: Int,
    val dataKey: String,
    val title: ResourceString? = null,
    val caption: ResourceString? = null,
    val closeButtonVisible: Boolean = false,
    val payload: Parcelable? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is written as a count followed by each ActionModel's raw fields, with no class
        // names, so the reader must call ActionModel.createFromParcel exactly that many times.
        parcel.writeInt(actions.size)
        actions.forEach { action ->
            action.writeToParcel(parcel, flags)
        }
        parcel.writeInt(requestCode)
        parcel.writeString(dataKey)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(caption, flags)
        // The boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if(closeButtonVisible) 1 else 0)
        parcel.writeParcelable(payload, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ActionBottomSheetModel> {
        override fun createFromParcel(parcel: Parcel): ActionBottomSheetModel {
            val actions = mutableListOf<ActionModel>()

            val size = parcel.readInt()

            // Exactly the counted number of actions is read, so a count of zero yields an empty
            // list.
            repeat(size) {
                actions.add(ActionModel.createFromParcel(parcel))
            }

            return ActionBottomSheetModel(
                actions,
                requestCode = parcel.readInt(),
                dataKey = parcel.readString()!!,
                title = parcel.readParcelable(ActionBottomSheetModel::class.java.classLoader),
                caption = parcel.readParcelable(ActionBottomSheetModel::class.java.classLoader),
                closeButtonVisible = parcel.readInt() != 0,
                payload = parcel.readParcelable(ActionBottomSheetModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ActionBottomSheetModel?> = arrayOfNulls(size)
    }
}
