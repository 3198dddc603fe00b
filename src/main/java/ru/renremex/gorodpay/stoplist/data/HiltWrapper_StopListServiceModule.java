/*
 * Dagger module with no bindings of its own; it only includes StopListServiceModule.
 */
package ru.renremex.gorodpay.stoplist.data;

@dagger.Module(includes = StopListServiceModule.class)
public final class HiltWrapper_StopListServiceModule {
}
