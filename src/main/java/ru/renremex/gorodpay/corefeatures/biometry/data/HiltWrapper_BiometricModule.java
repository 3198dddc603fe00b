/*
 * Empty Dagger module whose only role is including BiometricModule's bindings.
 */
package ru.renremex.gorodpay.corefeatures.biometry.data;

@dagger.Module(
    includes = {
        BiometricModule.class
    }
)
public final class HiltWrapper_BiometricModule {
}
