/*
 * Empty Dagger module whose only role is including PushDataModule's bindings.
 */
package ru.renremex.gorodpay.corefeatures.push.data;

@dagger.Module(
    includes = {
        PushDataModule.class
    }
)
public final class HiltWrapper_PushDataModule {
}
