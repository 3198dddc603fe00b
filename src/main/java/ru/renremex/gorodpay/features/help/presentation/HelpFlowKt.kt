/*
 * Builds Cicerone fragment screens for the help flow. Each lambda creates a new fragment and
 * attaches its arguments through setArgs whenever the screen is instantiated.
 */
package ru.renremex.gorodpay.features.help.presentation

import android.os.Parcelable
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.features.help.domain.main.HelpScreenModel
import ru.renremex.gorodpay.features.help.presentation.answers.AnswersFragment
import ru.renremex.gorodpay.features.help.presentation.main.HelpFragment
import ru.renremex.gorodpay.features.help.presentation.questions.QuestionsFragment

/**
 * The help screen's only argument is whether its toolbar shows. The questions and answers screens
 * take any Parcelable model as it is given.
 */
fun helpScreen(isToolbarVisible: Boolean) = FragmentScreen {
    HelpFragment().apply {
        setArgs(
            HelpScreenModel(
                isToolbarVisible = isToolbarVisible,
            )
        )
    }
}

fun questionsScreen(model: Parcelable) = FragmentScreen {
    QuestionsFragment().apply { setArgs(model) }
}

fun answersScreen(model: Parcelable) = FragmentScreen {
    AnswersFragment().apply { setArgs(model) }
}
