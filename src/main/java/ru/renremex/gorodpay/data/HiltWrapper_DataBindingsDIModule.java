/*
 * A Dagger module with no bindings of its own that pulls in DataBindingsDIModule through includes.
 */
package ru.renremex.gorodpay.data;

@dagger.Module(
    includes = DataBindingsDIModule.class
)
public final class HiltWrapper_DataBindingsDIModule {
}
