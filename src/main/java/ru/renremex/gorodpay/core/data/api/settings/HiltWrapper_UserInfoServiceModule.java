/*
 * Makes UserInfoServiceModule visible to Hilt by listing it as an included Dagger module.
 */
package ru.renremex.gorodpay.core.data.api.settings;

@dagger.Module(
    includes = UserInfoServiceModule.class
)
public final class HiltWrapper_UserInfoServiceModule {
}
