/*
 * Describes a confirmation bottom sheet, with its texts, button styles and close-icon visibility,
 * and flattens it to a Parcel for passing between screens. writeToParcel and the Parcel
 * constructor must stay in lockstep: the nullable request code as a flag plus a value, four
 * ResourceString parcelables, each button style through its own enum writer, and the boolean as an
 * int. Adding or reordering a field on one side only shifts every later read.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class GpbConfirmBottomSheetModel(
    val requestCode: Int? = null,
    val title: ResourceString,
    val subtitle: ResourceString? = null,
    val positiveButtonText: ResourceString? = null,
    val negativeButtonText: ResourceString? = null,
    val positiveButtonStyle: GpbConfirmPositiveButtonStyle = GpbConfirmPositiveButtonStyle.GPB_PRIMARY,
    val negativeButtonStyle: GpbConfirmNegativeButtonStyle = GpbConfirmNegativeButtonStyle.GPB_SECONDARY,
    val closeIconVisible: Boolean = true
) : Parcelable {

    constructor(parcel: Parcel) : this(
        // A leading 0 marks a missing request code
        requestCode = if (parcel.readInt() == 0) null else parcel.readInt(),
        title = parcel.readParcelable(GpbConfirmBottomSheetModel::class.java.classLoader)!!,
        subtitle = parcel.readParcelable(GpbConfirmBottomSheetModel::class.java.classLoader),
        positiveButtonText = parcel.readParcelable(GpbConfirmBottomSheetModel::class.java.classLoader),
        negativeButtonText = parcel.readParcelable(GpbConfirmBottomSheetModel::class.java.classLoader),
        positiveButtonStyle = GpbConfirmPositiveButtonStyle.CREATOR.createFromParcel(parcel),
        negativeButtonStyle = GpbConfirmNegativeButtonStyle.CREATOR.createFromParcel(parcel),
        closeIconVisible = parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (requestCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requestCode)
        }
        dest.writeParcelable(title, flags)
        dest.writeParcelable(subtitle, flags)
        dest.writeParcelable(positiveButtonText, flags)
        dest.writeParcelable(negativeButtonText, flags)
        positiveButtonStyle.writeToParcel(dest, flags);
        negativeButtonStyle.writeToParcel(dest, flags);
        // Any nonzero int reads back as true, so 1 and 0 map straight onto the flag.
        dest.writeInt(if (closeIconVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GpbConfirmBottomSheetModel> {
        override fun createFromParcel(parcel: Parcel): GpbConfirmBottomSheetModel {
            return GpbConfirmBottomSheetModel(parcel)
        }

        override fun newArray(size: Int): Array<GpbConfirmBottomSheetModel?> {
            return arrayOfNulls(size)
        }
    }


}
