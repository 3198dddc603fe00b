/*
 * Stores one Parcelable screen model in a fragment's arguments under a shared key and reads it
 * back.
 */
package ru.renremex.gorodpay.coreui.utils.fragmentutils

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

private const val BUNDLE_SCREEN_KEY_MODEL = "BUNDLE_SCREEN_MODEL"

/**
 * Throws if arguments are unset or hold no model under the key.
 */
fun <T : Parcelable> Fragment.getArgs(): T =
    requireArguments().getParcelable(BUNDLE_SCREEN_KEY_MODEL)!!

fun <T : Parcelable> Fragment.setArgs(model: T) {
    arguments = bundleOf(BUNDLE_SCREEN_KEY_MODEL to model)
}
