/*
 * Shows one help answer: the question and answer text are set once from the initial model, and web
 * addresses, emails and phone numbers in the answer become tappable links. Store state is never
 * rendered, and the toolbar navigation button and the back press both send the OnBackClicked
 * intent.
 */
package ru.renremex.gorodpay.features.help.presentation.answers

import android.text.util.Linkify
import android.widget.TextView

import com.dravotra.mvi.backpress.BindingBackView

import java.util.regex.Pattern

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.textviewutils.configureLinks
import ru.renremex.gorodpay.features.help.databinding.FragmentHelpAnswerBinding
import ru.renremex.gorodpay.features.help.domain.answers.AnswersScreenModel
import ru.renremex.gorodpay.features.help.domain.answers.AnswersStore

class AnswersViewImpl(
    binding: () -> FragmentHelpAnswerBinding,
    initialModel: AnswersScreenModel
) : BindingBackView<FragmentHelpAnswerBinding, AnswersStore.State, AnswersStore.Intent>(binding), AnswersView {

    override val onBackPressedEvent: AnswersStore.Intent = AnswersStore.Intent.OnBackClicked
    /**
     * Built from the binding function on first access, which happens in init.
     */
    private val viewBinding: FragmentHelpAnswerBinding by unsafeLazy(binding)

    init {
        viewBinding.helpAnswersToolbar.setNavigationOnClickListener { dispatchBackPressed() }
        viewBinding.helpAnswersTitle.text = initialModel.question
        viewBinding.helpAnswersText.apply {
            text = initialModel.answer
            configureDynamicLinks(this)
        }
    }

    /**
     * Nothing depends on state; the content is fixed in init.
     */
    override fun render(binding: FragmentHelpAnswerBinding, model: AnswersStore.State) = Unit

    private fun configureDynamicLinks(textView: TextView) {
        val patternPhone: Pattern = Pattern.compile(
            "(\\+7|7|8)?[\\s\\-]?\\(?[489][0-9]{2}\\)?[\\s\\-]?[0-9]{3}[\\s\\-]?[0-9]{2}[\\s\\-]?[0-9]{2}"
        )
        // Linkify.addLinks with a mask first removes existing URL spans, so the phone pattern must
        // be applied after it or its tel: links would be dropped.
        Linkify.addLinks(textView, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
        Linkify.addLinks(textView, patternPhone, "tel:")
        textView.configureLinks()
    }
}
