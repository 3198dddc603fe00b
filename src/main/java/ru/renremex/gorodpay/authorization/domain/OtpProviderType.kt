/*
 * Channels through which a one-time code can be sent. Each value is made Parcelable by hand: it is
 * written as its name and restored with valueOf, so renaming a constant breaks reading older saved
 * states.
 */
package ru.renremex.gorodpay.authorization.domain

import android.os.Parcel
import android.os.Parcelable

enum class OtpProviderType : Parcelable {
   Email, Sms;

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(name)
   }

   /**
    * The parcel must hold a known name; null or unknown text throws.
    */
   companion object CREATOR : Parcelable.Creator<OtpProviderType> {
      override fun createFromParcel(parcel: Parcel): OtpProviderType {
         return valueOf(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<OtpProviderType?> {
         return arrayOfNulls(size)
      }
   }
}
