/*
 * Hosts the manual code entry screen. Hilt injects the component builder, and the binder is
 * created as a view model from a component built with this fragment's router. The view
 * implementation reads the layout through view binding. Once the view exists, the fragment
 * observes the binder's labelSubject and shows the dialogs the binder asks for.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode

import android.os.Bundle
import android.view.View
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.viewModelFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.databinding.FragmentEnteringCodeBinding
import ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode.EnteringCodeView.UiLabel

@AndroidEntryPoint(BaseBackFragment::class)
internal class EnteringCodeFragment : Hilt_EnteringCodeFragment<EnteringCodeView>(
    R.layout.fragment_entering_code
) {
    @Inject
    internal lateinit var componentBuilder: EnteringCodeComponentBuilder

    private val binding by viewBinding(FragmentEnteringCodeBinding::bind)

    /**
     * This block reads the lateinit componentBuilder, so binder must not be first accessed before
     * Hilt has injected the fragment.
     */
    override val binder: EnteringCodeBinder by viewModelFrom {
        // FeatureEntryPoint is taken from the freshly built component to reach the binder it
        // exposes.
        val diComponent = EntryPoints.get(
            componentBuilder.router(router())
                .build(),
            FeatureEntryPoint::class.java
        )
        ViewModelFactory(diComponent.binder)
    }

    override val viewImpl: EnteringCodeViewImpl by viewFrom {
        // binding is passed as a property reference, so the view reads it only when it needs the
        // layout.
        EnteringCodeViewImpl(viewLifecycleOwner, ::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is UiLabel.ShowDialog -> {
                    label.dialogProvider().apply {
                        // Results from the dialog return to this fragment under the label's
                        // request code, which is -1 when the popup model had none.
                        setTargetFragment(this@EnteringCodeFragment, label.requestCode)
                        // The dialog is shown in the parent fragment manager with no tag.
                        show(this@EnteringCodeFragment.parentFragmentManager, null)
                    }
                }
            }
        }
    }
}
