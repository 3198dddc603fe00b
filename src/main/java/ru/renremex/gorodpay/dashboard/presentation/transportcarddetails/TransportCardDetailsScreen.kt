/*
 * Creates the navigation screen for transport card details and stores the model as the new
 * fragment's arguments, which its component later reads.
 */
package ru.renremex.gorodpay.dashboard.presentation.transportcarddetails

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsScreenModel

fun transportCardDetailsScreen(model: TransportCardDetailsScreenModel): FragmentScreen = FragmentScreen {
    TransportCardDetailsFragment().apply { setArgs(model) }
}
