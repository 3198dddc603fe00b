/*
 * Answers screen fragment. Its binder lives in the fragment's ViewModelStore, and its view reads
 * the layout binding and the screen model taken from the fragment's arguments.
 */
package ru.renremex.gorodpay.features.help.presentation.answers

import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.help.R
import ru.renremex.gorodpay.features.help.databinding.FragmentHelpAnswerBinding
import ru.renremex.gorodpay.features.help.domain.answers.AnswersScreenModel
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
class AnswersFragment : Hilt_AnswersFragment<AnswersView>(R.layout.fragment_help_answer) {

    @Inject
    internal lateinit var componentBuilder: AnswersComponentBuilder

    override val binder: AnswersBinder by ViewModelLazy(
        AnswersBinder::class,
        { viewModelStore },
        {
            // This factory is used only when no binder is stored yet. A new answers component is
            // built with this fragment's router, and the binder comes from its feature entry
            // point.
            ViewModelFactory(
                EntryPoints
                    .get(componentBuilder.router(router()).build(), FeatureEntryPoint::class.java)
                    .binder
            )
        },
    )

    private val binding by viewBinding(FragmentHelpAnswerBinding::bind)

    private val model by lazy { getArgs<AnswersScreenModel>() }

    /**
     * The binding is passed as a reference, so the view reads it when needed rather than at
     * construction.
     */
    override val viewImpl by viewFrom { AnswersViewImpl(::binding, model) }
}
