/*
 * Includes AboutDIModule so its bindings join the injection graph.
 */
package ru.renremex.gorodpay.features.profile.domain.about;

import dagger.Module;

@Module(
    includes = {
        AboutDIModule.class
    }
)
public final class HiltWrapper_AboutDIModule {
}
