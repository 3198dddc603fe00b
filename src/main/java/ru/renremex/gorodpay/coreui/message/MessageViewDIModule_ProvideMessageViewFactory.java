/*
 * Exposes the MessageView produced by MessageViewDIModule.INSTANCE, through one shared factory
 * that holds no state.
 */
package ru.renremex.gorodpay.coreui.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageViewDIModule_ProvideMessageViewFactory implements Factory<MessageView> {
  @Override
  public MessageView get() {
    return provideMessageView();
  }

  public static MessageViewDIModule_ProvideMessageViewFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageView provideMessageView() {
    // Each call goes back to the module method. A null result throws here, so it is not handed to
    // injection sites.
    return Preconditions.checkNotNullFromProvides(MessageViewDIModule.INSTANCE.provideMessageView());
  }

  private static final class InstanceHolder {
    private static final MessageViewDIModule_ProvideMessageViewFactory INSTANCE = new MessageViewDIModule_ProvideMessageViewFactory();
  }
}
