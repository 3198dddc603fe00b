/*
 * Carries one bank app's id, display name, package name and schema, and makes it Parcelable so it
 * can pass between Android components; writeToParcel writes the fields and CREATOR rebuilds them
 * through the Parcel constructor.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain

import android.os.Parcel
import android.os.Parcelable

data class BankAppModel(
	val id: Long,
	val bankName: String,
	val packageName: String,
	val schema: String,
) : Parcelable {

	/**
	 * Reads in the same order writeToParcel writes, and any null string fails at the non-null
	 * assertion.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readLong(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(id)
		parcel.writeString(bankName)
		parcel.writeString(packageName)
		parcel.writeString(schema)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<BankAppModel> {
		override fun createFromParcel(parcel: Parcel): BankAppModel = BankAppModel(parcel)

		override fun newArray(size: Int): Array<BankAppModel?> = arrayOfNulls(size)
	}
}
