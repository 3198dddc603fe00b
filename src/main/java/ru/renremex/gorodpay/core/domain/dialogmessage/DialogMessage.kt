/*
 * Describes a dialog as parcelable data: Confirm has an optional title and two button labels, Info
 * a single button label, and both have a theme flag. Either may hold an onResult callback, but
 * only the other fields survive writing to a Parcel.
 */
package ru.renremex.gorodpay.core.domain.dialogmessage

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

sealed class DialogMessage() : Parcelable {

    /**
     * Declared abstract so each subclass supplies it as its own constructor property excluded from
     * parcelling.
     */
    abstract val onResult: ((MessageResult) -> Unit)?

    @Parcelize
    data class Confirm(
        val message: ResourceString,
        val title: ResourceString? = null,
        val positiveButton: ResourceString? = null,
        val negativeButton: ResourceString? = null,
        val isGpbAlertTheme: Boolean = false,
        // The callback is not parcelled; it is null after restoring from a Parcel
        @IgnoredOnParcel
        override val onResult: ((MessageResult) -> Unit)? = null
    ) : DialogMessage()

    @Parcelize
    data class Info(
        val message: ResourceString,
        val title: ResourceString? = null,
        val button: ResourceString? = null,
        val isGpbAlertTheme: Boolean = false,
        // The callback is not parcelled; it is null after restoring from a Parcel
        @IgnoredOnParcel
        override val onResult: ((MessageResult) -> Unit)? = null
    ) : DialogMessage()
}
