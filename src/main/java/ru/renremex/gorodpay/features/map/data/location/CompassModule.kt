/*
 * Dagger module that makes DefaultCompassSource the injected MagneticHeadingSource for the map
 * SDK.
 */
package ru.renremex.gorodpay.features.map.data.location

import dagger.Binds
import dagger.Module
import ru.dgis.sdk.positioning.MagneticHeadingSource

@Module
interface CompassModule {

    @Binds
    fun bindDefaultCompassSource(impl: DefaultCompassSource): MagneticHeadingSource
}
