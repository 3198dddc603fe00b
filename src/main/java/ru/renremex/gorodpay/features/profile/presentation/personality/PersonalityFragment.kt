/*
 * Hosts the personality screen. It builds a PersonalityBinder from the injected component builder,
 * using the router and the PersonalityScreenModel taken from the fragment arguments, and pairs
 * that binder with a PersonalityViewImpl over the fragment layout. After the view is created it
 * handles the binder's one-off labels: it shows dialogs, replacing any still open, and hides the
 * keyboard on request.
 */
package ru.renremex.gorodpay.features.profile.presentation.personality

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.BaseFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.databinding.FragmentPersonalityBinding
import ru.renremex.gorodpay.features.profile.domain.personality.PersonalityScreenModel
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseFragment::class)
internal class PersonalityFragment :
    Hilt_PersonalityFragment<PersonalityView>(R.layout.fragment_personality) {

    @Inject
    internal lateinit var componentBuilder: PersonalityComponentBuilder

    /**
     * Хранение диалога для последующего его закрытия
     */
    private var currentDialog: DialogFragment? = null

    private val binding: FragmentPersonalityBinding by viewBinding(FragmentPersonalityBinding::bind)

    override val viewImpl: PersonalityViewImpl by viewFrom { PersonalityViewImpl(viewLifecycleOwner) { binding } }

    /**
     * The factory is used only when the fragment's ViewModelStore holds no PersonalityBinder yet,
     * so a recreated fragment reuses the stored binder. getArgs() must hold a
     * PersonalityScreenModel or the cast throws, and componentBuilder must be injected before
     * binder is first read.
     */
    override val binder: PersonalityBinder by ViewModelLazy(
        PersonalityBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs() as PersonalityScreenModel)
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) { uiLabel ->
            when (uiLabel) {
                is PersonalityView.UiLabel.ShowDialog -> {
                    // Dismissing the previous dialog first keeps at most one dialog from this
                    // screen open. The new dialog records this fragment as its target with the
                    // label's requestCode and is shown in the parent manager without a tag.
                    currentDialog?.dismiss()
                    currentDialog = uiLabel.dialogProvider()
                    currentDialog?.setTargetFragment(this, uiLabel.requestCode)
                    currentDialog?.show(
                        parentFragmentManager,
                        null
                    )
                }
                is PersonalityView.UiLabel.HideKeyboard -> viewImpl.hideKeyboard()
            }
        }
    }
}
