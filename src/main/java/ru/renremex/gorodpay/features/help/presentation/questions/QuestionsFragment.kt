/*
 * Hosts the questions screen. It inflates the layout, wraps the view binding in QuestionsViewImpl,
 * and gets its QuestionsBinder as a ViewModel whose factory comes from a per-screen Dagger
 * component.
 */
package ru.renremex.gorodpay.features.help.presentation.questions

import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import com.dravotra.mvi.backpress.BaseBackFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.features.help.R
import ru.renremex.gorodpay.features.help.databinding.FragmentQuestionsBinding
import ru.renremex.gorodpay.navigation.router

@AndroidEntryPoint(BaseBackFragment::class)
class QuestionsFragment : Hilt_QuestionsFragment<QuestionsView>(
    R.layout.fragment_questions
) {

    private val binding: FragmentQuestionsBinding by viewBinding(
        viewBindingFactory = FragmentQuestionsBinding::bind
    )

    override val viewImpl: QuestionsViewImpl by viewFrom {
        QuestionsViewImpl(::binding)
    }

    @Inject
    internal lateinit var componentBuilder: QuestionsComponentBuilder

    /**
     * Created lazily on the first read of binder, which must come after injection has set
     * componentBuilder. The factory builds the component from this fragment's router and
     * arguments, then takes the binder provider through FeatureEntryPoint. The ViewModel store
     * keeps the binder across configuration changes, so the factory is used only when no binder is
     * stored yet.
     */
    private val binderDelegate = ViewModelLazy(
        viewModelClass = QuestionsBinder::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs())
                        .build(),
                    FeatureEntryPoint::class.java
                ).getBinder()
            )
        }
    )

    override val binder: QuestionsBinder by binderDelegate

}
