/*
 * Models the pages the home screen can show, each with a fixed name string, and makes every case
 * Parcelable. Dashboard and Profile carry an optional start screen and parcel it in two different
 * ways. The data objects write one placeholder int and restore their singleton. The name itself is
 * never parcelled; each subtype's constructor supplies it again.
 */
package ru.renremex.gorodpay.core.domain.model.homemodel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen
import ru.renremex.gorodpay.core.domain.model.settingsmodel.ProfileStartScreen

/**
 * Profile's name is "menu", not "profile". Data-class equality ignores name, since it is not a
 * constructor property of any subtype.
 */
sealed class HomePage(val name: String): Parcelable {

    data class Dashboard(val startScreen: DashboardStartScreen? = null): HomePage("dashboard"){
        /**
         * readParcelable reads the class name that writeParcelable wrote, then the body, using
         * Dashboard's class loader to find the class; it returns null when null was written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(Dashboard::class.java.classLoader)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(startScreen, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Dashboard> {
            override fun createFromParcel(parcel: Parcel): Dashboard {
                return Dashboard(parcel)
            }

            override fun newArray(size: Int): Array<Dashboard?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Profile(val startScreen: ProfileStartScreen? = null): HomePage("menu"){
        /**
         * Reads the presence flag first. 0 means no start screen; anything else means the body
         * follows with no class name, so it goes straight to ProfileStartScreen's CREATOR.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt()==0) null
            else parcelableCreator<ProfileStartScreen>().createFromParcel(parcel)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order must match the constructor: flag, then body. A null screen writes only 0;
            // a present one writes 1 and then its own fields.
            if (startScreen != null){
                parcel.writeInt(1)
                startScreen.writeToParcel(parcel, flags)
            }else{
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                return Profile(parcel)
            }

            override fun newArray(size: Int): Array<Profile?> {
                return arrayOfNulls(size)
            }
        }

    }

    data object Promotions: HomePage("promotions"){
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder int; createFromParcel reads it back so the read position stays
            // in step.
            parcel.writeInt(1)
        }
        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Promotions> = object : Parcelable.Creator<Promotions> {
            override fun createFromParcel(parcel: Parcel): Promotions {
                parcel.readInt()
                // Returns the singleton rather than a new instance, so identity checks still hold
                // after unparcelling.
                return Promotions
            }

            override fun newArray(size: Int): Array<Promotions?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Help: HomePage("help"){
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Uses the same one-int placeholder as Promotions; Help's createFromParcel reads and
            // drops it.
            parcel.writeInt(1)
        }
        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Help> = object : Parcelable.Creator<Help> {
            override fun createFromParcel(parcel: Parcel): Help {
                parcel.readInt()
                return Help
            }

            override fun newArray(size: Int): Array<Help?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object Map: HomePage("map"){
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Uses the same placeholder scheme. Inside HomePage, the name Map refers to this
            // object rather than kotlin.collections.Map.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Map> = object : Parcelable.Creator<Map> {
            override fun createFromParcel(parcel: Parcel): Map {
                parcel.readInt()
                return Map
            }

            override fun newArray(size: Int): Array<Map?> {
                return arrayOfNulls(size)
            }
        }

    }

}
