/*
 * Declares the application's dependency-injection graph as nested Dagger components: SingletonC is
 * the root, ActivityRetainedC and ServiceC are built from it, and ActivityC is built from
 * ActivityRetainedC. ViewModelC's builder module is installed in ActivityRetainedC, and ViewC's
 * builder module is installed in ActivityC. Each parent exposes its children's Builder types
 * through the Hilt entry-point interfaces it implements, so a child can only exist after its
 * parent has been created. Bindings flow downward only: a child sees every module of its
 * ancestors, but a parent never sees a child's modules. The builder modules at the end each attach
 * one feature subcomponent and bind its Builder to that feature's own builder interface.
 */
package ru.renremex.gorodpay;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ru.renremex.gorodpay.addtransportcard.data.HiltWrapper_AddTransportCardServiceDIModule;
import ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites.EnteringCardRequisitesComponentBuilder;
import ru.renremex.gorodpay.authorization.data.HiltWrapper_AuthorizationServiceModule;
import ru.renremex.gorodpay.authorization.data.HiltWrapper_OpenIdServiceModule;
import ru.renremex.gorodpay.authorization.presentation.login.LoginComponentBuilder;
import ru.renremex.gorodpay.banklistbottomsheet.data.BankAppsDIModule;
import ru.renremex.gorodpay.banklistbottomsheet.data.HiltWrapper_BankAppsDIModule_Bindings;
import ru.renremex.gorodpay.banklistbottomsheet.presentation.BankListBottomSheetComponentBuilder;
import ru.renremex.gorodpay.cards.data.bankcards.HiltWrapper_BankCardsDIModule;
import ru.renremex.gorodpay.cards.data.bankcards.HiltWrapper_BankCardsDIModule_Bindings;
import ru.renremex.gorodpay.cards.data.common.HiltWrapper_CardsServiceModule;
import ru.renremex.gorodpay.cards.data.common.HiltWrapper_CardsServiceModule_Bindings;
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsServiceDIModule;
import ru.renremex.gorodpay.cards.presentation.localcards.RegisterLocalCardByNumberComponentBuilder;
import ru.renremex.gorodpay.common.presentation.datetimebottomsheet.DateTimeBottomSheetComponentBuilder;
import ru.renremex.gorodpay.common.presentation.support.SupportComponentBuilder;
import ru.renremex.gorodpay.core.data.HiltWrapper_CoreDataModule;
import ru.renremex.gorodpay.core.data.api.settings.HiltWrapper_UserInfoServiceModule;
import ru.renremex.gorodpay.core.data.api.stories.HiltWrapper_StoriesDIModule_Bindings;
import ru.renremex.gorodpay.core.data.config.HiltWrapper_RemoteConfigDIModule;
import ru.renremex.gorodpay.core.data.config.HiltWrapper_RemoteConfigDIModule_Bindings;
import ru.renremex.gorodpay.core.data.debugbaseurl.HiltWrapper_BaseUrlDIModule;
import ru.renremex.gorodpay.core.data.debugbaseurl.HiltWrapper_BaseUrlDIModule_Bindings;
import ru.renremex.gorodpay.core.data.mobileservices.HiltWrapper_MobileServicesDIModule;
import ru.renremex.gorodpay.core.data.mobileservices.HiltWrapper_MobileServicesDIModule_Bindings;
import ru.renremex.gorodpay.core.domain.userinfo.HiltWrapper_UserInfoProviderDIModule;
import ru.renremex.gorodpay.corefeatures.analytics.data.HiltWrapper_AnalyticsModule;
import ru.renremex.gorodpay.corefeatures.biometry.data.HiltWrapper_BiometricModule;
import ru.renremex.gorodpay.corefeatures.push.data.HiltWrapper_PushDataModule;
import ru.renremex.gorodpay.corefeatures.push.data.HiltWrapper_PushDataModule_Bindings;
import ru.renremex.gorodpay.corefeatures.push.data.work.RefreshTokenWorker_HiltModule;
import ru.renremex.gorodpay.corefeatures.push.data.work.RegisterPushWorker_HiltModule;
import ru.renremex.gorodpay.corefeatures.push.data.work.UnregisterPushWorker_HiltModule;
import ru.renremex.gorodpay.corefeatures.push.presentation.GoogleMessagingServiceEntryPoint;
import ru.renremex.gorodpay.coreui.activity.HiltWrapper_ActivityProviderDIModule;
import ru.renremex.gorodpay.coreui.fragmentmessageprovider.HiltWrapper_FragmentMessageProviderDIModule;
import ru.renremex.gorodpay.coreui.message.HiltWrapper_MessageServiceDIModule;
import ru.renremex.gorodpay.coreui.message.HiltWrapper_MessageViewDIModule;
import ru.renremex.gorodpay.coreui.navigationpageprovider.HiltWrapper_NavigationPageProviderDIModule;
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandlerDIModule;
import ru.renremex.gorodpay.coreui.permissionhelper.HiltWrapper_PermissionHelperDIModule;
import ru.renremex.gorodpay.coreui.permissionhelper.HiltWrapper_PermissionHelperDIModule_PermissionHelperDIBindingsModule;
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageView_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.data.DashboardServiceModule;
import ru.renremex.gorodpay.data.HiltWrapper_DataBindingsDIModule;
import ru.renremex.gorodpay.data.HiltWrapper_DataDIModule;
import ru.renremex.gorodpay.data.HiltWrapper_HttpDIModule;
import ru.renremex.gorodpay.domain.HiltWrapper_DomainDIModule;
import ru.renremex.gorodpay.domain.error.HiltWrapper_ErrorHandlerDIModule;
import ru.renremex.gorodpay.domain.main.HiltWrapper_MainDIModule;
import ru.renremex.gorodpay.features.help.data.HiltWrapper_HelpServiceModule;
import ru.renremex.gorodpay.features.help.data.HiltWrapper_HelpServiceModule_Bindings;
import ru.renremex.gorodpay.features.map.data.HiltWrapper_MapDIModule;
import ru.renremex.gorodpay.features.map.data.HiltWrapper_MapDIModule_Bindings;
import ru.renremex.gorodpay.features.map.data.location.HiltWrapper_CompassModule;
import ru.renremex.gorodpay.features.map.data.location.HiltWrapper_LocationDIModule;
import ru.renremex.gorodpay.features.map.presentation.favorites.transport.FavoriteTransportComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.RouteDetailsComponentBuilder;
import ru.renremex.gorodpay.features.profile.data.HiltWrapper_SettingsServiceModule;
import ru.renremex.gorodpay.features.profile.data.HiltWrapper_SettingsServiceModule_Bindings;
import ru.renremex.gorodpay.features.promotions.data.PromotionsDIModule;
import ru.renremex.gorodpay.municipalitiessettings.data.HiltWrapper_MunicipalitiesSettingsServiceModule_Bindings;
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsServiceModule;
import ru.renremex.gorodpay.paymentcards.data.HiltWrapper_PaymentMethodsModule;
import ru.renremex.gorodpay.paymentcards.data.HiltWrapper_PaymentMethodsModule_Bindings;
import ru.renremex.gorodpay.presentation.di.HiltWrapper_MediatorDIModule;
import ru.renremex.gorodpay.presentation.di.HiltWrapper_PresentationDIModule;
import ru.renremex.gorodpay.presentation.main.MainActivity_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.data.HiltWrapper_QrCodeTicketDIModule_Bindings;
import ru.renremex.gorodpay.qrcodeticket.data.QrCodeTicketDIModule;
import ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode.EnteringCodeComponentBuilder;
import ru.renremex.gorodpay.rates.data.HiltWrapper_RatesServiceModule;
import ru.renremex.gorodpay.rates.data.HiltWrapper_RatesServiceModule_Bindings;
import ru.renremex.gorodpay.receipt.data.HiltWrapper_ReceiptServiceModule;
import ru.renremex.gorodpay.ridedetails.data.RideDetailsServiceModule;
import ru.renremex.gorodpay.solvencycheck.data.HiltWrapper_SolvencyCheckServiceModule;
import ru.renremex.gorodpay.stoplist.data.HiltWrapper_StopListServiceModule;
import ru.renremex.gorodpay.trainticket.data.HiltWrapper_TrainTicketDIModule_Bindings;
import ru.renremex.gorodpay.trainticket.data.TrainTicketDIModule;
import ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute.AddFavoriteRouteComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.TransportCardReplenishComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetComponentBuilder;

