/*
 * Makes MobileServicesDIModule visible to Hilt by listing it as an included Dagger module.
 */
package ru.renremex.gorodpay.core.data.mobileservices;

@dagger.Module(
    includes = MobileServicesDIModule.class
)
public final class HiltWrapper_MobileServicesDIModule {
}
