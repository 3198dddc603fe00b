/*
 * Describes one prepaid ticket offered for purchase and lets Android copy it through a Parcel. The
 * private constructor must read fields in exactly the order writeToParcel writes them. Nullable
 * numbers and the privilege list carry an int flag, 0 for null and 1 for present, ahead of the
 * value. Enums travel by name and dates as Serializable. toRateKey reduces an offer to its
 * ticketTypeId.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType

data class PrepayTicketForPurchaseInfo(
    val ticketTypeId: Long,
    val allPrepayTicketId: String,
    val availablePaymentTypes: List<PaymentType>,
    val accounting: AccountingTicketType,
    val activationType: ActivationType,
    val summa: Double?,
    val trip: Int?,
    val price: Double?,
    val periodType: PeriodType,
    val periodQnt: Int,
    val expireDate: Date?,
    val ticketTypeName: String?,
    val isAvailable: Boolean,
    val description: String?,
    val activationDate: Date?,
    val isPrivilegeTicket: Boolean,
    val privilegeActivationData: List<PrivilegeActivationData>?,
) : Parcelable {

    /**
     * If one read here moves out of step with writeToParcel, every later field is read from the
     * wrong bytes. The !! calls throw if a required string comes back null.
     */
    private constructor(parcel: Parcel) : this(
        ticketTypeId = parcel.readLong(),
        allPrepayTicketId = parcel.readString()!!,
        availablePaymentTypes = parcel.readInt().let { size ->
            ArrayList<PaymentType>(size).also { list ->
                repeat(size) {
                    // This class's class loader is used to load each PaymentType, because
                    // writeParcelable stored each entry's class name before its data.
                    list.add(parcel.readParcelable(PrepayTicketForPurchaseInfo::class.java.classLoader)!!)
                }
            }
        },
        accounting = AccountingTicketType.valueOf(parcel.readString()!!),
        activationType = ActivationType.valueOf(parcel.readString()!!),
        summa = if (parcel.readInt() != 0) parcel.readDouble() else null,
        trip = if (parcel.readInt() != 0) parcel.readInt() else null,
        price = if (parcel.readInt() != 0) parcel.readDouble() else null,
        periodType = PeriodType.valueOf(parcel.readString()!!),
        periodQnt = parcel.readInt(),
        expireDate = parcel.readSerializable() as Date?,
        ticketTypeName = parcel.readString(),
        isAvailable = parcel.readInt() != 0,
        description = parcel.readString(),
        activationDate = parcel.readSerializable() as Date?,
        isPrivilegeTicket = parcel.readInt() != 0,
        privilegeActivationData = if (parcel.readInt() != 0) {
            // Each entry was written with writeToParcel and no class header, so it is read back
            // through CREATOR.createFromParcel. For example, flag 1 and size 2 are followed by two
            // entries.
            val size = parcel.readInt()
            MutableList(size) { PrivilegeActivationData.CREATOR.createFromParcel(parcel) }
        } else {
            // A flag of 0 gives null, which stays distinct from an empty list (flag 1, size 0).
            null
        }
    ) {
    }

    /**
     * For each nullable number, null writes only 0, while a value such as summa 150.0 writes 1 and
     * then 150.0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ticketTypeId)
        parcel.writeString(allPrepayTicketId)
        parcel.writeInt(availablePaymentTypes.size)
        availablePaymentTypes.forEach { parcel.writeParcelable(it, flags) }
        // Enum names are stored, so renaming a constant makes valueOf throw on data written under
        // the old name.
        parcel.writeString(accounting.name)
        parcel.writeString(activationType.name)
        if (summa == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(summa)
        }
        if (trip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trip)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(periodType.name)
        parcel.writeInt(periodQnt)
        // A null date is written here and read back as null by readSerializable.
        parcel.writeSerializable(expireDate)
        parcel.writeString(ticketTypeName)
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeString(description)
        parcel.writeSerializable(activationDate)
        parcel.writeInt(if (isPrivilegeTicket) 1 else 0)
        if (privilegeActivationData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(privilegeActivationData.size)
            privilegeActivationData.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field, which is why the companion
     * object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<PrepayTicketForPurchaseInfo> {
        override fun createFromParcel(parcel: Parcel): PrepayTicketForPurchaseInfo {
            return PrepayTicketForPurchaseInfo(parcel)
        }

        override fun newArray(size: Int): Array<PrepayTicketForPurchaseInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Only ticketTypeId is kept, so two offers with the same type id give equal keys.
 */
fun PrepayTicketForPurchaseInfo.toRateKey(): RateKey {
    return RateKey(ticketTypeId)
}
