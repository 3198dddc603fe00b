/*
 * Declares the success screen's view contract: it renders a Model wrapping one full-screen message
 * and emits store intents, including back presses.
 */
package ru.renremex.gorodpay.rates.presentation.success

import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.rates.domain.success.PurchaseSuccessStore

interface PurchaseSuccessView : BaseBackView<PurchaseSuccessView.Model, PurchaseSuccessStore.Intent> {
    data class Model(
        val model: GpbFullScreenMessageModel,
    )
}