public final class GorodPayApp_HiltComponents {

  /**
   * A component whose lifetime is the life of the application.
   */
  @Singleton
  @Component(
      modules = {
          ApplicationContextModule.class,
          BankAppsDIModule.class,
          DashboardServiceModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_ActivityProviderDIModule.class,
          HiltWrapper_AddTransportCardServiceDIModule.class,
          HiltWrapper_AnalyticsModule.class,
          HiltWrapper_AuthorizationServiceModule.class,
          HiltWrapper_BankAppsDIModule_Bindings.class,
          HiltWrapper_BankCardsDIModule.class,
          HiltWrapper_BankCardsDIModule_Bindings.class,
          HiltWrapper_BaseUrlDIModule.class,
          HiltWrapper_BaseUrlDIModule_Bindings.class,
          HiltWrapper_BiometricModule.class,
          HiltWrapper_CardsServiceModule.class,
          HiltWrapper_CardsServiceModule_Bindings.class,
          HiltWrapper_CompassModule.class,
          HiltWrapper_CoreDataModule.class,
          HiltWrapper_DataBindingsDIModule.class,
          HiltWrapper_DataDIModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_FragmentMessageProviderDIModule.class,
          HiltWrapper_HelpServiceModule.class,
          HiltWrapper_HelpServiceModule_Bindings.class,
          HiltWrapper_HttpDIModule.class,
          HiltWrapper_LocationDIModule.class,
          HiltWrapper_MapDIModule.class,
          HiltWrapper_MapDIModule_Bindings.class,
          HiltWrapper_MediatorDIModule.class,
          HiltWrapper_MessageServiceDIModule.class,
          HiltWrapper_MessageViewDIModule.class,
          HiltWrapper_MobileServicesDIModule.class,
          HiltWrapper_MobileServicesDIModule_Bindings.class,
          HiltWrapper_MunicipalitiesSettingsServiceModule_Bindings.class,
          HiltWrapper_NavigationPageProviderDIModule.class,
          ru.renremex.gorodpay.core.data.api.notifications.HiltWrapper_NotificationsDIModule.class,
          HiltWrapper_OpenIdServiceModule.class,
          HiltWrapper_PaymentMethodsModule.class,
          HiltWrapper_PaymentMethodsModule_Bindings.class,
          HiltWrapper_PermissionHelperDIModule.class,
          HiltWrapper_PermissionHelperDIModule_PermissionHelperDIBindingsModule.class,
          HiltWrapper_PresentationDIModule.class,
          ru.renremex.gorodpay.features.promotions.data.HiltWrapper_PromotionsDIModule.class,
          HiltWrapper_PushDataModule.class,
          HiltWrapper_PushDataModule_Bindings.class,
          HiltWrapper_QrCodeTicketDIModule_Bindings.class,
          HiltWrapper_RatesServiceModule.class,
          HiltWrapper_RatesServiceModule_Bindings.class,
          HiltWrapper_ReceiptServiceModule.class,
          HiltWrapper_RemoteConfigDIModule.class,
          HiltWrapper_RemoteConfigDIModule_Bindings.class,
          HiltWrapper_SettingsServiceModule.class,
          HiltWrapper_SettingsServiceModule_Bindings.class,
          HiltWrapper_SolvencyCheckServiceModule.class,
          HiltWrapper_StopListServiceModule.class,
          ru.renremex.gorodpay.core.data.api.stories.HiltWrapper_StoriesDIModule.class,
          HiltWrapper_StoriesDIModule_Bindings.class,
          HiltWrapper_TrainTicketDIModule_Bindings.class,
          HiltWrapper_UserInfoProviderDIModule.class,
          HiltWrapper_UserInfoServiceModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          MunicipalitiesSettingsServiceModule.class,
          NfcTagHandlerDIModule.class,
          PromotionsDIModule.Bindings.class,
          QrCodeTicketDIModule.class,
          RefreshTokenWorker_HiltModule.class,
          RegisterPushWorker_HiltModule.class,
          RideDetailsServiceModule.class,
          TrainTicketDIModule.class,
          TransportCardsServiceDIModule.class,
          UnregisterPushWorker_HiltModule.class
      }
  )
   public abstract static class SingletonC implements GorodPayApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
       GeneratedComponent,  GoogleMessagingServiceEntryPoint {
  }

