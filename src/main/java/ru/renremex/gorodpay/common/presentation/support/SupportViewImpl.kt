/*
 * Builds a support bottom sheet whose title closes the sheet and whose three rows open email,
 * WhatsApp or Telegram contact. All wiring happens once, in the constructor. Each row gets a label
 * and an icon, plus a click handler that posts a SupportDialogResult to the parent fragment
 * manager, dismisses the fragment, and only then opens the chosen channel. The render method plays
 * no part in this, so the sheet stays as built.
 */
package ru.renremex.gorodpay.common.presentation.support

import androidx.core.os.bundleOf
import com.dravotra.mvi.binding.BindingView
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.common.databinding.FragmentSupportBottomBinding
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SupportBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SupportDialogResult
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.intentutils.actionEmail
import ru.renremex.gorodpay.coreui.utils.intentutils.actionTelegramChat
import ru.renremex.gorodpay.coreui.utils.intentutils.actionWhatsappChat
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener

internal class SupportViewImpl(
    private val fragment: SupportFragment,
    model: SupportBottomSheetModel,
    binding: () -> FragmentSupportBottomBinding,
) : BindingView<FragmentSupportBottomBinding, Any, Any>(binding), SupportView {

    /**
     * Resolved on first access, which happens in the init block below, so the binding supplier
     * must already return a bound view when this class is constructed.
     */
    private val viewBinding: FragmentSupportBottomBinding by unsafeLazy(binding)

    init {
        viewBinding.apply {
            supportTitle.apply {
                setText(model.title)
                setThrottleClickListener {
                    // Closing through the title posts no fragment result, so a listener on the
                    // request key hears nothing in this case.
                    fragment.dismiss()
                }
            }
            supportEmail.root.apply {
                populate(
                    ResourceString.Res(R.string.common_action_email_title),
                    R.drawable.ic_setting_letterbox,
                    false
                )
                setThrottleClickListener {
                    // The result is posted and the sheet dismissed before the email action starts;
                    // the row's own view context is used to launch it.
                    setFragmentResult(SupportDialogResult.EMAIL)
                    context.actionEmail(R.string.common_contact_email)
                }
            }
            supportWhatsapp.root.apply {
                populate(
                    ResourceString.Res(R.string.common_action_whatsapp),
                    R.drawable.ic_whatsapp,
                    false
                )
                setThrottleClickListener {
                    setFragmentResult(SupportDialogResult.WHATSAPP)
                    context.actionWhatsappChat(R.string.common_contact_whatsapp)
                }
            }
            supportTelegram.root.apply {
                populate(
                    ResourceString.Res(R.string.common_action_telegram),
                    R.drawable.ic_telegram,
                    false
                )
                setThrottleClickListener {
                    setFragmentResult(SupportDialogResult.TELEGRAM)
                    context.actionTelegramChat(R.string.common_contact_telegram)
                }
            }
        }
    }

    override fun render(binding: FragmentSupportBottomBinding, model: Any) {

    }

    private fun setFragmentResult(result: SupportDialogResult) {
        // Posted on the parent's manager, so the listener must be registered there under this same
        // request key and read the value under the result key.
        fragment.parentFragmentManager.setFragmentResult(
            "support_dialog_request_key",
            bundleOf("support_dialog_result_key" to result)
        )
        fragment.dismiss()
    }
}
