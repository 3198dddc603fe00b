/*
 * Pulls ErrorHandlerDIModule into the Dagger graph by inclusion and declares no bindings of its
 * own.
 */
package ru.renremex.gorodpay.domain.error;

import dagger.Module;

@Module( includes = ErrorHandlerDIModule.class )
public final class HiltWrapper_ErrorHandlerDIModule {
}
