/*
 * The screen model of a fragment as one property, over getArgs and setArgs: screens set it when
 * they build the fragment and read it back when the fragment builds its store.
 */
package ru.renremex.gorodpay.coreui.utils.fragmentutils

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Reading throws, like getArgs, when no model was set.
 */
var Fragment.args: Parcelable
    get() = getArgs()
    set(value) = setArgs(value)
