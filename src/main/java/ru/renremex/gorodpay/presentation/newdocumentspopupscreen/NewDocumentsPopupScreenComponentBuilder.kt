/*
 * Builder for the popup's DI component, used by the fragment. It calls router before build, so the
 * AppRouter is bound under the fragment's FragmentRouter qualifier.
 */
package ru.renremex.gorodpay.presentation.newdocumentspopupscreen

import dagger.BindsInstance

import ru.renremex.gorodpay.domain.newdocumentspopupscreen.NewDocumentsPopupScreenComponent
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface NewDocumentsPopupScreenComponentBuilder {
    fun build(): NewDocumentsPopupScreenComponent
    fun router(@BindsInstance @FragmentRouter(NewDocumentsPopupScreenFragment::class) router: AppRouter): NewDocumentsPopupScreenComponentBuilder
}
