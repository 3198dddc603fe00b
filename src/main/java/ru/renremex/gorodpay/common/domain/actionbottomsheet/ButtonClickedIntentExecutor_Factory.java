/*
 * Creates ButtonClickedIntentExecutor instances, which need no dependencies. create always returns
 * the one shared factory held in InstanceHolder, while get and newInstance build a new executor on
 * every call.
 */
package ru.renremex.gorodpay.common.domain.actionbottomsheet;

import dagger.internal.Factory;

public final class ButtonClickedIntentExecutor_Factory implements Factory<ButtonClickedIntentExecutor> {
  @Override
  public ButtonClickedIntentExecutor get() {
    return newInstance();
  }

  public static ButtonClickedIntentExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonClickedIntentExecutor newInstance() {
    return new ButtonClickedIntentExecutor();
  }

  private static final class InstanceHolder {
    private static final ButtonClickedIntentExecutor_Factory INSTANCE = new ButtonClickedIntentExecutor_Factory();
  }
}
