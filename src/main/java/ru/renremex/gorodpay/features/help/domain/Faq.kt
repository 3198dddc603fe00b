/*
 * Parcelable domain holder of FAQ themes, so the whole FAQ fits in Android bundles.
 */
package ru.renremex.gorodpay.features.help.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Faq(
    val questionThemes: List<QuestionTheme>
) : Parcelable
