/*
 * Hosts the region-choosing screen. It gets its ChooseRegionBinder from a ViewModelLazy, whose
 * factory builds the feature component with this fragment's router and pulls the binder out
 * through a Hilt entry point. It renders through ChooseRegionViewImpl. It shows dialogs requested
 * by the binder's label stream, and it sends OnStart and OnStop intents so the store follows the
 * fragment's visible lifecycle.
 */
package ru.renremex.gorodpay.features.map.presentation.chooseregion

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentChooseRegionBinding
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore
import ru.renremex.gorodpay.navigation.router
import com.dravotra.mvi.backpress.BaseBackFragment

const val RESULT_REGION_SELECTED = "RESULT_REGION_SELECTED"

@AndroidEntryPoint(BaseBackFragment::class)
internal class ChooseRegionFragment :
    Hilt_ChooseRegionFragment<ChooseRegionView>(R.layout.fragment_choose_region) {

    @Inject
    internal lateinit var componentBuilder: ChooseRegionComponentBuilder

    /**
     * Tracks the dialog this fragment showed last, so a new ShowDialog label dismisses it before
     * opening the next one and at most one is shown at a time.
     */
    private var currentDialog: DialogFragment? = null

    private val binding by viewBinding(FragmentChooseRegionBinding::bind)

    // The binder is taken from the feature component built with this fragment's router
    private val binderLazy: Lazy<ChooseRegionBinder> =
        ViewModelLazy(
            ChooseRegionBinder::class,
            { viewModelStore },
            {
                // Runs only when no ChooseRegionBinder is stored yet, and it reads
                // componentBuilder, so the binder must not be touched before Hilt injection.
                ViewModelFactory(
                    EntryPoints.get(
                        componentBuilder.router(router()).build(),
                        FeatureEntryPoint::class.java
                    ).binder
                )
            }
        )

    override val viewImpl by viewFrom { ChooseRegionViewImpl(::binding) }

    override val binder: ChooseRegionBinder
        get() = binderLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are one-off events; each ShowDialog replaces any earlier dialog rather than
        // stacking.
        observe(binder.labelSubject) {
            when (it) {
                is ChooseRegionView.UiLabel.ShowDialog -> {
                    currentDialog?.dismiss()
                    currentDialog = it.dialogProvider()
                    // Makes this fragment the dialog's target with the label's requestCode, so the
                    // dialog's result can be matched back to it.
                    currentDialog?.setTargetFragment(this, it.requestCode)
                    currentDialog?.show(parentFragmentManager, null)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the OnStop dispatch in onStop, so every start is followed by a stop.
        viewImpl.dispatch(ChooseRegionStore.Intent.OnStart)
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(ChooseRegionStore.Intent.OnStop)
    }
}
