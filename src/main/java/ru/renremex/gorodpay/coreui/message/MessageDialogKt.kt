/*
 * Resolves optional dialog text, returning the given default string resource when the value is
 * null or resolves to null.
 */
@file:JvmName("MessageDialogKt")

package ru.renremex.gorodpay.coreui.message

import androidx.fragment.app.Fragment
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

internal fun Fragment.getResourceString(resourceString: ResourceString?, defResId: Int): String {
    if (resourceString != null) {
        val value = resourceString.getString(resources)
        if (value != null) {
            return value
        }
    }
    return getString(defResId)
}
