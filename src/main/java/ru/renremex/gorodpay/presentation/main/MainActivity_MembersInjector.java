/*
 * Fills a MainActivity's dependency fields from eleven Dagger providers held by one injector. The
 * constructor or create only stores the providers; injectMembers then resolves them in a fixed
 * order and writes each result into the activity through the static inject methods, which can also
 * be called one field at a time. Every field except binderProvider gets an instance resolved at
 * injection time. binderProvider gets the Provider itself, so the activity decides when and how
 * often a MainBinder is built. Because the fields are assigned directly, they must be visible from
 * this package.
 */
package ru.renremex.gorodpay.presentation.main;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.coreui.activity.ActivityProvider;
import ru.renremex.gorodpay.coreui.fragmentmessageprovider.FragmentMessageProvider;
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource;
import ru.renremex.gorodpay.coreui.message.MessageComponent;
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler;
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * None of these Provider fields is resolved until injectMembers runs, so building the injector
   * creates no dependencies.
   */
  private final Provider<MessageComponent> messageComponentProvider;

  private final Provider<FlowCicerone<AppRouter>> flowCiceroneProvider;

  private final Provider<NotificationLinkSource> notificationLinkSourceProvider;

  private final Provider<FragmentMessageProvider> messageProvider;

  private final Provider<NfcTagHandler> nfcTagHandlerProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  /**
   * This provider is handed to the activity as it is and is never resolved here.
   */
  private final Provider<MainBinder> binderProvider;

  private final Provider<ActivityProvider> activityProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Stores the providers without calling them. A null provider is not checked here; for every
   * field but binderProvider it shows up as a NullPointerException once injectMembers calls get on
   * it.
   */
  public MainActivity_MembersInjector(
      Provider<MessageComponent> messageComponentProvider,
      Provider<FlowCicerone<AppRouter>> flowCiceroneProvider,
      Provider<NotificationLinkSource> notificationLinkSourceProvider,
      Provider<FragmentMessageProvider> messageProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<MainBinder> binderProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<Moshi> moshiProvider) {
    this.messageComponentProvider = messageComponentProvider;
    this.flowCiceroneProvider = flowCiceroneProvider;
    this.notificationLinkSourceProvider = notificationLinkSourceProvider;
    this.messageProvider = messageProvider;
    this.nfcTagHandlerProvider = nfcTagHandlerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.binderProvider = binderProvider;
    this.activityProvider = activityProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and wraps them in a new
   * injector, so separate calls give separate injectors that share the given providers.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MessageComponent> messageComponentProvider,
      Provider<FlowCicerone<AppRouter>> flowCiceroneProvider,
      Provider<NotificationLinkSource> notificationLinkSourceProvider,
      Provider<FragmentMessageProvider> messageProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<MainBinder> binderProvider,
      Provider<ActivityProvider> activityProvider,
      Provider<Moshi> moshiProvider) {
    return new MainActivity_MembersInjector(messageComponentProvider, flowCiceroneProvider, notificationLinkSourceProvider, messageProvider, nfcTagHandlerProvider, permissionHelperProvider, analyticsManagerProvider, appStateSourceProvider, binderProvider, activityProvider, moshiProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get call happens here, at injection time, in this order; if one throws, the fields
    // assigned before it stay set and the later ones are left untouched.
    injectMessageComponent(instance, messageComponentProvider.get());
    injectFlowCicerone(instance, flowCiceroneProvider.get());
    injectNotificationLinkSource(instance, notificationLinkSourceProvider.get());
    injectMessageProvider(instance, messageProvider.get());
    injectNfcTagHandler(instance, nfcTagHandlerProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAppStateSource(instance, appStateSourceProvider.get());
    // Unlike the other lines, this passes the Provider rather than its result, so no MainBinder
    // exists after injection; with MainBinder_Factory behind it, each later get call builds a new
    // MainBinder.
    injectBinderProvider(instance, binderProvider);
    injectActivityProvider(instance, activityProvider.get());
    injectMoshi(instance, moshiProvider.get());
  }

  /**
   * Each static setter is a plain field write with no null check, so passing null leaves that
   * activity field null.
   */
  public static void injectMessageComponent(MainActivity instance,
      MessageComponent messageComponent) {
    instance.messageComponent = messageComponent;
  }

  public static void injectFlowCicerone(MainActivity instance,
      FlowCicerone<AppRouter> flowCicerone) {
    instance.flowCicerone = flowCicerone;
  }

  public static void injectNotificationLinkSource(MainActivity instance,
      NotificationLinkSource notificationLinkSource) {
    instance.notificationLinkSource = notificationLinkSource;
  }

  public static void injectMessageProvider(MainActivity instance,
      FragmentMessageProvider messageProvider) {
    instance.messageProvider = messageProvider;
  }

  public static void injectNfcTagHandler(MainActivity instance, NfcTagHandler nfcTagHandler) {
    instance.nfcTagHandler = nfcTagHandler;
  }

  public static void injectPermissionHelper(MainActivity instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectAnalyticsManager(MainActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAppStateSource(MainActivity instance, AppStateSource appStateSource) {
    instance.appStateSource = appStateSource;
  }

  /**
   * Stores the Provider itself, not a MainBinder, so the activity chooses when to call get.
   */
  public static void injectBinderProvider(MainActivity instance,
      Provider<MainBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }

  public static void injectActivityProvider(MainActivity instance,
      ActivityProvider activityProvider) {
    instance.activityProvider = activityProvider;
  }

  public static void injectMoshi(MainActivity instance, Moshi moshi) {
    instance.moshi = moshi;
  }
}
