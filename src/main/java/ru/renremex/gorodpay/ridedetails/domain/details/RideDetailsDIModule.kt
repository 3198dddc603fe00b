/*
 * Dagger module supplying the ride details store; because it is unscoped, every request calls
 * factory.create() again.
 */
package ru.renremex.gorodpay.ridedetails.domain.details

import dagger.Module
import dagger.Provides

@Module
object RideDetailsDIModule {


    @Provides
    internal fun provideRideDetailsStore(factory: RideDetailsStoreFactory): RideDetailsStore {
        return factory.create()
    }
}
