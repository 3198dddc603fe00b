/*
 * Holds one public-transport line from route details and flattens it into an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Each
 * nullable value gets a 0/1 presence flag in front of it.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.internaldto

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.features.map.domain.dto.TransportType

data class TransportInfo(
    val names: List<String>,
    val type: TransportType,
    val color: Int?,
    val suggestedNumbers: List<Int>?,
    val suggestedNumberText: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransportInfo> {
        override fun createFromParcel(parcel: Parcel): TransportInfo {
            return TransportInfo(
                parcel.createStringArrayList()!!,
                TransportType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) {
                    val n = parcel.readInt()
                    List(n) { parcel.readInt() }
                } else null,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TransportInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeStringList(names)
            writeString(type.name)
            if (color == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(color)
            }
            if (suggestedNumbers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(suggestedNumbers.size)
                suggestedNumbers.forEach { writeInt(it) }
            }
            // The text is written last with no flag, since readString can return null by itself.
            writeString(suggestedNumberText)
        }
    }
}
