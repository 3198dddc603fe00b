/*
 * Holds an optional title and text for an alert banner row in the payment-methods bottom sheet,
 * and writes them to a Parcel so the item can travel in a Bundle or Intent.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.recycler

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class PaymentAlertBannerBottomSheetItem(
	val title: ResourceString?,
	val text: ResourceString?,
) : Parcelable {

	/**
	 * Title is written before text, and createFromParcel reads them back in that same order, so
	 * changing the order on one side alone would swap the two values.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(title, flags)
		parcel.writeParcelable(text, flags)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<PaymentAlertBannerBottomSheetItem> {
		override fun createFromParcel(parcel: Parcel) = PaymentAlertBannerBottomSheetItem(
			parcel.readParcelable<ResourceString>(PaymentAlertBannerBottomSheetItem::class.java.classLoader),
			parcel.readParcelable<ResourceString>(PaymentAlertBannerBottomSheetItem::class.java.classLoader),
		)

		override fun newArray(size: Int) = arrayOfNulls<PaymentAlertBannerBottomSheetItem?>(size)
	}
}
