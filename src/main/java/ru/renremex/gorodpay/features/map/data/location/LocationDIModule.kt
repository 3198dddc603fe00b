/*
 * Binds the fused-location implementations as the LocationService and the map SDK's
 * LocationSource, one shared instance each per component.
 */
package ru.renremex.gorodpay.features.map.data.location

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.dgis.sdk.positioning.LocationSource

@Module
interface LocationDIModule {

    @Singleton
    @Binds
    fun bindLocationService(impl: GoogleLocationService): LocationService

    @Singleton
    @Binds
    fun bindLocationSource(impl: GoogleLocationSource): LocationSource
}
