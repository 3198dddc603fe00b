/*
 * Empty Dagger module whose only role is including the nested PushDataModule.Bindings.
 */
package ru.renremex.gorodpay.corefeatures.push.data;

@dagger.Module(
    includes = {
        PushDataModule.Bindings.class
    }
)
public final class HiltWrapper_PushDataModule_Bindings {
}
