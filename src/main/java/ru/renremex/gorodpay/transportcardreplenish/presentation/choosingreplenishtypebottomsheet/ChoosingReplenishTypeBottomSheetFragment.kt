/*
 * Shows the replenish-type choice as a bottom sheet dialog. The screen model comes in through
 * fragment arguments and is bound into a component for this screen together with this fragment's
 * router. The binder comes from that component through a Hilt entry point and is kept in the
 * fragment's ViewModelStore. After the view is created, the fragment observes the binder's
 * labelSubject and closes itself on Dismiss.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet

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
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentChoosingReplenishTypeBottomSheetBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetScreenModel
import ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetView.UiLabel

@AndroidEntryPoint(BaseBottomSheetFragment::class)
internal class ChoosingReplenishTypeBottomSheetFragment :
    Hilt_ChoosingReplenishTypeBottomSheetFragment<ChoosingReplenishTypeBottomSheetView>(
        R.layout.fragment_choosing_replenish_type_bottom_sheet,
    ) {

    @Inject
    internal lateinit var componentBuilder: ChoosingReplenishTypeBottomSheetComponentBuilder

    /**
     * Переключатель режима отображения окна, полноэкранный или смартфона.
     */
    override fun isFullScreen(): Boolean = false

    /**
     * The dialog style for the sheet, used together with isFullScreen set to false.
     */
    override fun getTheme(): Int = R.style.BottomSheetTheme

    /**
     * Прокинутые параметры из предыдущего экрана.
     */
    private val args: ChoosingReplenishTypeBottomSheetScreenModel by unsafeLazy {
        // Reads the model that ChoosingReplenishTypeBottomSheetScreen.newInstance stored. It is
        // read only when the component is first built.
        getArgs()
    }
    private val binding by viewBinding(FragmentChoosingReplenishTypeBottomSheetBinding::bind)

    override val binder: ChoosingReplenishTypeBottomSheetBinder
        by ViewModelLazy(
            ChoosingReplenishTypeBottomSheetBinder::class,
            { viewModelStore },
            {
                // This runs when binder is first accessed. Hilt must already have injected
                // componentBuilder, and the arguments must already be set.
                val component = componentBuilder.router(router()).model(args).build()
                // The component hands out the binder only through FeatureEntryPoint. Its getBinder
                // result is wrapped in the factory that ViewModelLazy uses.
                val hiltEntryPoint = EntryPoints.get(component, FeatureEntryPoint::class.java)
                ViewModelFactory(hiltEntryPoint.binder)
            },
        )

    override val viewImpl: ChoosingReplenishTypeBottomSheetViewImpl by viewFrom {
        // Gets binding through a function reference, so the view reads the current view binding
        // each time and does not hold a copy.
        ChoosingReplenishTypeBottomSheetViewImpl(::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing after the view exists ties closing to the view. Dismiss is the only UiLabel,
        // so this when needs no else branch.
        observe(binder.labelSubject) {
            when (it) {
                is UiLabel.Dismiss -> dismiss()
            }
        }
    }
}
