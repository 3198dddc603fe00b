/*
 * Shows support content as a bottom sheet. Hilt injects componentBuilder, and the binder is
 * created lazily in the fragment's ViewModelStore, so it outlives configuration changes. Each time
 * the factory runs, it builds a new SupportComponent and takes the binder provider from it. The
 * view is built from the fragment arguments and the view binding.
 */
package ru.renremex.gorodpay.common.presentation.support

import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseBottomSheetFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.common.databinding.FragmentSupportBottomBinding
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SupportBottomSheetModel
import ru.renremex.gorodpay.coreui.utils.fragmentutils.args

@AndroidEntryPoint(BaseBottomSheetFragment::class)
internal class SupportFragment: Hilt_SupportFragment<SupportView>(R.layout.fragment_support_bottom) {

    @Inject
    internal lateinit var componentBuilder: SupportComponentBuilder

    override fun getTheme() = R.style.BottomSheetTheme

    override fun isFullScreen() = false

    private val binding by viewBinding(FragmentSupportBottomBinding::bind)

    // The binder is obtained through the entry point of the support component
    override val binder by ViewModelLazy(
        SupportBinder::class,
        { viewModelStore },
        { ViewModelFactory(EntryPoints.get(componentBuilder.build(), FeatureEntryPoint::class.java).binder) }
    )

    /**
     * The args must be a SupportBottomSheetModel, or the cast throws. The binding is passed as a
     * lambda, so it is read from the current view when it is needed.
     */
    override val viewImpl by viewFrom {
        SupportViewImpl(
            fragment = this,
            model = args as SupportBottomSheetModel,
            binding = { binding }
        )
    }
}
