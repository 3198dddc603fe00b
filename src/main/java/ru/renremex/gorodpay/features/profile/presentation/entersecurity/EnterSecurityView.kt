/*
 * Defines the contract between the security-settings view and its store. It holds the rendered
 * model of list items with a biometry flag, and the one-off labels that the fragment consumes.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore

internal interface EnterSecurityView : BaseBackView<EnterSecurityView.Model, EnterSecurityStore.Intent> {

    data class Model(
        val settingItems: List<BaseListItem>,
        val isBiometryEnabled: Boolean
    )

    sealed interface UiLabel {

        /**
         * The dialog is built only when the label is handled, and its result returns to
         * onActivityResult under requestCode.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
