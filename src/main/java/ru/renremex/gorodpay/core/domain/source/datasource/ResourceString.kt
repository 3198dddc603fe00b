/*
 * Holds UI text either as a literal or as Android string and plural resource references with
 * format arguments, so it can be built without a Context and formatted later. The sealed base's
 * getString picks the branch for each subtype, and Multiple recurses into its children. Each
 * subtype implements Parcelable with its own CREATOR, which must read fields in exactly the order
 * writeToParcel wrote them. Arguments typed Any go through writeValue and readValue, so they must
 * be values Parcel can store.
 */
package ru.renremex.gorodpay.core.domain.source.datasource

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

sealed class ResourceString: Parcelable {

    fun getString(context: Context): String {
        return this.getString(context.resources)
    }

    /**
     * The when has no else branch because the class is sealed, so adding a subtype forces a new
     * branch here as well as its own parcel code.
     */
    fun getString(resources: Resources): String = when (this) {
        is Raw -> text
        is Res -> {
            // Arguments pass through processStringArgs with the same Resources before being spread
            // into the vararg format call.
            val resolvedArgs = args.processStringArgs(resources)
            resources.getString(resId, *resolvedArgs)
        }
        is Multiple -> strings.joinToString(separator) { it.getString(resources) }
        is Quantity -> {
            // The plural count is used twice: once to select the plural form and once as the first
            // format argument, so the resolved args fill positions two onward. For example, count
            // 3 with args ["x"] becomes getQuantityString(resId, 3, 3, "x").
            val resolvedArgs = args.processStringArgs(resources)
            // The count itself is passed as the first format argument
            resources.getQuantityString(resId, count, count, *resolvedArgs)
        }
        is Mask -> resources.getString(resId, arg)
        is DoubleMask -> resources.getString(resId, firstArg, secondArg)
        is MaskPlural -> {
            // The plural is formatted with arg, not count, as its only argument. That text then
            // becomes the single argument of the outer string. For example, count 5 and arg 5
            // might give "5 items", and an outer "Found %s" then gives "Found 5 items".
            val pluralsStr = resources.getQuantityString(pluralsResId, count, arg)
            resources.getString(stringResId, pluralsStr)
        }
        is DoubleMaskPlural -> {
            // The outer string receives firstArg first and the plural text second, so its
            // placeholders must expect them in that order.
            val pluralsStr = resources.getQuantityString(pluralsResId, pluralCount, pluralArg)
            resources.getString(stringResId, firstArg, pluralsStr)
        }
    }

    /**
     * Returned unchanged by getString, with no resource lookup.
     */
    data class Raw(val text: String) : ResourceString() {
        /**
         * Zero means no special objects such as file descriptors are written; every subtype
         * returns the same.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<Raw> {
            override fun createFromParcel(parcel: Parcel) = Raw(parcel.readString()!!)
            override fun newArray(size: Int): Array<Raw?> = arrayOfNulls(size)
        }
    }

    /**
     * Formats a plain string resource with any number of arguments.
     */
    data class Res(
        @StringRes val resId: Int,
        val args: List<Any> = emptyList(),
    ) : ResourceString() {
        override fun describeContents(): Int = 0

        /**
         * The argument count is written before the values so createFromParcel knows how many
         * readValue calls to make.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(resId)
            dest.writeInt(args.size)
            args.forEach { dest.writeValue(it) }
        }

        companion object CREATOR : Parcelable.Creator<Res> {
            override fun createFromParcel(parcel: Parcel): Res {
                val resId = parcel.readInt()
                val argsSize = parcel.readInt()
                val args = ArrayList<Any?>(argsSize)
                repeat(argsSize) {
                    // This class's loader is used to re-create any argument whose class Parcel has
                    // to look up by name.
                    val arg = parcel.readValue(Res::class.java.classLoader)
                    args.add(arg)
                }
                return Res(resId, args as List<Any>)
            }

            override fun newArray(size: Int): Array<Res?> = arrayOfNulls(size)
        }
    }

    /**
     * Selects a plural form by count and formats it with count plus the extra arguments.
     */
    data class Quantity(
        @PluralsRes val resId: Int,
        val count: Int,
        val args: List<Any> = emptyList(),
    ) : ResourceString() {
        override fun describeContents(): Int = 0

        /**
         * The parcel layout is resId, count, argument count, then each argument; the reader
         * follows the same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(resId)
            dest.writeInt(count)
            dest.writeInt(args.size)
            args.forEach { dest.writeValue(it) }
        }

        companion object CREATOR : Parcelable.Creator<Quantity> {
            override fun createFromParcel(parcel: Parcel): Quantity {
                val resId = parcel.readInt()
                val count = parcel.readInt()
                val argsSize = parcel.readInt()
                val args = ArrayList<Any?>(argsSize)
                repeat(argsSize) {
                    val arg = parcel.readValue(Quantity::class.java.classLoader)
                    args.add(arg)
                }
                return Quantity(resId, count, args as List<Any>)
            }

            override fun newArray(size: Int): Array<Quantity?> = arrayOfNulls(size)
        }
    }

    /**
     * Joins the text of each child with the separator, which defaults to a single space. An empty
     * list yields an empty string.
     */
    data class Multiple(
        val strings: List<ResourceString>,
        val separator: String = " ",
    ) : ResourceString() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(strings.size)
            // Each child is written together with its class name, so the reader can recreate the
            // right subtype through that subtype's CREATOR.
            strings.forEach { dest.writeParcelable(it, flags) }
            // The separator comes after all children, so createFromParcel reads it only after the
            // loop.
            dest.writeString(separator)
        }

        companion object CREATOR : Parcelable.Creator<Multiple> {
            override fun createFromParcel(parcel: Parcel): Multiple {
                val stringsSize = parcel.readInt()
                val strings = ArrayList<ResourceString?>(stringsSize)
                repeat(stringsSize) {
                    strings.add(parcel.readParcelable(Multiple::class.java.classLoader))
                }
                val separator = parcel.readString()!!
                return Multiple(strings as List<ResourceString>, separator)
            }

            override fun newArray(size: Int): Array<Multiple?> = arrayOfNulls(size)
        }
    }

