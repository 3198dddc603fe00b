/*
 * Parcelable UI error result: either an info message with a resource title and an optional
 * subtitle, or a bare signal to log out.
 */
package ru.renremex.gorodpay.core.domain.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

sealed interface ErrorMessage : Parcelable {
    @Parcelize
    data class InfoErrorMessage(
        val title: ResourceString,
        val subtitle: ResourceString? = null
    ) : ErrorMessage

    @Parcelize
    data object LogoutErrorMessage : ErrorMessage
}
