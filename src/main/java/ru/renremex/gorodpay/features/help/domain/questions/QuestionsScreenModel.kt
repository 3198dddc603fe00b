/*
 * A Parcelable that pairs a theme title with its help problems, so both can travel together in a
 * Bundle or Parcel.
 */
package ru.renremex.gorodpay.features.help.domain.questions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.help.domain.HelpProblem

@Parcelize
data class QuestionsScreenModel(
    val themeTitle: String,
    val problems: List<HelpProblem>
) : Parcelable