    /**
     * A string resource with exactly one format argument.
     */
    data class Mask(
        @StringRes val resId: Int,
        val arg: Any,
    ) : ResourceString() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(resId)
            // writeValue also records the argument's type, so readValue can restore it without
            // being told what it is.
            dest.writeValue(arg)
        }

        companion object CREATOR : Parcelable.Creator<Mask> {
            override fun createFromParcel(parcel: Parcel): Mask {
                val resId = parcel.readInt()
                val arg = parcel.readValue(Mask::class.java.classLoader)!!
                return Mask(resId, arg)
            }

            override fun newArray(size: Int): Array<Mask?> = arrayOfNulls(size)
        }
    }

    /**
     * A string resource with exactly two format arguments, written and read in first-then-second
     * order.
     */
    data class DoubleMask(
        @StringRes val resId: Int,
        val firstArg: Any,
        val secondArg: Any,
    ) : ResourceString() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(resId)
            dest.writeValue(firstArg)
            dest.writeValue(secondArg)
        }

        companion object CREATOR : Parcelable.Creator<DoubleMask> {
            override fun createFromParcel(parcel: Parcel): DoubleMask {
                val resId = parcel.readInt()
                val firstArg = parcel.readValue(DoubleMask::class.java.classLoader)!!
                val secondArg = parcel.readValue(DoubleMask::class.java.classLoader)!!
                return DoubleMask(resId, firstArg, secondArg)
            }

            override fun newArray(size: Int): Array<DoubleMask?> = arrayOfNulls(size)
        }
    }

    /**
     * A plural nested inside an outer string resource, rendered in the two steps shown in
     * getString.
     */
    data class MaskPlural(
        @StringRes val stringResId: Int,
        @PluralsRes val pluralsResId: Int,
        val count: Int,
        val arg: Any,
    ) : ResourceString() {
        override fun describeContents(): Int = 0

        /**
         * Write order is stringResId, pluralsResId, count, arg, and createFromParcel mirrors it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(stringResId)
            dest.writeInt(pluralsResId)
            dest.writeInt(count)
            dest.writeValue(arg)
        }

        companion object CREATOR : Parcelable.Creator<MaskPlural> {
            override fun createFromParcel(parcel: Parcel): MaskPlural {
                val stringResId = parcel.readInt()
                val pluralsResId = parcel.readInt()
                val count = parcel.readInt()
                val arg = parcel.readValue(MaskPlural::class.java.classLoader)!!
                return MaskPlural(stringResId, pluralsResId, count, arg)
            }

            override fun newArray(size: Int): Array<MaskPlural?> = arrayOfNulls(size)
        }
    }

    /**
     * Like MaskPlural, but the outer string also takes firstArg ahead of the plural text.
     */
    data class DoubleMaskPlural(
        @StringRes val stringResId: Int,
        @PluralsRes val pluralsResId: Int,
        val firstArg: Any,
        val pluralCount: Int,
        val pluralArg: Any,
    ) : ResourceString() {
        override fun describeContents(): Int = 0

        /**
         * The Int pluralCount sits between the two writeValue calls, so the reader must alternate
         * readValue and readInt in the same pattern.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(stringResId)
            dest.writeInt(pluralsResId)
            dest.writeValue(firstArg)
            dest.writeInt(pluralCount)
            dest.writeValue(pluralArg)
        }

        companion object CREATOR : Parcelable.Creator<DoubleMaskPlural> {
            override fun createFromParcel(parcel: Parcel): DoubleMaskPlural {
                val stringResId = parcel.readInt()
                val pluralsResId = parcel.readInt()
                val firstArg = parcel.readValue(DoubleMaskPlural::class.java.classLoader)!!
                val pluralCount = parcel.readInt()
                val pluralArg = parcel.readValue(DoubleMaskPlural::class.java.classLoader)!!
                return DoubleMaskPlural(stringResId, pluralsResId, firstArg, pluralCount, pluralArg)
            }

            override fun newArray(size: Int): Array<DoubleMaskPlural?> = arrayOfNulls(size)
        }
    }
}
