/*
 * Contract for the phone screen: it renders a Model holding the phone text and emits PhoneStore
 * intents, including back presses.
 */
package ru.renremex.gorodpay.features.profile.presentation.phone

import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.profile.domain.phone.PhoneStore

interface PhoneView : BaseBackView<PhoneView.Model, PhoneStore.Intent> {

    data class Model(
        val phone: ResourceString
    )
}
