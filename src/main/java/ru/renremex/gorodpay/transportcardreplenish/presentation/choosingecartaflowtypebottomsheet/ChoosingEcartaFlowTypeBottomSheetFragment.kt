/*
 * Shows a bottom sheet whose binder is built from a feature component that receives the router and
 * the screen model read from the fragment arguments. After the view is created, the fragment
 * listens to the binder's labels and either opens a dialog supplied by the label or dismisses
 * itself. The theme is fixed to BottomSheetTheme, and the sheet never reports itself as full
 * screen.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.BaseBottomSheetFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentChoosingEcartaFlowTypeBottomSheetBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetScreenModel

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class ChoosingEcartaFlowTypeBottomSheetFragment :
    Hilt_ChoosingEcartaFlowTypeBottomSheetFragment<ChoosingEcartaFlowTypeBottomSheetView>(
        R.layout.fragment_choosing_ecarta_flow_type_bottom_sheet
    ) {

    /**
     * Read inside the binder factory, so it must be injected before binder is first accessed.
     */
    @Inject
    internal lateinit var componentBuilder: ChoosingEcartaFlowTypeBottomSheetComponentBuilder

    /**
     * Nothing shown ever sets this, so isFullScreen() always returns false.
     */
    private var isFullScreen = false

    private val binding
            by viewBinding(FragmentChoosingEcartaFlowTypeBottomSheetBinding::bind)

    /**
     * Read once on first access, so the arguments must already hold the model, as newInstance
     * stores it.
     */
    private val args
            by unsafeLazy { getArgs<ChoosingEcartaFlowTypeBottomSheetScreenModel>() }

    // The binder is created from the feature component via its Hilt entry point
    override val binder: ChoosingEcartaFlowTypeBottomSheetBinder
            by ViewModelLazy(
                ChoosingEcartaFlowTypeBottomSheetBinder::class,
                { viewModelStore },
                {
                    // ViewModelLazy calls this factory only when the viewModelStore has no binder
                    // yet, so a recreated fragment keeps the existing binder instead of building a
                    // new component.
                    val component = componentBuilder
                        .router(router())
                        .model(args)
                        .build()

                    ViewModelFactory(EntryPoints.get(component, FeatureEntryPoint::class.java).binder)
                }
            )

    override val viewImpl: ChoosingEcartaFlowTypeBottomSheetViewImpl
            by viewFrom { ChoosingEcartaFlowTypeBottomSheetViewImpl(::binding) }

    override fun isFullScreen(): Boolean = isFullScreen

    override fun getTheme(): Int = R.style.BottomSheetTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(binder.labelSubject) { label ->
            when (label) {
                is ChoosingEcartaFlowTypeBottomSheetView.UiLabel.ShowDialog -> {
                    // The label carries a provider rather than a dialog, so a new dialog is built
                    // each time the label is handled. The target fragment and request code let the
                    // dialog send its result back to this sheet.
                    label.dialogProvider()
                        .apply {
                            setTargetFragment(
                                this@ChoosingEcartaFlowTypeBottomSheetFragment,
                                label.requestCode
                            )
                        }
                        .show(parentFragmentManager, null)
                }
                is ChoosingEcartaFlowTypeBottomSheetView.UiLabel.Dismiss -> {
                    // Closes the sheet itself; nothing else happens here.
                    dismiss()
                }
            }
        }
    }
}
