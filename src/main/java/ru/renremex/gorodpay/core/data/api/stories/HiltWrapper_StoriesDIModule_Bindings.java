/*
 * Makes the nested StoriesDIModule.Bindings module visible to Hilt by including it.
 */
package ru.renremex.gorodpay.core.data.api.stories;

@dagger.Module(
    includes = StoriesDIModule.Bindings.class
)
public final class HiltWrapper_StoriesDIModule_Bindings {
}
