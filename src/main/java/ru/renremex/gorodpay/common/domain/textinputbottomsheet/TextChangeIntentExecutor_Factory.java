/*
 * Dagger factory that builds a TextChangeIntentExecutor around an initial
 * TextInputBottomSheetModel. The model is pulled from its provider on every get(), so each
 * executor receives whatever that provider yields at that moment.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel;

public final class TextChangeIntentExecutor_Factory implements Factory<TextChangeIntentExecutor> {
  private final Provider<TextInputBottomSheetModel> initialModelProvider;

  public TextChangeIntentExecutor_Factory(Provider<TextInputBottomSheetModel> initialModelProvider) {
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public TextChangeIntentExecutor get() {
    return newInstance(initialModelProvider.get());
  }

  public static TextChangeIntentExecutor_Factory create(
      Provider<TextInputBottomSheetModel> initialModelProvider) {
    return new TextChangeIntentExecutor_Factory(initialModelProvider);
  }

  /**
   * This is the direct construction route for callers that already have the model, bypassing the
   * provider.
   */
  public static TextChangeIntentExecutor newInstance(TextInputBottomSheetModel initialModel) {
    return new TextChangeIntentExecutor(initialModel);
  }
}
