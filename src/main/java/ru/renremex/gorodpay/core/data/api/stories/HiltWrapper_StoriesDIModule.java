/*
 * Makes StoriesDIModule visible to Hilt by listing it as an included Dagger module.
 */
package ru.renremex.gorodpay.core.data.api.stories;

@dagger.Module(
    includes = StoriesDIModule.class
)
public final class HiltWrapper_StoriesDIModule {
}
