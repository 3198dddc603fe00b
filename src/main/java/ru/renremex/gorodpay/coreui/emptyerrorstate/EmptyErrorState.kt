/*
 * Describes what an empty or error placeholder shows: an image and its size, an optional title,
 * text and button label, their colors, and which layout variant to use. It is written to and read
 * from a Parcel by hand, so the write order and the read order must stay in step.
 */
package ru.renremex.gorodpay.coreui.emptyerrorstate

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.R

data class EmptyErrorState(
    val image: Int,
    val imageSize: ImageSize,
    val title: ResourceString? = null,
    val titleColor: Int = R.color.gpb_text_primary,
    val text: ResourceString? = null,
    val textColor: Int = R.color.gpb_text_secondary,
    val buttonText: ResourceString? = null,
    val viewType: EmptyErrorStateType,
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; both enums travel by name,
     * so valueOf throws if a name is missing or unknown.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        ImageSize.valueOf(parcel.readString()!!),
        parcel.readParcelable(EmptyErrorState::class.java.classLoader),
        parcel.readInt(),
        parcel.readParcelable(EmptyErrorState::class.java.classLoader),
        parcel.readInt(),
        parcel.readParcelable(EmptyErrorState::class.java.classLoader),
        EmptyErrorStateType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(image)
        parcel.writeString(imageSize.name)
        parcel.writeParcelable(title, flags)
        parcel.writeInt(titleColor)
        parcel.writeParcelable(text, flags)
        parcel.writeInt(textColor)
        parcel.writeParcelable(buttonText, flags)
        parcel.writeString(viewType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmptyErrorState> {
        override fun createFromParcel(parcel: Parcel): EmptyErrorState {
            return EmptyErrorState(parcel)
        }

        override fun newArray(size: Int): Array<EmptyErrorState?> {
            return arrayOfNulls(size)
        }
    }
}
