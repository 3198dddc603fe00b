/*
 * Binds the popup layout. On creation it configures links in the subtitle and dispatches
 * ActionButtonClicked when the button is clicked. render does nothing, because the model carries
 * no state.
 */
package ru.renremex.gorodpay.presentation.newdocumentspopupscreen

import com.dravotra.mvi.binding.BindingView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.textviewutils.configureLinks
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.databinding.FragmentNewDocumentsPopupScreenBinding
import ru.renremex.gorodpay.domain.newdocumentspopupscreen.NewDocumentsPopupScreenStore

/**
 * Класс View отвечает за связывание UI-компонентов с данными.
 *
 * Настраивает ссылки в подзаголовке и отправляет интент при нажатии на кнопку действия.
 */
class NewDocumentsPopupScreenViewImpl(
    binding: () -> FragmentNewDocumentsPopupScreenBinding
) : BindingView<FragmentNewDocumentsPopupScreenBinding, Any, NewDocumentsPopupScreenStore.Intent>(binding), NewDocumentsPopupScreenView {

    /**
     * Resolved through the provider lambda passed in by the fragment, so the binding is fetched
     * when init first reads it.
     */
    private val viewBinding by unsafeLazy(binding)

    //region Initialization
    init {
        with(viewBinding) {
            newDocumentsPopupSubtitle.configureLinks()
            // Clicks go through setThrottleClickListener, and each click it lets through sends one
            // intent to the store.
            newDocumentsPopupButton.setThrottleClickListener {
                dispatch(NewDocumentsPopupScreenStore.Intent.ActionButtonClicked)
            }
        }
    }
    //endregion

    override fun render(binding: FragmentNewDocumentsPopupScreenBinding, model: Any) = Unit
}
