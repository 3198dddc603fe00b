/*
 * Connects the about screen's store to its view. Store states become view models off the main
 * thread, and view events go straight back to the store as intents. Store labels are either
 * handled here by navigation or passed on to the fragment through labelSubject when they need work
 * the binder cannot do itself.
 */
package ru.renremex.gorodpay.features.profile.presentation.about

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.mvikotlin.extensions.coroutines.events
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.about.AboutStore
import ru.renremex.gorodpay.features.profile.presentation.about.view.AboutItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

class AboutBinder @Inject constructor(
    @param:FragmentRouter(clazz = AboutFragment::class) private val router: AppRouter,
    store: AboutStore,
    dispatchers: DispatchersProvider
) : BaseBinder<AboutStore.Intent, AboutStore.State, AboutStore.Label, AboutStore.Intent, AboutView.Model, AboutView>(
    store,
    dispatchers
) {
    /**
     * Carries UI-only labels, such as opening a link, which the fragment subscribes to in
     * onViewCreated and performs with its own context.
     */
    val labelSubject = UnicastSubject<AboutView.UiLabel>()

    override fun modelFlow(): Flow<AboutView.Model> {
        // mapLatest cancels a mapping still in progress when a newer state arrives, so the view
        // only ever receives the model of the latest state.
        return store.states.mapLatest(stateToModel)
    }

    override fun labelFlow(): Flow<AboutStore.Label> {
        return store.labels
    }

    override fun intentFlow(view: AboutView): Flow<AboutStore.Intent> {
        return view.events
    }

    override fun handleLabel(label: AboutStore.Label) {
        when (label) {
            is AboutStore.Label.Back -> {
                // Back is handled here and never reaches the view: it leaves the screen through
                // the router bound to AboutFragment.
                router.exit()
            }
            is AboutStore.Label.OpenViewLink -> {
                labelSubject.onNext(AboutView.UiLabel.OpenViewLink(label.urlRes))
            }
        }
    }

    /**
     * Runs on the default dispatcher. The subtitle pairs the about_version string resource with
     * the state's version as its argument. Each about item is wrapped one-to-one in AboutItem,
     * keeping its order, so an empty list gives a model with no rows.
     */
    private val stateToModel: suspend (AboutStore.State) -> AboutView.Model = {
        withContext(dispatchers.default) {
            AboutView.Model(
                subtitle = ResourceString.Mask(
                    R.string.about_version,
                    it.version
                ),
                items = it.aboutItems.map { item ->
                    AboutItem(item)
                }
            )
        }
    }
}
