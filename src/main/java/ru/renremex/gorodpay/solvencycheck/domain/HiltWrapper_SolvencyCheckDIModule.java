package ru.renremex.gorodpay.solvencycheck.domain;

import dagger.Module;

/**
 * Dagger module that only includes SolvencyCheckDIModule.
 */
@Module(
        includes = SolvencyCheckDIModule.class
)
public final class HiltWrapper_SolvencyCheckDIModule {
}
