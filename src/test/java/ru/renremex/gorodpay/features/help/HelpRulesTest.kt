/*
 * Help rules with branches that the help screens rest on: which FAQ themes are shown and where
 * their icons come from, how the help screen's state comes back from a parcel, and what a tap on a
 * question opens and reports.
 */
package ru.renremex.gorodpay.features.help

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.rx.observer
import com.dravotra.mvi.common.DispatchersProviderImpl
import com.dravotra.mvi.saving.SavedStateKeeper
import com.dravotra.mvi.store.UnicastStoreFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticError
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.features.help.data.dto.HelpProblemResponse
import ru.renremex.gorodpay.features.help.data.dto.QuestionThemeResponse
import ru.renremex.gorodpay.features.help.data.dto.toDomain
import ru.renremex.gorodpay.features.help.domain.HelpProblem
import ru.renremex.gorodpay.features.help.domain.QuestionTheme
import ru.renremex.gorodpay.features.help.domain.main.HelpStore
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsExecutor
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsScreenModel
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStoreFactory

@RunWith(RobolectricTestRunner::class)
class HelpRulesTest {

    /**
     * Returns no saved state and ignores registration, so the store always starts from the screen
     * model and nothing is kept between tests.
     */
    private object NothingSaved : SavedStateKeeper {
        override fun <P : Parcelable> get(key: String): P? = null
        override fun <S : Store<*, *, *>, P : Parcelable> register(store: S, key: String, stateProvider: S.() -> P) = Unit
        override fun unregister() = Unit
    }

    /**
     * Records the names of sent events in order and drops errors.
     */
    private class SentEvents : AnalyticsManager {
        val names = mutableListOf<String>()
        override fun sendAnalyticEvent(event: AnalyticsEvent) {
            names += event.name
        }
        override fun sendAnalyticError(error: AnalyticError) = Unit
    }

    /**
     * One question and answer, shared by all three tests.
     */
    private val card = HelpProblem("Как добавить карту?", "На главном экране нажмите «Добавить карту».")

    @Test
    fun themesWithoutQuestionsAreLeftOutAndIconsComeFromTheBaseUrl() {
        val themes = listOf(
            QuestionThemeResponse("Карты", "BankCard", listOf(HelpProblemResponse(card.question, card.answer))),
            QuestionThemeResponse("Прочее", "Other", emptyList()),
        ).toDomain("https://api.example/")

        // "Прочее" has no questions, so it is left out. The icon URL is the base, then
        // static/faq-icons/, then the icon name in lower case with .svg: "BankCard" becomes
        // bankcard.svg.
        assertEquals(
            listOf(QuestionTheme("Карты", "https://api.example/static/faq-icons/bankcard.svg", listOf(card))),
            themes
        )
    }

    @Test
    fun helpStateComesBackFromParcel() {
        // One theme with no icon, a non-default screen state and an error state: each field
        // differs from a plain default, so the parcel round trip covers them all.
        val state = HelpStore.State(
            questionThemes = listOf(QuestionTheme("Карты", null, listOf(card)), QuestionTheme("QR", "q.svg", listOf(card))),
            screenState = LceState.IS_REFRESHING,
            emptyState = EmptyErrorState(image = 7, imageSize = ImageSize.BIG, viewType = EmptyErrorStateType.GLOBAL),
        )
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // The read must start from the beginning. Without rewinding, createFromParcel would read
        // from where writing stopped.
        parcel.setDataPosition(0)

        // The state read back equals the one written.
        assertEquals(state, HelpStore.State.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun knownQuestionOpensItsAnswerAndIsReportedWithItsTheme() {
        val analytics = SentEvents()
        // The store is built with the real executor, the two test doubles above, and a screen
        // model holding the theme name and its questions.
        val store = QuestionsStoreFactory(
            UnicastStoreFactory,
            NothingSaved,
            QuestionsExecutor(DispatchersProviderImpl, analytics),
            QuestionsScreenModel("Карты", listOf(card)),
        ).create()
        val labels = mutableListOf<QuestionsStore.Label>()
        // Labels are observed before any intent, so none is missed.
        store.labels(observer(onNext = { labels += it }))

        // A question text that is not in the model opens nothing and sends no event.
        store.accept(QuestionsStore.Intent.OnQuestionClicked("Нет такого вопроса"))
        store.accept(QuestionsStore.Intent.OnQuestionClicked(card.question))

        // Only the known question produces a label, carrying its question and answer.
        assertEquals(listOf(QuestionsStore.Label.OpenAnswerScreen(card.question, card.answer)), labels)
        // One tap sends two events. Only their names are recorded, so the events' other contents
        // are not checked here.
        assertEquals(listOf("help_question", "1support__question"), analytics.names)
    }
}
