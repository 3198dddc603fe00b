/*
 * Runs the enter-code screen. It builds the screen's binder through a Hilt component assembled
 * from the router and the fragment arguments, pairs that binder with a view implementation over
 * the layout binding, and shows any dialog the binder asks for through its labels. ViewModelLazy
 * keeps the binder in this fragment's ViewModelStore, and the component is built only on first
 * access, so componentBuilder must already be injected by then.
 */
package ru.renremex.gorodpay.authorization.presentation.entercode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import com.dravotra.mvi.binding.viewBinding
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.authorization.databinding.FragmentEnterCodeBinding
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
internal class EnterCodeFragment :
    Hilt_EnterCodeFragment<EnterCodeView>(R.layout.fragment_enter_code) {

    /**
     * Hilt injects this during attach, before the binder is first read; the binder's factory
     * lambda dereferences it, so reading binder any earlier would hit an uninitialized lateinit.
     */
    @Inject internal lateinit var componentBuilder: EnterCodeComponentBuilder

    val binding: FragmentEnterCodeBinding by viewBinding(FragmentEnterCodeBinding::bind)

    /**
     * Remembers the dialog currently shown so the next ShowDialog label can dismiss it before
     * opening another.
     */
    private var currentDialog: DialogFragment? = null

    override val binder: EnterCodeBinder by ViewModelLazy(
        EnterCodeBinder::class,
        { viewModelStore },
        {
            // This runs only when viewModelStore holds no binder yet, so a recreated fragment
            // reuses the existing binder.
            val binderProvider = EntryPoints.get(
                componentBuilder
                    .router(router())
                    .model(getArgs())
                    .build(),
                FeatureEntryPoint::class.java
            ).binder

            ViewModelFactory(binderProvider)
        }
    )

    override val viewImpl: EnterCodeViewImpl by viewFrom {
        // Passes a property reference, so the view reads the binding when it needs it instead of
        // capturing it now.
        EnterCodeViewImpl(this, ::binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { label ->
            when (label) {
                is EnterCodeView.UiLabel.ShowDialog -> {
                    // Dismissing the previous dialog first keeps at most one dialog open;
                    // setTargetFragment then sends its result back to this fragment under the
                    // label's requestCode.
                    currentDialog?.dismiss()
                    currentDialog = label.dialogProvider.invoke()
                    currentDialog?.setTargetFragment(this, label.requestCode)
                    currentDialog?.show(parentFragmentManager, null)
                }
            }
        }
    }
}
