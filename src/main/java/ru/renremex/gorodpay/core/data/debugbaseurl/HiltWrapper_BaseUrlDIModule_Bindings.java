/*
 * Makes the nested BaseUrlDIModule.Bindings module visible to Hilt by including it.
 */
package ru.renremex.gorodpay.core.data.debugbaseurl;

@dagger.Module(
    includes = BaseUrlDIModule.Bindings.class
)
public final class HiltWrapper_BaseUrlDIModule_Bindings {
}
