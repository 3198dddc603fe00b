/*
 * Carries the outcome of a web action, a success flag and an optional payload, through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must keep the same field order: an int flag
 * first, then the payload.
 */
package ru.renremex.gorodpay.core.domain.model.webaction

import android.os.Parcel
import android.os.Parcelable

data class WebActionResultModel(
    /**
     * Признак успеха. `True`, если действие выполнено успешно, `false` - если с ошибками.
     */
    val success: Boolean,

    /**
     * Результат выполнения действия. При отсутствии null.
     */
    val payload: Parcelable?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The Boolean is stored as an int, 1 for true and 0 for false. It is read back with !=
            // 0, so any nonzero value means true.
            writeInt(if(success) 1 else 0)
            writeParcelable(payload, flags)
        }
    }

    class Creator : Parcelable.Creator<WebActionResultModel> {
        override fun createFromParcel(parcel: Parcel): WebActionResultModel {
            // The arguments are read in the order they were written. This class's class loader is
            // used to resolve the payload's concrete class.
            return WebActionResultModel(parcel.readInt() != 0, parcel.readParcelable(
                WebActionResultModel::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<WebActionResultModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the
         * Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WebActionResultModel> = Creator()
    }
}
