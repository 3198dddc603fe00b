/*
 * Makes UserInfoProviderDIModule visible to Hilt by listing it as an included Dagger module.
 */
package ru.renremex.gorodpay.core.domain.userinfo;

@dagger.Module(
    includes = UserInfoProviderDIModule.class
)
public final class HiltWrapper_UserInfoProviderDIModule {
}
