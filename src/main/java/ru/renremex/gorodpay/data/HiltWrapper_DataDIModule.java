/*
 * A Dagger module with no bindings of its own that pulls in DataDIModule through includes.
 */
package ru.renremex.gorodpay.data;

@dagger.Module(
    includes = DataDIModule.class
)
public final class HiltWrapper_DataDIModule {
}
