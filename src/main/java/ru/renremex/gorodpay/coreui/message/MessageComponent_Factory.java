/*
 * Builds a MessageComponent from four injected dependencies: a MessageService, a MessageView, a
 * DispatchersProvider and an ActivityProvider. The factory keeps the four providers it receives at
 * construction and resolves them only when get runs. Each get call therefore pulls the current
 * instances and constructs a new component from them.
 */
package ru.renremex.gorodpay.coreui.message;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.activity.ActivityProvider;

public final class MessageComponent_Factory implements Factory<MessageComponent> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<MessageView> messageViewProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ActivityProvider> activityProvider;

  public MessageComponent_Factory(Provider<MessageService> messageServiceProvider,
      Provider<MessageView> messageViewProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<ActivityProvider> activityProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.messageViewProvider = messageViewProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MessageComponent get() {
    // The four dependencies are read in the constructor's parameter order. Resolving them here,
    // and not when the factory is built, puts off any failure or costly creation until a component
    // is actually requested.
    return newInstance(messageServiceProvider.get(), messageViewProvider.get(), dispatchersProvider.get(), activityProvider.get());
  }

  public static MessageComponent_Factory create(Provider<MessageService> messageServiceProvider,
      Provider<MessageView> messageViewProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<ActivityProvider> activityProvider) {
    return new MessageComponent_Factory(messageServiceProvider, messageViewProvider, dispatchersProvider, activityProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold all four
   * dependencies.
   */
  public static MessageComponent newInstance(MessageService messageService,
      MessageView messageView, DispatchersProvider dispatchersProvider,
      ActivityProvider activityProvider) {
    return new MessageComponent(messageService, messageView, dispatchersProvider, activityProvider);
  }
}
