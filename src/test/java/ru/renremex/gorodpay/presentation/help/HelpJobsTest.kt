/*
 * The help tab's jobs from the app's start, signed in: the question themes from the backend, a
 * theme's questions, a question's answer and the support sheet with its choice handed back to the
 * help screen; the error the screen shows while the backend is down, its retry, and a refresh that
 * keeps the list and shows the error as a popup.
 */
package ru.renremex.gorodpay.presentation.help

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import io.appmetrica.analytics.AppMetrica
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.renremex.gorodpay.features.help.presentation.answers.AnswersFragment
import ru.renremex.gorodpay.features.help.presentation.questions.QuestionsFragment
import ru.renremex.gorodpay.features.home.R as HomeR
import ru.renremex.gorodpay.features.help.R as HelpR
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.savePicture
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.shownWindows
import ru.renremex.gorodpay.presentation.AppTestSupport.tapText
import ru.renremex.gorodpay.presentation.AppTestSupport.viewsWithText
import ru.renremex.gorodpay.presentation.AppTestSupport.waitUntil
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer

/** The title of the error the app shows while the backend answers 503. */
private const val SERVICE_DOWN = "Сервис временно недоступен"

/**
 * Both tests run on one fixed screen size and density with native graphics, so the pictures saved
 * along the way are drawn at the same size on each run, and they share one stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HelpJobsTest {

    companion object {
        /**
         * The backend is shared by both tests; each test signs in with its own phone number.
         */
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The backend starts once before every test in the class and stops once after all of
            // them.
            server = AppTestSupport.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server.stop()
        }
    }

    /** The backend's FAQ: each theme that has questions, with its questions and answers. */
    private fun faq(): List<Pair<String, List<Pair<String, String>>>> {
        // The expected themes, questions and answers are read from the backend itself with an
        // empty token, so the checks below hold whatever the stub's FAQ says.
        val blocks = JSONObject(AppTestSupport.get(server, "mobile/Faq/GetFaq", "")).getJSONArray("promlemsBlocks")
        return (0 until blocks.length()).map { blocks.getJSONObject(it) }.map { block ->
            val problems = block.getJSONArray("problems")
            block.getString("title") to (0 until problems.length()).map { problems.getJSONObject(it) }
                .map { it.getString("question") to it.getString("answer") }
        }.filter { it.second.isNotEmpty() }
    }

    /**
     * The home tabs are ready once the help tab's button can be found in the window.
     */
    private fun MainActivity.awaitHome() =
        waitUntil("the home tabs") { window.decorView.findViewById<android.view.View>(HomeR.id.home_help_screen) != null }

    private fun MainActivity.openHelpTab() {
        awaitHome()
        window.decorView.findViewById<android.view.View>(HomeR.id.home_help_screen).performClick()
        // The wait ends on either the theme list or the outage title, so the outage test can open
        // the tab through the same helper.
        waitUntil("the help screen") { helpRows().isNotEmpty() || viewsWithText(SERVICE_DOWN).isNotEmpty() }
    }

    /**
     * The list reads as empty while it is missing or hidden, as it is while the error stands in
     * its place; only the rows laid out on screen are read.
     */
    private fun MainActivity.helpRows(): List<String> =
        window.decorView.findViewById<RecyclerView>(HelpR.id.help_recycler_view)?.takeIf { it.isShown }?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(HelpR.id.problem_item_text).text.toString() }
        }.orEmpty()

    @Test
    fun helpThemesQuestionsAnswerAndSupportChoice() {
        val activity = AppTestSupport.startSignedIn(server, "79992801001").first.get()
        val faq = faq()

        activity.openHelpTab()
        assertEquals(faq.map { it.first }, activity.helpRows())
        savePicture(activity.window.decorView, "help-themes")

        // The second theme is used, so the FAQ needs at least two themes that have questions.
        val (theme, questions) = faq[1]
        activity.tapText(theme)
        waitUntil("the theme's questions") { activity.shownScreen() is QuestionsFragment && activity.viewsWithText(questions.last().first).isNotEmpty() }
        // The theme's title is shown once, as the questions screen's header, and each question
        // once below it.
        assertEquals(1, activity.viewsWithText(theme).size)
        questions.forEach { (question, _) -> assertEquals(question, 1, activity.viewsWithText(question).size) }
        savePicture(activity.window.decorView, "help-questions")

        val (question, answer) = questions.last()
        activity.tapText(question)
        waitUntil("the answer") { activity.shownScreen() is AnswersFragment && activity.viewsWithText(answer).isNotEmpty() }
        assertEquals(1, activity.viewsWithText(question).size)
        savePicture(activity.window.decorView, "help-answer")

        // Two back presses go from the answer to the questions and then to the help tab, whose
        // list must come back whole.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the questions again") { activity.shownScreen() is QuestionsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the help tab again") { activity.helpRows() == faq.map { it.first } }

        activity.tapText("Задать вопрос")
        waitUntil("the support sheet") { activity.viewsWithText("Написать на почту").isNotEmpty() }
        assertTrue(activity.viewsWithText("Написать в WhatsApp").isNotEmpty() && activity.viewsWithText("Написать в Telegram").isNotEmpty())
        savePicture(activity.shownWindows().last(), "help-support")
        // Started activities and analytics events are cleared here, so the checks below see only
        // what the tap on the mail choice causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        AppMetrica.events.clear()

        activity.tapText("Написать на почту")
        waitUntil("the sheet to close") { activity.viewsWithText("Написать на почту").isEmpty() }
        // The mail choice opens a chooser that wraps the mail intent, and the address and subject
        // are read from the wrapped intent.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:support@gorodpay.example?subject=Обращение из приложения", email.data.toString())
        // the help screen got the sheet's choice and reported it
        waitUntil("the choice reported") { AppMetrica.events.containsAll(listOf("help_support__letter", "1support__email")) }
        // The list is still there after the sheet closes.
        assertEquals(faq.map { it.first }, activity.helpRows())
    }

    @Test
    fun helpShowsTheOutageRetriesAndRefreshes() {
        val activity = AppTestSupport.startSignedIn(server, "79992801002").first.get()
        val themes = faq().map { it.first }
        activity.awaitHome()
        // The outage starts only after the home tabs have loaded, so the sign-in is not hit by it;
        // the finally block ends it even when a check fails.
        server.isDown = true
        try {
            activity.openHelpTab()
            waitUntil("the error in the list's place") { activity.viewsWithText(SERVICE_DOWN).isNotEmpty() }
            assertTrue(activity.viewsWithText("Идут технические работы. Попробуйте зайти позже").isNotEmpty())
            assertEquals(emptyList<String>(), activity.helpRows())
            savePicture(activity.window.decorView, "help-error")
        } finally {
            server.isDown = false
        }

        // The retry runs after the backend is back up, so it must replace the error with the full
        // theme list.
        activity.tapText("Повторить")
        waitUntil("the themes after the retry") { activity.helpRows() == themes }
        assertTrue(activity.viewsWithText(SERVICE_DOWN).isEmpty())

        server.isDown = true
        try {
            // This time a pull-down refresh meets the outage while the list is already shown.
            AppTestSupport.pullDown(activity.window.decorView.findViewById(HelpR.id.help_swipe_refresh_container))
            waitUntil("the refresh's error popup") { activity.viewsWithText(SERVICE_DOWN).isNotEmpty() }
        } finally {
            server.isDown = false
        }
        // the list stays under the popup
        assertEquals(themes, activity.helpRows())
        savePicture(activity.shownWindows().last(), "help-refresh-error")
        // The popup's button closes it, and the list under it stays as it was.
        activity.tapText("Понятно")
        waitUntil("the popup closed") { activity.viewsWithText(SERVICE_DOWN).isEmpty() }
        assertEquals(themes, activity.helpRows())
    }
}
