/*
 * The stories' jobs from the app's start, signed in: a story opened from the dashboard's row, its
 * ten seconds' bar, next and previous by a tap on the page's halves, a story's components,
 * closing, the shown stories kept as shown (the app keeps them on the device; the row frames only
 * the unseen), a story's button opening its web link in the web action screen and its app link on
 * its screen; then the stories' timing rule on the progress bars alone. Robolectric's
 * choreographer is paused while stories play, so that a story's time does not run out at once.
 */
package ru.renremex.gorodpay.presentation.stories

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import org.json.JSONArray
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import ru.renremex.gorodpay.dashboard.R as DashboardR
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.savePicture
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.AppTestSupport.viewsWithText
import ru.renremex.gorodpay.presentation.AppTestSupport.waitUntil
import ru.renremex.gorodpay.presentation.AppTestSupport.webPage
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stories.R as StoriesR
import ru.renremex.gorodpay.stories.presentation.view.StoriesListener
import ru.renremex.gorodpay.stories.presentation.view.StoryProgressView
import ru.renremex.gorodpay.stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StoriesJobsTest {

    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppTestSupport.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            server.stop()
        }
    }

    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    /**
     * Moves the clock on in frames of 16 ms until the condition holds: at most the given time on
     * the clock, and 20 s of real time for what other threads do (the images' loads).
     */
    private fun framesUntil(what: String, within: Duration = Duration.ofSeconds(3), condition: () -> Boolean) {
        val deadline = SystemClock.uptimeMillis() + within.toMillis()
        val realDeadline = System.currentTimeMillis() + 20_000
        while (SystemClock.uptimeMillis() < deadline && System.currentTimeMillis() < realDeadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    private fun MainActivity.storiesRow(): List<String> =
        window.decorView.findViewById<RecyclerView>(DashboardR.id.dashboard_stories_preview_recycler)?.takeIf { it.isShown }?.let { row ->
            (0 until row.childCount).map { row.getChildAt(it).findViewById<TextView>(DashboardR.id.story_preview_item_text).text.toString() }
        }.orEmpty()

    /** The stories the row marks unseen (their preview framed by a border). */
    private fun MainActivity.unseenStories(): List<String> =
        window.decorView.findViewById<RecyclerView>(DashboardR.id.dashboard_stories_preview_recycler).let { row ->
            (0 until row.childCount).map { row.getChildAt(it) }.filter { it.paddingLeft > 0 }
                .map { it.findViewById<TextView>(DashboardR.id.story_preview_item_text).text.toString() }
        }

    private fun MainActivity.tapStory(previewTitle: String) {
        val row = window.decorView.findViewById<RecyclerView>(DashboardR.id.dashboard_stories_preview_recycler)
        (0 until row.childCount).map { row.getChildAt(it) }
            .first { it.findViewById<TextView>(DashboardR.id.story_preview_item_text).text == previewTitle }.performClick()
    }

    /** The page of the story the stories screen shows now, once it has its view. */
    private fun MainActivity.storyPage(): View? {
        val screen = shownScreen()?.takeIf { it.javaClass.simpleName == "StoriesFragment" } ?: return null
        val pager = screen.view?.findViewById<ViewPager2>(StoriesR.id.stories_pager) ?: return null
        return screen.childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view
    }

    private fun MainActivity.storyTitle(): String? = storyPage()?.findViewById<TextView>(StoriesR.id.story_title)?.text?.toString()

    /** The running bar of the shown story's progress: the one whose front has its animation. */
    private fun MainActivity.runningBar(): View? {
        val bars = storyPage()?.findViewById<ViewGroup>(StoriesR.id.story_progress) ?: return null
        return (0 until bars.childCount).mapNotNull { bars.getChildAt(it) as? ViewGroup }
            .flatMap { bar -> (0 until bar.childCount).map { bar.getChildAt(it) } }.firstOrNull { it.animation != null }
    }

    /** The story with this title is shown, its picture loaded (its spinner gone) and its time running. */
    private fun MainActivity.storyShown(title: String): Boolean =
        storyTitle() == title && storyPage()?.findViewById<View>(StoriesR.id.story_load_progress)?.isShown == false && runningBar() != null

    /** A tap on the left or right half of the story's page. */
    private fun tapHalf(page: View, right: Boolean) {
        val x = if (right) page.width * 3 / 4f else page.width / 4f
        val y = page.height / 2f
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { page.dispatchTouchEvent(it) }.recycle()
        }
    }

    @Test
    fun storiesFromTheDashboardRowPlayTurnCloseAndOpenTheirLink() {
        val (controller, session) = AppTestSupport.startSignedIn(server, "79992803001")
        val activity = controller.get()
        val stories = JSONArray(AppTestSupport.get(server, "mobile/Story/GetStories?municipalityId=1&page=1&pageSize=20&api-version=1.0", session.accessToken))
        val byTitle = (0 until stories.length()).map { stories.getJSONObject(it) }.associateBy { it.getString("previewTitle") }
        val troika = byTitle.getValue("Тройка")
        val welcome = byTitle.getValue("Как платить")
        val welcomeComponent = welcome.getJSONArray("components").getJSONObject(0)

        // The welcome story plays by itself on the first start (the choreographer not yet paused,
        // Robolectric runs its time out at once), so it is marked seen; the other is not.
        waitUntil("the stories row") { activity.storiesRow().size == 2 && activity.shownScreen()?.javaClass?.simpleName == "HomeFragment" }
        assertEquals(setOf("Тройка", "Как платить"), activity.storiesRow().toSet())
        waitUntil("the welcome story seen") { activity.unseenStories() == listOf("Тройка") }
        savePicture(activity.window.decorView, "stories-row")

        ShadowChoreographer.setPaused(true)
        activity.tapStory("Тройка")
        framesUntil("the story") { activity.storyShown(troika.getString("title")) }
        val page = activity.storyPage()!!
        assertEquals(troika.getString("text"), page.findViewById<TextView>(StoriesR.id.story_text).text.toString())
        assertEquals(troika.getString("textButton"), page.findViewById<ViewGroup>(StoriesR.id.story_button).let { button ->
            (0 until button.childCount).map { button.getChildAt(it) }.filterIsInstance<TextView>().first().text.toString()
        })

        // the story's bar runs for the ten seconds a still picture lasts (the bars' turns: StoriesRulesTest)
        assertEquals(10_000L, activity.runningBar()!!.animation.duration)
        savePicture(activity.window.decorView, "stories-story")

        tapHalf(activity.storyPage()!!, right = true)
        framesUntil("the next story") { activity.storyShown(welcome.getString("title")) }
        tapHalf(activity.storyPage()!!, right = false)
        framesUntil("the previous story") { activity.storyShown(troika.getString("title")) }
        tapHalf(activity.storyPage()!!, right = true)
        framesUntil("the next story again") { activity.storyShown(welcome.getString("title")) }
        tapHalf(activity.storyPage()!!, right = true)
        framesUntil("the story's next component") { activity.storyShown(welcomeComponent.getString("title")) }
        savePicture(activity.window.decorView, "stories-component")

        activity.storyPage()!!.findViewById<View>(StoriesR.id.story_close).performClick()
        // both stories seen now
        framesUntil("the dashboard with no unseen story") { activity.storiesRow().size == 2 && activity.unseenStories().isEmpty() }
        savePicture(activity.window.decorView, "stories-row-seen")

        // a story's button: a web link opens in the web action screen
        activity.tapStory("Тройка")
        framesUntil("the story again") { activity.storyShown(troika.getString("title")) }
        activity.storyPage()!!.findViewById<ViewGroup>(StoriesR.id.story_button).getChildAt(0).performClick()
        framesUntil("the story's web link") { activity.shownScreen()?.javaClass?.simpleName == "WebActionFragment" }
        assertEquals(troika.getString("linkValue"), shadowOf(activity.webPage()).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed()
        framesUntil("the story after the page") { activity.storyShown(troika.getString("title")) }

        // an app link opens its screen: the dashboard's bank card registration
        tapHalf(activity.storyPage()!!, right = true)
        framesUntil("the welcome story") { activity.storyShown(welcome.getString("title")) }
        tapHalf(activity.storyPage()!!, right = true)
        framesUntil("its component") { activity.storyShown(welcomeComponent.getString("title")) }
        activity.storyPage()!!.findViewById<ViewGroup>(StoriesR.id.story_button).getChildAt(0).performClick()
        framesUntil("the app link's screen", within = Duration.ofSeconds(10)) { activity.viewsWithText("Добавление банковской карты").isNotEmpty() }
        assertEquals("HomeFragment", activity.shownScreen()?.javaClass?.simpleName)
        assertTrue(activity.viewsWithText("Для проверки карты спишем и сразу вернём 1 рубль").isNotEmpty())
    }

    /**
     * The stories' timing: a story's bars run one after the other, each for its component's time;
     * when one runs out the next component plays, after the last the next story; a tap forward
     * ends the running bar at once, a tap back goes to the previous component.
     */
    @Test
    fun storyBarsTurnComponentsAndStoriesAsTheirTimeRunsOut() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val turns = mutableListOf<String>()
        val bars = StoryProgressView(activity).apply {
            setProgressCount(3)
            setStoriesListener(object : StoriesListener {
                override fun onNext() { turns += "next" }
                override fun onPrevious() { turns += "previous" }
                override fun onComplete() { turns += "complete" }
            })
        }
        activity.setContentView(bars)
        fun play(component: Int) {
            bars.setDuration(component, 10_000)
            bars.startStory(component)
        }

        play(0)
        // Robolectric runs a bar's time out as soon as the main looper idles
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("next"), turns)
        play(1)
        bars.previousStory()
        assertEquals(listOf("next", "previous"), turns)
        play(1)
        bars.nextStory()
        assertEquals(listOf("next", "previous", "next"), turns)
        play(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("next", "previous", "next", "complete"), turns)
    }
}
