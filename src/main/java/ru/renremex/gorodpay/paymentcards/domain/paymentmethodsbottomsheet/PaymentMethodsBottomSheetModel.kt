/*
 * Carries the inputs of a payment-methods bottom sheet across Android Parcel boundaries: a request
 * code, a data key, the selected payment id, the offered payment types and an optional alert
 * banner. writeToParcel and the private Parcel constructor must handle the fields in the same
 * order, and CREATOR lets the framework rebuild the object through that constructor.
 */
package ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

class PaymentMethodsBottomSheetModel(
    val requestCode: Int = 0,
    val dataKey: String = "",
    val currentPaymentId: String?,
    val availablePaymentTypes: List<PaymentType>,
    val isShowAlertBanner : Boolean = false,
    val alertTitle : ResourceString? = null,
    val alertText : ResourceString? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. dataKey is non-null, so it is
     * always written as a real string, and the !! holds for parcels this class produced.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<PaymentType>().also {
            // The list is stored as a count followed by that many items; for example, two payment
            // types are written as 2 and then two parcelables.
            val length = parcel.readInt()
            for (i in 0 until length) {
                val item =
                    parcel.readParcelable<PaymentType>(
                        PaymentMethodsBottomSheetModel::class.java.classLoader
                    )
                // Null items are skipped, so the restored list can be shorter than the stored
                // count.
                if (item != null) it.add(
                    item
                )
            }
        },
        parcel.readInt() != 0,
        parcel.readParcelable(PaymentMethodsBottomSheetModel::class.java.classLoader),
        parcel.readParcelable(PaymentMethodsBottomSheetModel::class.java.classLoader)
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requestCode)
        parcel.writeString(dataKey)
        parcel.writeString(currentPaymentId)
        parcel.writeInt(availablePaymentTypes.size)
        availablePaymentTypes.forEach { parcel.writeParcelable(it, flags) }
        // Booleans go out as 1 or 0, and the constructor reads any nonzero value as true.
        parcel.writeInt(if (isShowAlertBanner) 1 else 0)
        parcel.writeParcelable(alertTitle, flags)
        parcel.writeParcelable(alertText, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentMethodsBottomSheetModel> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodsBottomSheetModel {
            return PaymentMethodsBottomSheetModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodsBottomSheetModel?> {
            return arrayOfNulls(size)
        }
    }
}
