/*
 * A set of Parcelable detail variants for a tariff: a data-less wallet marker, a period with an
 * active flag and activation end date, and an optional trip count. Each variant writes only its
 * own fields. The outer writeParcelable in TypedTariff records which class it is, so each CREATOR
 * starts reading right at its first field.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

interface TypedTariffInfoType : Parcelable {
    
    /**
     * A singleton with no data: writeToParcel emits one int 1 and createFromParcel reads and
     * discards it, then returns the same object.
     */
    data object WalletInfoType : TypedTariffInfoType {
        override fun describeContents(): Int {
            return 0
        }
        
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        
        @JvmField
        val CREATOR: Parcelable.Creator<WalletInfoType> = object : Parcelable.Creator<WalletInfoType> {
            override fun createFromParcel(parcel: Parcel): WalletInfoType {
                parcel.readInt()
                return WalletInfoType
            }
            
            override fun newArray(size: Int) = arrayOfNulls<WalletInfoType>(size)
        }
    }
    
    data class PeriodInfoType(
        val isActive: Boolean,
        val activationEndDate: Date?
    ) : TypedTariffInfoType {
        override fun describeContents(): Int {
            return 0
        }
        
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Boolean is stored as 1 or 0, and any nonzero value reads back as true.
            parcel.writeInt(if (isActive) 1 else 0)
            parcel.writeSerializable(activationEndDate)
        }
        
        companion object CREATOR : Parcelable.Creator<PeriodInfoType> {
            override fun createFromParcel(parcel: Parcel) = PeriodInfoType(
                isActive = parcel.readInt() != 0,
                activationEndDate = parcel.readSerializable() as Date?
            )
            
            override fun newArray(size: Int) = arrayOfNulls<PeriodInfoType>(size)
        }
    }
    
    data class TripsInfoType(
        val tripsCount: Int?
    ) : TypedTariffInfoType {
        override fun describeContents(): Int {
            return 0
        }
        
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A nullable Int needs a presence flag. Null writes only 0, while tripsCount = 5
            // writes 1 then 5. createFromParcel reads the second int only after a nonzero flag.
            if (tripsCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(tripsCount)
            }
        }
        
        companion object CREATOR : Parcelable.Creator<TripsInfoType> {
            override fun createFromParcel(parcel: Parcel) = TripsInfoType(
                tripsCount = if (parcel.readInt() == 0) null else parcel.readInt()
            )
            
            override fun newArray(size: Int) = arrayOfNulls<TripsInfoType>(size)
        }
    }
}
