/*
 * Includes MainDIModule in the Dagger graph without adding any bindings of its own.
 */
package ru.renremex.gorodpay.domain.main;

import dagger.Module;

@Module( includes = MainDIModule.class )
public final class HiltWrapper_MainDIModule {
}
