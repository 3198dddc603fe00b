/*
 * Carries the request and result keys, title and optional preset date for a date-time bottom sheet
 * through a Parcel, so it can travel in a Bundle. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them: two strings, the title parcelable, then the date as
 * a serializable.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class DateTimeBottomSheetModel(
    val requestKey: String,
    val resultDataKey: String,
    val title: ResourceString,
    val presetDate: Date?
) : Parcelable {

    /**
     * Throws if either key or the title comes back null, while a null presetDate is read back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        requestKey = requireNotNull(parcel.readString()),
        resultDataKey = requireNotNull(parcel.readString()),
        title = requireNotNull(parcel.readParcelable(DateTimeBottomSheetModel::class.java.classLoader)),
        presetDate = parcel.readSerializable() as Date?,
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestKey)
        dest.writeString(resultDataKey)
        dest.writeParcelable(title, flags)
        // Written last, so it must also stay the last value read in the Parcel constructor.
        dest.writeSerializable(presetDate)
    }

    companion object CREATOR : Parcelable.Creator<DateTimeBottomSheetModel> {
        override fun createFromParcel(parcel: Parcel): DateTimeBottomSheetModel {
            return DateTimeBottomSheetModel(parcel)
        }

        override fun newArray(size: Int): Array<DateTimeBottomSheetModel?> {
            return arrayOfNulls(size)
        }
    }


}
