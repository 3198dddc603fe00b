/*
 * Creates ButtonClickedIntentExecutor instances for the advertisement popup; the executor takes no
 * constructor arguments. create always hands out the one lazily initialised factory from
 * InstanceHolder, while each get builds a new executor.
 */
package ru.renremex.gorodpay.common.domain.advertisementpopupscreen;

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
