/*
 * Makes NotificationsDIModule visible to Hilt by listing it as an included Dagger module.
 */
package ru.renremex.gorodpay.core.data.api.notifications;

@dagger.Module(
    includes = NotificationsDIModule.class
)
public final class HiltWrapper_NotificationsDIModule {
}
