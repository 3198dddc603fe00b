/*
 * Helpers for the authorization screens: phone normalization, countdown text, biometric prompt
 * setup and animated TextSwitcher updates.
 */
package ru.renremex.gorodpay.authorization.presentation

import android.content.Context
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import java.time.LocalTime
import java.time.format.DateTimeFormatter

import ru.renremex.gorodpay.authorization.R

/**
 * Removes only the matched characters, e.g. "+7 (912) 345-67-89" becomes "79123456789".
 */
fun CharSequence.toNormalizedPhone(): String = replace(regex = phoneCutCharsRegExp, replacement = "")

// Spaces, dashes, parentheses, plus signs and non-breaking spaces
private val phoneCutCharsRegExp get() = "[ \\-)(+\u00A0]".toRegex()

fun getMsTimeFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("mm:ss")

/**
 * For example, 75 gives "<maskCounting> 01:15", while zero or negative gives maskFinal; minutes
 * wrap past an hour, so 3661 shows 01:01.
 */
internal fun Int.toTimeoutText(maskCounting: String, maskFinal: String) = if (this > 0) "$maskCounting ${
    LocalTime.MIN.plusSeconds(this.toLong()).format(getMsTimeFormatter())
}" else maskFinal

fun createPromptInfo(context: Context) = BiometricPrompt.PromptInfo.Builder().run {
    setTitle(context.getString(R.string.enter_pin_code_biometry_title))
    setConfirmationRequired(false)
    setNegativeButtonText(context.getString(R.string.common_cancel_button))
    build()
}

/**
 * Callbacks arrive on the main thread; requireContext throws if the fragment is detached.
 */
fun Fragment.createBiometricPrompt(callback: BiometricPrompt.AuthenticationCallback) = BiometricPrompt(
    this,
    ContextCompat.getMainExecutor(requireContext()),
    callback,
)

fun TextSwitcher.setTextIfChanged(text: CharSequence) {
    val currentView = currentView as? TextView?
    if (currentView?.text == text) return
    // Each setText switches views, so two calls leave the originally current view showing the new
    // text.
    setText("")
    setText(text)
}

/**
 * Changes only the animations used by later text switches.
 */
fun TextSwitcher.applyAnimation(forvard: Boolean) {
    when (forvard) {
        true -> {
            setInAnimation(context, R.anim.slide_in_right)
            setOutAnimation(context, R.anim.slide_out_left)
        }

        false -> {
            setInAnimation(context, R.anim.slide_in_left)
            setOutAnimation(context, R.anim.slide_out_right)
        }
    }
}
