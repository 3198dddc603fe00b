/*
 * Lists the flows that go through the code-entry screens. Each value is made Parcelable by hand:
 * it is written as its name and read back through valueOf.
 */
package ru.renremex.gorodpay.authorization.domain

import android.os.Parcel
import android.os.Parcelable

enum class OperationFlowType : Parcelable {
   RESET_PASSWORD, REGISTRATION, DELETE_ACCOUNT;

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      // Only the name is stored, so renaming a constant stops an older saved state from being read
      // back.
      dest.writeString(name)
   }

   /**
    * Reading assumes a string written by writeToParcel; null or an unknown name throws instead of
    * returning a value.
    */
   companion object CREATOR : Parcelable.Creator<OperationFlowType> {
      override fun createFromParcel(parcel: Parcel): OperationFlowType {
         return valueOf(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<OperationFlowType?> {
         return arrayOfNulls(size)
      }
   }
}
