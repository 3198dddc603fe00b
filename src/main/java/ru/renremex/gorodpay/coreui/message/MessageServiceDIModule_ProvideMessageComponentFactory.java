/*
 * Exposes the MessageService produced by MessageServiceDIModule.INSTANCE, through one shared
 * factory that holds no state.
 */
package ru.renremex.gorodpay.coreui.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageServiceDIModule_ProvideMessageComponentFactory implements Factory<MessageService> {
  @Override
  public MessageService get() {
    return provideMessageComponent();
  }

  public static MessageServiceDIModule_ProvideMessageComponentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageService provideMessageComponent() {
    // A null from the module method fails here with an exception, so it never reaches consumers.
    // The bound type is MessageService, even though the method is named provideMessageComponent.
    return Preconditions.checkNotNullFromProvides(MessageServiceDIModule.INSTANCE.provideMessageComponent());
  }

  private static final class InstanceHolder {
    private static final MessageServiceDIModule_ProvideMessageComponentFactory INSTANCE = new MessageServiceDIModule_ProvideMessageComponentFactory();
  }
}
