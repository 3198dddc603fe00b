/*
 * Full-screen dialog fragment that hosts the new-documents popup. Hilt injects the component
 * builder. The lazy binder factory uses it to build a component bound to this fragment's router,
 * then gets the binder through FeatureEntryPoint. The view implementation turns button clicks into
 * store intents. onViewCreated listens to the binder's labelSubject and dismisses the dialog when
 * the action-button label arrives.
 */
package ru.renremex.gorodpay.presentation.newdocumentspopupscreen

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelLazy

import com.dravotra.mvi.BaseNotHeadableBottomSheetFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom

import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.databinding.FragmentNewDocumentsPopupScreenBinding
import ru.renremex.gorodpay.navigation.router

/**
 * Fragment - это Android-виджет, являющийся View для данной функциональной области приложения.
 *
 * Также Fragment предоставляет доступ к DI Hilt для инициализации View и Binder.
 *
 * Диалог закрывается после нажатия на кнопку действия.
 */
@AndroidEntryPoint(BaseNotHeadableBottomSheetFragment::class)
class NewDocumentsPopupScreenFragment :
    Hilt_NewDocumentsPopupScreenFragment<NewDocumentsPopupScreenView>(R.layout.fragment_new_documents_popup_screen) {

    //region Hilt
    @Inject
    internal lateinit var componentBuilder: NewDocumentsPopupScreenComponentBuilder
    //endregion

    //region Binding
    private val binding by viewBinding(FragmentNewDocumentsPopupScreenBinding::bind)
    //endregion

    //region MVI
    override val binder: NewDocumentsPopupScreenBinder by ViewModelLazy(
        NewDocumentsPopupScreenBinder::class,
        { viewModelStore },
        {
            // This runs only when the viewModelStore has no binder yet, so the component is built
            // once per store. By then componentBuilder has already been injected.
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder.router(router())
                        .build(),
                    FeatureEntryPoint::class.java
                )
                    .binder
            )
        }
    )

    override val viewImpl: NewDocumentsPopupScreenViewImpl by viewFrom {
        NewDocumentsPopupScreenViewImpl(::binding)
    }
    //endregion

    override fun isFullScreen() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(binder.labelSubject) {
            when (it) {
                // Dismissal is driven by the binder's label, which comes after the agreed result
                // has been sent, not by the click itself.
                NewDocumentsPopupScreenView.UiLabel.ActionButtonClicked -> dismiss()
            }
        }
    }
}