  /**
   * A component which lives in the lifetime of an activity retained component.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_DomainDIModule.class,
          HiltWrapper_ErrorHandlerDIModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
   public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
       GeneratedComponent {
    // Extends Hilt's ActivityRetainedComponentBuilder so that the retained-component manager can
    // reach this Builder through the entry point SingletonC implements. The three non-builder
    // modules installed here (DomainDIModule, ErrorHandlerDIModule and SavedStateHandleModule) are
    // visible to ActivityC and ViewModelC but not to SingletonC or ServiceC. A singleton binding
    // that needs one of their types therefore cannot be resolved.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component which lives in the lifetime of an activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltWrapper_MainDIModule.class
      }
  )
   public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
       ActivityComponent,
       GeneratedComponent {
    // Reached through ActivityComponentBuilderEntryPoint on ActivityRetainedC. ActivityC
    // implements MainActivity_GeneratedInjector, so MainActivity's fields are filled from this
    // level. HiltWrapper_MainDIModule lives here, so its bindings reach fragments and views under
    // the activity but not ViewModelC. A view-model dependency placed only in that module leaves
    // the view model unresolved.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component which lives in the lifetime of a view model.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
   public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
       ViewModelComponent,
       GeneratedComponent {
    /**
     * Its only module is HiltViewModelFactory's ViewModelModule, and it implements
     * ViewModelFactoriesEntryPoint, through which HiltViewModelFactory looks up view-model
     * providers. Hilt builds a separate ViewModelC for each view model, so view-model-scoped
     * bindings are shared within one view model only.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component which lives in the lifetime of a view.
   */
  @Subcomponent
   public abstract static class ViewC implements GpbFullScreenMessageView_GeneratedInjector,
       ViewComponent,
       GeneratedComponent {
    /**
     * Has no modules, so everything injected into GpbFullScreenMessageView through its injector
     * interface comes from ActivityC and its ancestors. The Builder is handed out through
     * ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component which lives in the lifetime of a service.
   */
  @Subcomponent
   public abstract static class ServiceC implements ServiceComponent,  GeneratedComponent {
    /**
     * Lists no modules and no injector interfaces, so a service built on it sees only SingletonC's
     * bindings. SingletonC's ServiceComponentBuilderEntryPoint supplies this Builder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Naming RegisterLocalCardByNumberC under subcomponents makes it a child of whichever component
   * installs this module. That component can then inject RegisterLocalCardByNumberC.Builder, and
   * the child inherits all of its bindings.
   */
  @Module(
      subcomponents = RegisterLocalCardByNumberC.class
  )
  interface RegisterLocalCardByNumberCBuilderModule {
    /**
     * The binding key is the return type, not the method name, so the many methods called bind in
     * this class do not clash. A request for RegisterLocalCardByNumberComponentBuilder yields a
     * fresh RegisterLocalCardByNumberC.Builder each time, and every build() creates a separate
     * subcomponent.
     */
    @Binds
    RegisterLocalCardByNumberComponentBuilder bind(RegisterLocalCardByNumberC.Builder builder);
  }

  /**
   * Attaches TransportCardReplenishC. Any scoped bindings inside it last as long as the instance
   * built from its Builder, not as long as the installing component.
   */
  @Module(
      subcomponents = TransportCardReplenishC.class
  )
  interface TransportCardReplenishCBuilderModule {
    @Binds
    TransportCardReplenishComponentBuilder bind(TransportCardReplenishC.Builder builder);
  }

  /**
   * Attaches BankListBottomSheetC. Its bindings may depend on anything in the installing component
   * and that component's ancestors, but nothing in those parents can depend on its bindings.
   */
  @Module(
      subcomponents = BankListBottomSheetC.class
  )
  interface BankListBottomSheetCBuilderModule {
    /**
     * The parameter type must be assignable to the return type. If BankListBottomSheetC.Builder
     * stops extending BankListBottomSheetComponentBuilder, the graph build fails at this method.
     */
    @Binds
    BankListBottomSheetComponentBuilder bind(BankListBottomSheetC.Builder builder);
  }

  /**
   * This subcomponents entry is what makes LoginC.Builder injectable from the installing
   * component.
   */
  @Module(
      subcomponents = LoginC.class
  )
  interface LoginCBuilderModule {
    /**
     * Callers depend only on LoginComponentBuilder, so LoginC can change its modules or bindings
     * without touching them, as long as its Builder keeps implementing that interface.
     */
    @Binds
    LoginComponentBuilder bind(LoginC.Builder builder);
  }

  /**
   * Attaches ChoosingEcartaFlowTypeBottomSheetC as a child of the installing component, with the
   * same inheritance rules as the other feature subcomponents.
   */
  @Module(
      subcomponents = ChoosingEcartaFlowTypeBottomSheetC.class
  )
  interface ChoosingEcartaFlowTypeBottomSheetCBuilderModule {
    @Binds
    ChoosingEcartaFlowTypeBottomSheetComponentBuilder bind(ChoosingEcartaFlowTypeBottomSheetC.Builder builder);
  }

  /**
   * Attaches EnteringCodeC; each Builder injected from the installing component produces an
   * independent EnteringCodeC instance.
   */
  @Module(
      subcomponents = EnteringCodeC.class
  )
  interface EnteringCodeCBuilderModule {
    /**
     * Maps EnteringCodeComponentBuilder to EnteringCodeC.Builder. An unqualified
     * EnteringCodeComponentBuilder bound anywhere else in the same graph would be a duplicate
     * binding and fail the build.
     */
    @Binds
    EnteringCodeComponentBuilder bind(EnteringCodeC.Builder builder);
  }

  /**
   * Attaches FavoriteTransportC, which inherits every binding of the installing component and its
   * ancestors.
   */
  @Module(
      subcomponents = FavoriteTransportC.class
  )
  interface FavoriteTransportCBuilderModule {
    /**
     * Lets callers ask for FavoriteTransportComponentBuilder without naming FavoriteTransportC or
     * its nested Builder.
     */
    @Binds
    FavoriteTransportComponentBuilder bind(FavoriteTransportC.Builder builder);
  }

  /**
   * Attaches DateTimeBottomSheetC; the declaration alone creates nothing until the Builder is
   * injected and build() is called.
   */
  @Module(
      subcomponents = DateTimeBottomSheetC.class
  )
  interface DateTimeBottomSheetCBuilderModule {
    /**
     * A request for DateTimeBottomSheetComponentBuilder is answered with a new
     * DateTimeBottomSheetC.Builder, so state set on one builder never leaks into another.
     */
    @Binds
    DateTimeBottomSheetComponentBuilder bind(DateTimeBottomSheetC.Builder builder);
  }

  /**
   * Attaches AddFavoriteRouteC to the installing component, with the same downward-only visibility
   * of bindings.
   */
  @Module(
      subcomponents = AddFavoriteRouteC.class
  )
  interface AddFavoriteRouteCBuilderModule {
    /**
     * Binds AddFavoriteRouteComponentBuilder to AddFavoriteRouteC.Builder. The interface module
     * holds only this abstract binding, so it has no state and needs no instance.
     */
    @Binds
    AddFavoriteRouteComponentBuilder bind(AddFavoriteRouteC.Builder builder);
  }

  /**
   * Attaches SupportC, which can depend on anything in the installing component and its ancestors.
   */
  @Module(
      subcomponents = SupportC.class
  )
  interface SupportCBuilderModule {
    /**
     * Callers obtain SupportC only through SupportComponentBuilder, so the Builder must keep
     * extending that interface for this binding to compile.
     */
    @Binds
    SupportComponentBuilder bind(SupportC.Builder builder);
  }

  /**
   * Attaches EnteringCardRequisitesC; each build() on an injected Builder yields a separate child
   * instance with its own scoped bindings.
   */
  @Module(
      subcomponents = EnteringCardRequisitesC.class
  )
  interface EnteringCardRequisitesCBuilderModule {
    /**
     * Maps EnteringCardRequisitesComponentBuilder to EnteringCardRequisitesC.Builder without
     * adding any factory code.
     */
    @Binds
    EnteringCardRequisitesComponentBuilder bind(EnteringCardRequisitesC.Builder builder);
  }

  /**
   * Attaches RouteDetailsC as a child of whichever component installs this module; bindings flow
   * to it but not back up.
   */
  @Module(
      subcomponents = RouteDetailsC.class
  )
  interface RouteDetailsCBuilderModule {
    /**
     * A request for RouteDetailsComponentBuilder resolves to a new RouteDetailsC.Builder, the last
     * of the feature builder bindings declared here.
     */
    @Binds
    RouteDetailsComponentBuilder bind(RouteDetailsC.Builder builder);
  }
}
