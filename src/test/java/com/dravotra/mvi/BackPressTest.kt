/*
 * The back-press chain of a screen: the system back press reaches a BaseBackFragment's view,
 * which sends its back event to the store; the store's label comes back through the binder to
 * the fragment once, and not again when the fragment's view is recreated.
 */
package com.dravotra.mvi

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.arkivanov.mvikotlin.core.store.Store
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.backpress.BaseBackView
import com.dravotra.mvi.backpress.BindingBackView
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.common.DispatchersProviderImpl
import com.dravotra.mvi.common.IntentToLabelExecutorDelegate
import com.dravotra.mvi.common.SuspendDelegationExecutor
import com.dravotra.mvi.store.UnicastStoreFactory
import com.dravotra.mvi.store.UnicastSubject
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The second type argument is the type of the view's back event; BackViewImpl sets it to a String,
 * which the store below takes as its intent.
 */
interface BackView : BaseBackView<Any, String>

class BackViewImpl(binding: () -> ViewBinding) : BindingBackView<ViewBinding, Any, String>(binding), BackView {
    /**
     * This string must equal the intent given to IntentToLabelExecutorDelegate in BackFragment's
     * store; that delegate turns it into the label "back", so if the two strings differ the test
     * gets no label.
     */
    override val onBackPressedEvent = "back pressed"

    /**
     * The state is a bare Any with nothing to draw, so rendering does nothing.
     */
    override fun render(binding: ViewBinding, model: Any) = Unit
}

class BackBinder(store: Store<String, Any, String>) :
    SimpleBinder<String, Any, String, BackView>(store, DispatchersProviderImpl) {

    /**
     * handleLabel writes here and the fragment subscribes in onViewCreated; the binder comes from
     * viewModelFrom, so the same subject is still there after the fragment's view is recreated.
     */
    val labelSubject = UnicastSubject<String>()

    override fun handleLabel(label: String) {
        // The store's label "back" becomes "closed after back", the exact string the test expects.
        labelSubject.onNext("closed after $label")
    }
}

class BackFragment : BaseBackFragment<BackView>(android.R.layout.simple_list_item_1) {
    val shownLabels = mutableListOf<String>()

    /**
     * ViewBinding's single method returns the root, so wrapping the inflated view is enough for a
     * layout that has no generated binding class.
     */
    private val binding by viewBinding { view -> ViewBinding { view } }

    override val binder: BackBinder by viewModelFrom {
        // The store is created inside the Provider, so it is made only when the factory builds the
        // binder, and it lives as long as the binder.
        ViewModelFactory(Provider {
            BackBinder(
                UnicastStoreFactory.create(
                    initialState = Any(),
                    executorFactory = {
                        object : SuspendDelegationExecutor<String, Nothing, Any, Nothing, String>(
                            DispatchersProviderImpl,
                            setOf(IntentToLabelExecutorDelegate("back pressed", "back"))
                        ) {}
                    }
                )
            )
        })
    }

    /**
     * BackViewImpl gets a lambda that reads `binding` on each call instead of one captured value,
     * so after a re-attach it reaches the new view.
     */
    override val viewImpl: BackViewImpl by viewFrom { BackViewImpl { binding } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation; after detach and attach it subscribes again, and the
        // unchanged list asserted afterwards shows the earlier label is not delivered a second
        // time.
        observe(binder.labelSubject) { shownLabels += it }
    }
}

@RunWith(RobolectricTestRunner::class)
class BackPressTest {

    @Test
    fun backPressTravelsToTheStoreAndItsLabelComesBackOnce() {
        // setup() takes the activity through create, start and resume, so the fragment added next
        // can create its view at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BackFragment()
        // commitNow adds the fragment synchronously, so its view and back handling exist before
        // the back press.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // isFinishing staying false, asserted below, shows the press went to the fragment's chain
        // and did not reach the activity's default of finishing.
        activity.onBackPressedDispatcher.onBackPressed()

        assertEquals(listOf("closed after back"), fragment.shownLabels)
        assertEquals(false, activity.isFinishing)

        // Detach destroys the fragment's view but keeps the fragment and its view model; attach
        // then builds a new view and runs onViewCreated again.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertEquals(listOf("closed after back"), fragment.shownLabels)

        // A second press shows the recreated view is wired to the store: exactly one more label
        // arrives.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("closed after back", "closed after back"), fragment.shownLabels)
    }
}
