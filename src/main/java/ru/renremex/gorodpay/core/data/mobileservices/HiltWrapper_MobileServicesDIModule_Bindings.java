/*
 * Makes the nested MobileServicesDIModule.Bindings module visible to Hilt by including it.
 */
package ru.renremex.gorodpay.core.data.mobileservices;

@dagger.Module(
    includes = MobileServicesDIModule.Bindings.class
)
public final class HiltWrapper_MobileServicesDIModule_Bindings {
}
