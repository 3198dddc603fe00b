/*
 * Makes BaseUrlDIModule visible to Hilt by listing it as an included Dagger module.
 */
package ru.renremex.gorodpay.core.data.debugbaseurl;

@dagger.Module(
    includes = BaseUrlDIModule.class
)
public final class HiltWrapper_BaseUrlDIModule {
}
