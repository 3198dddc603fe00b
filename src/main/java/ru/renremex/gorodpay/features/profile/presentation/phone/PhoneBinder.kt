/*
 * Connects PhoneStore to the phone screen. Store states become view models that show the formatted
 * phone number, and view events go back to the store as intents. The Back label closes the screen
 * through the fragment's router. BaseBinder drives the three flows and calls handleLabel for each
 * label.
 */
package ru.renremex.gorodpay.features.profile.presentation.phone

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.stringutils.formattedPhone
import ru.renremex.gorodpay.features.profile.domain.phone.PhoneStore
import ru.renremex.gorodpay.features.profile.domain.phone.PhoneStore.Intent
import ru.renremex.gorodpay.features.profile.domain.phone.PhoneStore.Label
import ru.renremex.gorodpay.features.profile.domain.phone.PhoneStore.State
import ru.renremex.gorodpay.features.profile.presentation.phone.PhoneView.Model
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

class PhoneBinder @Inject constructor(
    @FragmentRouter(PhoneFragment::class) private val router: AppRouter,
    store: PhoneStore,
    dispatchers: DispatchersProvider
) : BaseBinder<Intent, State, Label, Intent, Model, PhoneView>(
    store,
    dispatchers
) {

    /**
     * Formatting runs on the default dispatcher, off the main thread, and the result is wrapped as
     * a raw string rather than a resource id.
     */
    private val stateToModel: suspend State.() -> Model = {
        withContext(dispatchers.default) { Model(ResourceString.Raw(phone.formattedPhone())) }
    }

    /**
     * mapLatest cancels an unfinished formatting when a newer state arrives, so only the latest
     * phone is rendered.
     */
    override fun modelFlow(): Flow<Model> = store.states
        .mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: PhoneView): Flow<Intent> = view.events

    override fun handleLabel(label: Label) {
        when (label) {
            is PhoneStore.Label.Back -> router.exit()
        }
    }
}
