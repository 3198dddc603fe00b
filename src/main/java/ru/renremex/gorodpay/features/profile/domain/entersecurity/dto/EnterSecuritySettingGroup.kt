/*
 * Carries one security settings group and its ordered setting types through Android parcels. Each
 * enum is written by its constant name and rebuilt with valueOf, so the writer and the reader must
 * keep the same field order.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity.dto

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.features.profile.domain.dto.SettingGroupType
import ru.renremex.gorodpay.features.profile.domain.dto.SettingType

data class EnterSecuritySettingGroup(
    val groupType: SettingGroupType,
    val settings: List<SettingType>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupType.name)
        // The count goes before the names so createFromParcel knows how many strings to read; an
        // empty list writes only zero.
        parcel.writeInt(settings.size)
        for (setting in settings) {
            parcel.writeString(setting.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnterSecuritySettingGroup> {
        override fun createFromParcel(parcel: Parcel): EnterSecuritySettingGroup {
            // valueOf throws IllegalArgumentException when a read name matches no constant.
            val groupType = SettingGroupType.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val settings = ArrayList<SettingType>(size)
            repeat(size) { settings.add(SettingType.valueOf(parcel.readString()!!)) }
            return EnterSecuritySettingGroup(groupType, settings)
        }

        override fun newArray(size: Int): Array<EnterSecuritySettingGroup?> {
            return arrayOfNulls(size)
        }
    }
}
