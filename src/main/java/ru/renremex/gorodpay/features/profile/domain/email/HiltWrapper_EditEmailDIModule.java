/*
 * Includes EditEmailDIModule so its bindings join the injection graph.
 */
package ru.renremex.gorodpay.features.profile.domain.email;

import dagger.Module;

@Module(
    includes = {
        EditEmailDIModule.class
    }
)
public final class HiltWrapper_EditEmailDIModule {
}
