/*
 * Dagger module that registers MobileServicesDetectorImpl as the singleton MobileServicesDetector
 * via Binds in the nested Bindings interface.
 */
package ru.renremex.gorodpay.core.data.mobileservices

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
object MobileServicesDIModule {

    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun bindMobileServicesDetector(impl: MobileServicesDetectorImpl): MobileServicesDetector
    }
}
