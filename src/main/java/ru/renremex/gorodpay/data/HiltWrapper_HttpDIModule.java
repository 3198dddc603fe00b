/*
 * A Dagger module with no bindings of its own that pulls in HttpDIModule through includes.
 */
package ru.renremex.gorodpay.data;

@dagger.Module(
    includes = HttpDIModule.class
)
public final class HiltWrapper_HttpDIModule {
}
