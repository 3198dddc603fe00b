/*
 * The navigation rules the screens rest on, through FlowCicerone, AppRouter, GpAppNavigator and the
 * container fragments with real Cicerone instances: each flow has its own router, a router call
 * becomes one ordered batch of flow-tagged commands, the main navigator hands those commands to the
 * flow they name, a switch keeps one fragment per flow, back pops the flow before it leaves it, and
 * back-to-or-new-root returns to an open screen or starts a new root.
 */
package ru.renremex.gorodpay.navigation

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowNavigationTest {

    /** Keeps every batch a navigator receives, each command written as "Name key". */
    private class Recorder : Navigator {
        val batches = mutableListOf<List<String>>()

        override fun applyCommands(commands: Array<out Command>) {
            batches += commands.map { it.text() }
        }
    }

    /** A screen of a flow; it navigates with the router of the container it sits in. */
    class Page : Fragment()

    /** A flow like the app's tabs: opens its root screen when its view is created. */
    class Flow(
        private val tag: String,
        private val flows: FlowCicerone<AppRouter>,
        private val root: Screen?
    ) : FlowFragment<AppRouter>() {
        override val flowCicerone: FlowCicerone<AppRouter> get() = flows
        override val containerTag: String get() = tag

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            root?.let { router().backToOrNewRootChain(it) }
        }
    }

    private val flows = FlowCicerone(AppFlowRouterFactory { AppRouter() })
    private lateinit var activity: FragmentActivity
    private val containerId = View.generateViewId()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
    }

    /** Cicerone hands commands to the navigator through the main looper; fragments commit there too. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun page(key: String) = FragmentScreen(key) { Page() }

    private fun flow(tag: String, root: Screen? = null) = FragmentScreen(tag) { Flow(tag, flows, root) }

    /** Tags of the fragments in the container now: added and not detached. */
    private fun FragmentManager.shown(): List<String?> =
        fragments.filter { it.isAdded && !it.isDetached }.map { it.tag }

    /** The main stack of the activity, driven by a GpAppNavigator as the app's activity does. */
    private fun attachMainNavigator() {
        flows.mainCicerone().getNavigatorHolder().setNavigator(GpAppNavigator(activity, containerId, flows))
    }

    @Test
    fun eachTagKeepsItsOwnRouterAndOnlyFlowsAreListed() {
        assertSame(flows.router("A"), flows.router("A"))
        assertSame(flows.router("A"), flows.cicerone("A").router)
        assertNotSame(flows.router("A"), flows.router("B"))
        assertSame(flows.mainRouter(), flows.mainCicerone().router)
        assertNotSame(flows.mainRouter(), flows.flowContainerRouter())
        assertSame(flows.flowContainerRouter(), flows.flowContainerCicerone().router)

        assertEquals(listOf("A", "B"), flows.flowsTags())
    }

    @Test
    fun routerCallsBecomeOneOrderedBatchOfFlowTaggedCommands() {
        val recorder = Recorder()
        flows.mainCicerone().getNavigatorHolder().setNavigator(recorder)
        val router = flows.mainRouter()
        val (a, b, c) = listOf(page("a"), page("b"), page("c"))

        router.newRootScreen("F", a)
        router.newRootChain("F", a, b, c)
        router.finishChain("F")
        router.backToOrNewRootChain("F", a)
        router.backToOrNewRootChain(a)
        router.switch(a)
        router.intSwitch(a)
        idle()

        assertEquals(
            listOf(
                listOf("AppBackTo F null", "AppReplace F a"),
                listOf("AppBackTo F null", "AppReplace F a", "AppForward F b", "AppForward F c"),
                listOf("AppBackTo F null", "AppBack F"),
                listOf("AppBackToOrNewRoot F a"),
                listOf("BackToOrNewRoot a"),
                listOf("AppSwitch a"),
                listOf("Switch a")
            ),
            recorder.batches
        )
    }

    @Test
    fun mainNavigatorHandsFlowTaggedCommandsToTheNamedFlow() {
        attachMainNavigator()
        val flowA = Recorder()
        val flowB = Recorder()
        val container = Recorder()
        flows.cicerone("A").getNavigatorHolder().setNavigator(flowA)
        flows.cicerone("B").getNavigatorHolder().setNavigator(flowB)
        flows.flowContainerCicerone().getNavigatorHolder().setNavigator(container)
        val main = flows.mainRouter()

        main.navigateTo("A", page("x"))
        main.backTo("A", page("x"))
        main.replaceScreen("A", page("y"))
        main.exit("A")
        main.backToOrNewRootChain("A", page("x"))
        main.switch(flow("B"))
        idle()

        assertEquals(
            listOf("Forward x", "BackTo x", "Replace y", "Back", "BackToOrNewRoot x").map { listOf(it) },
            flowA.batches
        )
        assertEquals(emptyList<List<String>>(), flowB.batches)
        assertEquals(listOf(listOf("Switch B")), container.batches)
        // none of them changed the activity's own fragments
        assertEquals(emptyList<Fragment>(), activity.supportFragmentManager.fragments)
    }

    @Test
    fun switchKeepsOneFragmentPerFlowAndShowsOnlyTheChosenOne() {
        val fm = activity.supportFragmentManager
        flows.flowContainerCicerone().getNavigatorHolder()
            .setNavigator(GpAppNavigator(activity, containerId, flows))
        val container = flows.flowContainerRouter()

        container.switch(flow("A", page("a1")))
        idle()
        val flowA = fm.findFragmentByTag("A")!!
        assertEquals(listOf("a1"), flowA.childFragmentManager.shown())

        container.switch(flow("B", page("b1")))
        idle()
        assertEquals(listOf("B"), fm.shown())

        // a screen inside flow B switches back through its own router
        fm.findFragmentByTag("B")!!.childFragmentManager.findFragmentByTag("b1")!!.router().switch(flow("A"))
        idle()
        assertEquals(listOf("A"), fm.shown())
        assertSame(flowA, fm.findFragmentByTag("A"))
        assertTrue(fm.findFragmentByTag("B")!!.isDetached)
        assertEquals(listOf("a1"), flowA.childFragmentManager.shown())
    }

    @Test
    fun backPopsTheFlowFirstAndThenLeavesItThroughTheMainRouter() {
        attachMainNavigator()
        val fm = activity.supportFragmentManager
        val main = flows.mainRouter()
        main.replaceScreen(page("home"))
        main.navigateTo(flow("F", page("x")))
        idle()
        val flowF = fm.findFragmentByTag("F")!!
        val inner = flowF.childFragmentManager

        inner.findFragmentByTag("x")!!.router().navigateTo(page("y"))
        idle()
        assertEquals(listOf("y"), inner.shown())

        inner.findFragmentByTag("y")!!.router().exit()
        idle()
        assertEquals(listOf("x"), inner.shown())
        assertEquals(1, fm.backStackEntryCount)

        // the flow's own stack is empty now, so back leaves the flow on the main stack
        inner.findFragmentByTag("x")!!.router().exit()
        idle()
        assertEquals(0, fm.backStackEntryCount)
        assertEquals(listOf("home"), fm.shown())
    }

    @Test
    fun backToOrNewRootReturnsToAnOpenScreenElseStartsANewRoot() {
        attachMainNavigator()
        val fm = activity.supportFragmentManager
        flows.mainRouter().replaceScreen(flow("F", page("x")))
        idle()
        val inner = fm.findFragmentByTag("F")!!.childFragmentManager
        val router = flows.router("F")
        assertEquals(listOf("x"), inner.shown())

        router.navigateTo(page("y"))
        router.navigateTo(page("z"))
        router.backToOrNewRootChain(page("x"))
        idle()
        assertEquals(listOf("x"), inner.shown())
        assertEquals(0, inner.backStackEntryCount)

        router.navigateTo(page("y"))
        router.backToOrNewRootChain(page("n"))
        idle()
        assertEquals(listOf("n"), inner.shown())
        assertEquals(0, inner.backStackEntryCount)
        assertEquals(null, inner.findFragmentByTag("x"))
    }

    @Test(expected = IllegalStateException::class)
    fun aScreenOutsideAnyContainerHasNoRouter() {
        val fm = activity.supportFragmentManager
        fm.beginTransaction().add(containerId, Page(), "lone").commitNow()
        fm.findFragmentByTag("lone")!!.router()
    }

    private companion object {
        fun Command.text(): String = when (this) {
            is AppForward -> "AppForward $flowTag ${screen.screenKey}"
            is AppBackTo -> "AppBackTo $flowTag ${screen?.screenKey}"
            is AppReplace -> "AppReplace $flowTag ${screen.screenKey}"
            is AppBack -> "AppBack $flowTag"
            is AppBackToOrNewRoot -> "AppBackToOrNewRoot $flowTag ${screen.screenKey}"
            is BackToOrNewRoot -> "BackToOrNewRoot ${screen.screenKey}"
            is AppSwitch -> "AppSwitch ${screen.screenKey}"
            is Switch -> "Switch ${screen.screenKey}"
            is Forward -> "Forward ${screen.screenKey}"
            is BackTo -> "BackTo ${screen?.screenKey}"
            is Replace -> "Replace ${screen.screenKey}"
            is Back -> "Back"
            else -> toString()
        }
    }
}
