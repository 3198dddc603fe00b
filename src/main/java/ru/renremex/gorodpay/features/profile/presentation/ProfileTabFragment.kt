/*
 * Hosts the profile tab's nested navigation flow, using the injected flow Cicerone for routing and
 * PROFILE_FLOW_TAG as its container tag.
 */
package ru.renremex.gorodpay.features.profile.presentation

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone
import ru.renremex.gorodpay.navigation.FlowFragment

@AndroidEntryPoint(FlowFragment::class)
internal class ProfileTabFragment : Hilt_ProfileTabFragment<AppRouter>() {
    @Inject
    lateinit var flowCiceroneGlobal: FlowCicerone<AppRouter>
    /**
     * This is read on first use, which must come after Hilt fills the lateinit field.
     */
    override val flowCicerone by unsafeLazy { flowCiceroneGlobal }
    override val containerTag: String = PROFILE_FLOW_TAG

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = getArgs<HomePage.Profile>()
        // The start screen from the tab's HomePage.Profile arguments is passed on to the settings
        // screen.
        router().backToOrNewRootChain(profileScreen(startScreen = args.startScreen))
    }
}
