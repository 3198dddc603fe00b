/*
 * Makes CoreDataModule visible to Hilt by listing it as an included Dagger module.
 */
package ru.renremex.gorodpay.core.data;

@dagger.Module(
    includes = CoreDataModule.class
)
public final class HiltWrapper_CoreDataModule {
}
