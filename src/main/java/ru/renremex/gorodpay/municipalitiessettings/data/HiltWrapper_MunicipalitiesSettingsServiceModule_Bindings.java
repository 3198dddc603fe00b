/*
 * Empty Dagger module whose only role is including the nested MunicipalitiesSettingsServiceModule.Bindings.
 */
package ru.renremex.gorodpay.municipalitiessettings.data;

@dagger.Module(
    includes = {
        MunicipalitiesSettingsServiceModule.Bindings.class
    }
)
public final class HiltWrapper_MunicipalitiesSettingsServiceModule_Bindings {
}
