/*
 * Declares the builder that creates an edit-email component from a fragment router and a screen
 * model, both bound as instances.
 */
package ru.renremex.gorodpay.features.profile.presentation.email

import dagger.BindsInstance
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailComponent
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface EditEmailComponentBuilder {
    fun router(@BindsInstance @FragmentRouter(EditEmailFragment::class) router: AppRouter): EditEmailComponentBuilder
    fun model(@BindsInstance model: EditEmailScreenModel): EditEmailComponentBuilder

    /**
     * The fragment sets router and model first, then calls build.
     */
    fun build(): EditEmailComponent
}
