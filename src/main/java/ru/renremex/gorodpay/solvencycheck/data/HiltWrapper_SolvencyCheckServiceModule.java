package ru.renremex.gorodpay.solvencycheck.data;

import dagger.Module;

/**
 * Dagger module that only includes SolvencyCheckServiceModule.
 */
@Module(
        includes = SolvencyCheckServiceModule.class
)
public final class HiltWrapper_SolvencyCheckServiceModule {
}
