/*
 * Defines the contract between the about screen's view and binder. The view renders a Model
 * holding a version subtitle and an item list, sends store intents, and receives one-off UI
 * labels.
 */
package ru.renremex.gorodpay.features.profile.presentation.about

import androidx.annotation.AnyRes
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.profile.domain.about.AboutStore
import ru.renremex.gorodpay.features.profile.presentation.about.view.AboutItem

interface AboutView :
    BaseBackView<AboutView.Model, AboutStore.Intent> {

    data class Model(
        val subtitle: ResourceString,
        val items: List<AboutItem>
    )

    sealed interface UiLabel {
        /**
         * urlRes is a resource id, not a URL string; the fragment resolves it when it opens the
         * link.
         */
        data class OpenViewLink(@AnyRes val urlRes: Int) : UiLabel
    }
}
