/*
 * Empty Dagger module whose only role is to pull StoriesDIModule into any graph that includes it.
 */
package ru.renremex.gorodpay.stories.presentation;

@dagger.Module(includes = ru.renremex.gorodpay.stories.presentation.StoriesDIModule.class)
public final class HiltWrapper_StoriesDIModule {
}
