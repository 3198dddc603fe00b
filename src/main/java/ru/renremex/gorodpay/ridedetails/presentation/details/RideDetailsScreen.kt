/*
 * Builds a Cicerone FragmentScreen that creates the ride details fragment and stores its
 * parameters as a RideDetailsScreenModel in the fragment arguments. The fragment reads them back
 * with getArgs when it builds its component.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsScreenModel

/**
 * dbsProgram and aggregationId may be null and are passed into the model unchanged.
 */
fun rideDetailsScreen(
    cardId: String,
    cardType: String,
    ticketNumber: Long,
    dbsProgram: String?,
    aggregationId: Long?,
    isQrRideDetails: Boolean
) = FragmentScreen {
    // Each time the screen creates its fragment, it gets a new instance.
    RideDetailsFragment().apply {
        setArgs(
            RideDetailsScreenModel(
                cardId = cardId,
                cardType = cardType,
                ticketNumber = ticketNumber,
                dbsProgram = dbsProgram,
                aggregationId = aggregationId,
                isQrRideDetails = isQrRideDetails
            )
        )
    }
}
