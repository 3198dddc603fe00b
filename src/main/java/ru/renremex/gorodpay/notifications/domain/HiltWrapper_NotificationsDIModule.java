/*
 * Dagger module that only includes NotificationsDIModule, contributing its bindings unchanged.
 */
package ru.renremex.gorodpay.notifications.domain;

import dagger.Module;

@Module(
    includes = {
        NotificationsDIModule.class
    }
)
public final class HiltWrapper_NotificationsDIModule {
}
