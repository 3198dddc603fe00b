/*
 * Shows the Troika tariffs as a bottom sheet that is not full screen. The screen model is read
 * lazily from the fragment arguments. It feeds both the per-sheet component, which supplies the
 * binder, and the view implementation, which fills the tariff list. The binder comes through
 * ViewModelLazy, so it is kept in the fragment's ViewModelStore and created only when none is
 * stored yet.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet

import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.BaseBottomSheetFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.databinding.FragmentTroikaTariffsBottomSheetBinding
import ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet.TroikaTariffsBottomSheetScreenModel

@AndroidEntryPoint(BaseBottomSheetFragment::class)
class TroikaTariffsBottomSheetFragment :
    Hilt_TroikaTariffsBottomSheetFragment<TroikaTariffsBottomSheetView>(
        R.layout.fragment_troika_tariffs_bottom_sheet
    ) {

    /**
     * Hilt sets this when the fragment is attached. It must be in place before binder is first
     * read, because the factory lambda below calls it.
     */
    @Inject
    internal lateinit var componentBuilder: TroikaTariffsBottomSheetComponentBuilder

    override fun isFullScreen(): Boolean = false

    /**
     * Read from the fragment arguments on first access and then reused.
     */
    private val args: TroikaTariffsBottomSheetScreenModel by unsafeLazy { getArgs() }
    private val binding by viewBinding(FragmentTroikaTariffsBottomSheetBinding::bind)

    // The binder lives in this fragment's own ViewModelStore
    override val binder: TroikaTariffsBottomSheetBinder by ViewModelLazy(
        TroikaTariffsBottomSheetBinder::class,
        { viewModelStore },
        {
            // ViewModelLazy calls this lambda on the first read of binder in each fragment
            // instance, so a recreated fragment still builds a component. The resulting factory is
            // used only when the store has no binder yet; otherwise the stored binder is returned.
            val featureEntryPoint = EntryPoints.get(
                componentBuilder.model(args).build(),
                FeatureEntryPoint::class.java
            )
            ViewModelFactory(featureEntryPoint.binder)
        }
    )
    override val viewImpl by viewFrom {
        TroikaTariffsBottomSheetViewImpl(
            args = args,
            binding = ::binding
        )
    }

    override fun getTheme(): Int = R.style.InformativeBottomSheetTheme
}
