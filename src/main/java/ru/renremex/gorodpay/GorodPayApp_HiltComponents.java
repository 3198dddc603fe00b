/*
 * Declares the Dagger subcomponents for many feature screens as static nested types inside one
 * holder class. Each nested abstract class carries @Subcomponent with its own module list, and
 * Dagger's annotation processor generates the concrete implementation. The class implements Hilt's
 * GeneratedComponent marker, a feature's component interface and that feature's entry point
 * interface, so every abstract method it inherits becomes a provision or injection method that
 * Dagger must satisfy from the listed modules and the parent graph. Each nested Builder, marked
 * @Subcomponent.Builder, inherits its setter and build methods from the feature's builder
 * interface, which is how callers obtain an instance.
 *
 * Declares the Dagger subcomponents that give each screen, bottom sheet and flow its dependencies,
 * plus one Hilt component for views created inside fragments. Each nested class joins one feature
 * module with two interfaces: a component contract from a domain package and an entry point from
 * the matching presentation package. A single object that Dagger builds can therefore be used
 * through either interface. Each nested Builder declares nothing itself and takes its setters and
 * build method from a feature builder interface. A caller gets the builder from a parent
 * component, supplies what that interface asks for, then builds; the result sees the parent's
 * bindings as well as its own module's.
 *
 * Declares the Dagger subcomponents for the app's screens and bottom sheets, with one nested
 * abstract class per feature. Each class combines three things: the feature's own component
 * interface, the Hilt entry-point interface from that feature's presentation package, and the
 * modules listed in its @Subcomponent annotation. Those modules supply the bindings the feature
 * needs on top of whatever its parent component provides. Each class's nested Builder extends the
 * feature's builder interface, so the builder that Dagger implements produces this class. Dagger
 * checks every graph at compile time: a dependency that no listed module or ancestor binds stops
 * the build instead of failing at run time.
 *
 * Declares the Dagger subcomponent that carries the fragment-level object graph for the app's
 * screens. One component type, FragmentC, serves every listed fragment, rather than each screen
 * having its own component. It joins Hilt's FragmentComponent contract with each screen's
 * _GeneratedInjector interface, so any instance can inject the fragment it was built for. Its
 * installed modules add screen-specific bindings on top of those reachable from its parent
 * component. The nested Builder is the only way an instance is made: the fragment is handed in
 * first, build is called next, and injection can run only after that.
 *
 * Declares the application's dependency-injection graph as nested Dagger components: SingletonC is
 * the root, ActivityRetainedC and ServiceC are built from it, and ActivityC is built from
 * ActivityRetainedC. ViewModelC's builder module is installed in ActivityRetainedC, and ViewC's
 * builder module is installed in ActivityC. Each parent exposes its children's Builder types
 * through the Hilt entry-point interfaces it implements, so a child can only exist after its
 * parent has been created. Bindings flow downward only: a child sees every module of its
 * ancestors, but a parent never sees a child's modules. The builder modules at the end each attach
 * one feature subcomponent and bind its Builder to that feature's own builder interface.
 *
 * Wires screen-level dependency-injection subcomponents to the builder interfaces that the feature
 * packages declare. Each nested module does two things together. Its subcomponents attribute
 * registers one child subcomponent with whatever component installs the module, which makes that
 * subcomponent's Builder available there, and its single @Binds method exposes that Builder under
 * a separate builder interface. The modules share no state and need no call order, and a missing
 * module or a Builder that does not implement its interface fails the build rather than at
 * runtime.
 *
 * Makes each screen's component and each standard Hilt component reachable through a builder
 * interface type. Every nested interface is a Dagger module that does two jobs. Its subcomponents
 * attribute declares the child component to whichever component installs the module. Its single
 * @Binds method exposes that child's Builder under an interface type. Callers ask for the
 * interface and never name the concrete Builder. The modules hold no state and need no call order,
 * and Dagger only reads them when the graph is built, so none of these methods is called at
 * runtime.
 */
package ru.renremex.gorodpay;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Singleton;
import ru.renremex.gorodpay.addtransportcard.data.HiltWrapper_AddTransportCardServiceDIModule;
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeComponent;
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.HiltWrapper_ChoosingAddCardTypeDIModule;
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesComponent;
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.HiltWrapper_EnteringCardRequisitesDIModule;
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.HiltWrapper_NfcReaderDIModule;
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.NfcReaderComponent;
import ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.ChoosingAddCardTypeComponentBuilder;
import ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.ChoosingAddCardTypeFragment_GeneratedInjector;
import ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites.EnteringCardRequisitesComponentBuilder;
import ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites.EnteringCardRequisitesFragment_GeneratedInjector;
import ru.renremex.gorodpay.addtransportcard.presentation.nfcreader.NfcReaderComponentBuilder;
import ru.renremex.gorodpay.addtransportcard.presentation.nfcreader.NfcReaderFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.data.HiltWrapper_AuthorizationServiceModule;
import ru.renremex.gorodpay.authorization.data.HiltWrapper_OpenIdServiceModule;
import ru.renremex.gorodpay.authorization.domain.changepassword.ChangePasswordComponent;
import ru.renremex.gorodpay.authorization.domain.changepassword.HiltWrapper_ChangePasswordDIModule;
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountComponent;
import ru.renremex.gorodpay.authorization.domain.checkaccount.HiltWrapper_CheckAccountDIModule;
import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeComponent;
import ru.renremex.gorodpay.authorization.domain.createpincode.HiltWrapper_CreatePinCodeDIModule;
import ru.renremex.gorodpay.authorization.domain.entercode.EnterCodeComponent;
import ru.renremex.gorodpay.authorization.domain.entercode.HiltWrapper_EnterCodeDIModule;
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeComponent;
import ru.renremex.gorodpay.authorization.domain.enterpincode.HiltWrapper_EnterPinCodeDIModule;
import ru.renremex.gorodpay.authorization.domain.login.HiltWrapper_LoginDIModule;
import ru.renremex.gorodpay.authorization.domain.login.LoginComponent;
import ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog.HiltWrapper_PasswordRecoveryBottomSheetDialogDIModule;
import ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog.PasswordRecoveryBottomSheetDialogComponent;
import ru.renremex.gorodpay.authorization.domain.registration.HiltWrapper_RegistrationDIModule;
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationComponent;
import ru.renremex.gorodpay.authorization.presentation.AuthorizationFlowFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.changepassword.ChangePasswordComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.changepassword.ChangePasswordFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.checkaccount.CheckAccountComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.checkaccount.CheckAccountFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.createpincode.CreatePinCodeComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.createpincode.CreatePinCodeFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.entercode.EnterCodeComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.entercode.EnterCodeFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.enterpincode.EnterPinCodeComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.enterpincode.EnterPinCodeFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.login.LoginComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.login.LoginFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog.PasswordRecoveryBottomSheetDialogComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog.PasswordRecoveryBottomSheetDialogFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.registration.RegistrationComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.registration.RegistrationFragment_GeneratedInjector;
import ru.renremex.gorodpay.banklistbottomsheet.data.BankAppsDIModule;
import ru.renremex.gorodpay.banklistbottomsheet.data.HiltWrapper_BankAppsDIModule_Bindings;
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetComponent;
import ru.renremex.gorodpay.banklistbottomsheet.domain.HiltWrapper_BankListBottomSheetDIModule;
import ru.renremex.gorodpay.banklistbottomsheet.presentation.BankListBottomSheetComponentBuilder;
import ru.renremex.gorodpay.banklistbottomsheet.presentation.BankListBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.barcodescanner.presentation.BarcodeScannerComponentBuilder;
import ru.renremex.gorodpay.barcodescanner.presentation.BarcodeScannerFragment_GeneratedInjector;
import ru.renremex.gorodpay.cards.data.bankcards.HiltWrapper_BankCardsDIModule;
import ru.renremex.gorodpay.cards.data.bankcards.HiltWrapper_BankCardsDIModule_Bindings;
import ru.renremex.gorodpay.cards.data.common.HiltWrapper_CardsServiceModule;
import ru.renremex.gorodpay.cards.data.common.HiltWrapper_CardsServiceModule_Bindings;
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsServiceDIModule;
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenComponent;
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.HiltWrapper_CardsActionsScreenDIModule;
import ru.renremex.gorodpay.cards.domain.localcards.HiltWrapper_RegisterLocalCardByNumberDIModule;
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberComponent;
import ru.renremex.gorodpay.cards.presentation.cardsactionscreen.CardsActionsScreenComponentBuilder;
import ru.renremex.gorodpay.cards.presentation.cardsactionscreen.CardsActionsScreenFragment_GeneratedInjector;
import ru.renremex.gorodpay.cards.presentation.localcards.HiltWrapper_FeatureEntryPoint;
import ru.renremex.gorodpay.cards.presentation.localcards.RegisterLocalCardByNumberComponentBuilder;
import ru.renremex.gorodpay.cards.presentation.localcards.RegisterLocalCardByNumberFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.domain.advertisementpopupscreen.AdvertisementPopupScreenComponent;
import ru.renremex.gorodpay.common.domain.advertisementpopupscreen.HiltWrapper_AdvertisementPopupScreenDIModule;
import ru.renremex.gorodpay.common.domain.advertisementpopupscreen.HiltWrapper_AdvertisementPopupScreenDIModule_AdvertisementPopupExecutorsBindingsModule;
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.DateTimeBottomSheetComponent;
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.HiltWrapper_DateTimeBottomSheetDIModule;
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.HiltWrapper_DateTimeBottomSheetDIModule_DateTimeBottomSheetExecutorsBindingsModule;
import ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet.GpbConfirmBottomSheetComponent;
import ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet.HiltWrapper_GpbConfirmBottomSheetDIModule;
import ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet.HiltWrapper_GpbConfirmBottomSheetDIModule_GpbConfirmExecutorsBindingsModule;
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.HiltWrapper_MultipleChoiceBottomSheetDIModule;
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetComponent;
import ru.renremex.gorodpay.common.domain.singlechoicebottomsheet.HiltWrapper_SingleChoiceBottomSheetDIModule;
import ru.renremex.gorodpay.common.domain.singlechoicebottomsheet.HiltWrapper_SingleChoiceBottomSheetDIModule_SingleChoiceExecutorsBindingsModule;
import ru.renremex.gorodpay.common.domain.singlechoicebottomsheet.SingleChoiceBottomSheetComponent;
import ru.renremex.gorodpay.common.domain.support.HiltWrapper_SupportsDIModule;
import ru.renremex.gorodpay.common.domain.support.SupportComponent;
import ru.renremex.gorodpay.common.presentation.actionbottomsheet.ActionBottomSheetComponentBuilder;
import ru.renremex.gorodpay.common.presentation.actionbottomsheet.ActionBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.advertisementpopupscreen.AdvertisementPopupScreenComponentBuilder;
import ru.renremex.gorodpay.common.presentation.advertisementpopupscreen.AdvertisementPopupScreenFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.datetimebottomsheet.DateTimeBottomSheetComponentBuilder;
import ru.renremex.gorodpay.common.presentation.datetimebottomsheet.DateTimeBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet.GpbConfirmBottomSheetComponentBuilder;
import ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet.GpbConfirmBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.lcestatepopupscreen.LceStatePopupScreenComponentBuilder;
import ru.renremex.gorodpay.common.presentation.lcestatepopupscreen.LceStatePopupScreenFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet.MultipleChoiceBottomSheetComponentBuilder;
import ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet.MultipleChoiceBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet.SingleChoiceBottomSheetComponentBuilder;
import ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet.SingleChoiceBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.support.SupportComponentBuilder;
import ru.renremex.gorodpay.common.presentation.support.SupportFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.textinputbottomsheet.TextInputBottomSheetComponentBuilder;
import ru.renremex.gorodpay.common.presentation.textinputbottomsheet.TextInputBottomSheetFragment_GeneratedInjector;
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
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardDetailsComponent;
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.HiltWrapper_BankCardDetailsDIModule;
import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.ChangingCardsOrderComponent;
import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.HiltWrapper_ChangingCardsOrderDIModule;
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeComponent;
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.HiltWrapper_ChooseCardTypeDIModule;
import ru.renremex.gorodpay.dashboard.domain.main.DashboardComponent;
import ru.renremex.gorodpay.dashboard.domain.main.HiltWrapper_DashboardDIModule;
import ru.renremex.gorodpay.dashboard.presentation.DashboardTabFragment_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.presentation.bankcarddetails.BankCardDetailsComponentBuilder;
import ru.renremex.gorodpay.dashboard.presentation.bankcarddetails.BankCardDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.ChangingCardsOrderComponentBuilder;
import ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.ChangingCardsOrderFragment_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.presentation.choosecardtype.ChooseCardTypeComponentBuilder;
import ru.renremex.gorodpay.dashboard.presentation.choosecardtype.ChooseCardTypeFragment_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.presentation.info.InfoComponentBuilder;
import ru.renremex.gorodpay.dashboard.presentation.info.InfoFragment_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.presentation.main.DashboardComponentBuilder;
import ru.renremex.gorodpay.dashboard.presentation.main.DashboardFragment_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.presentation.transportcarddetails.TransportCardDetailsComponentBuilder;
import ru.renremex.gorodpay.dashboard.presentation.transportcarddetails.TransportCardDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.data.HiltWrapper_DataBindingsDIModule;
import ru.renremex.gorodpay.data.HiltWrapper_DataDIModule;
import ru.renremex.gorodpay.data.HiltWrapper_HttpDIModule;
import ru.renremex.gorodpay.domain.HiltWrapper_DomainDIModule;
import ru.renremex.gorodpay.domain.error.HiltWrapper_ErrorHandlerDIModule;
import ru.renremex.gorodpay.domain.main.HiltWrapper_MainDIModule;
import ru.renremex.gorodpay.domain.newdocumentspopupscreen.HiltWrapper_NewDocumentsPopupScreenDIModule;
import ru.renremex.gorodpay.domain.newdocumentspopupscreen.NewDocumentsPopupScreenComponent;
import ru.renremex.gorodpay.features.help.data.HiltWrapper_HelpServiceModule;
import ru.renremex.gorodpay.features.help.data.HiltWrapper_HelpServiceModule_Bindings;
import ru.renremex.gorodpay.features.help.domain.main.HelpComponent;
import ru.renremex.gorodpay.features.help.domain.main.HiltWrapper_HelpDIModule;
import ru.renremex.gorodpay.features.help.domain.questions.HiltWrapper_QuestionsDIModule;
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsComponent;
import ru.renremex.gorodpay.features.help.presentation.HelpTabFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.help.presentation.answers.AnswersComponentBuilder;
import ru.renremex.gorodpay.features.help.presentation.answers.AnswersFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.help.presentation.main.HelpComponentBuilder;
import ru.renremex.gorodpay.features.help.presentation.main.HelpFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.help.presentation.questions.QuestionsComponentBuilder;
import ru.renremex.gorodpay.features.help.presentation.questions.QuestionsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.home.domain.HiltWrapper_HomeDIModule;
import ru.renremex.gorodpay.features.home.domain.HomeComponent;
import ru.renremex.gorodpay.features.home.presentation.HomeComponentBuilder;
import ru.renremex.gorodpay.features.home.presentation.HomeFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.data.HiltWrapper_MapDIModule;
import ru.renremex.gorodpay.features.map.data.HiltWrapper_MapDIModule_Bindings;
import ru.renremex.gorodpay.features.map.data.location.HiltWrapper_CompassModule;
import ru.renremex.gorodpay.features.map.data.location.HiltWrapper_LocationDIModule;
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionComponent;
import ru.renremex.gorodpay.features.map.domain.chooseregion.HiltWrapper_ChooseRegionDIModule;
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapComponent;
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.HiltWrapper_AddFavoriteOnMapDIModule;
import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesComponent;
import ru.renremex.gorodpay.features.map.domain.favorites.places.HiltWrapper_FavoritePlacesDIModule;
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameComponent;
import ru.renremex.gorodpay.features.map.domain.favorites.rename.HiltWrapper_FavoriteRenameDIModule;
import ru.renremex.gorodpay.features.map.domain.favorites.transport.FavoriteTransportComponent;
import ru.renremex.gorodpay.features.map.domain.favorites.transport.HiltWrapper_FavoriteTransportDIModule;
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails.HiltWrapper_RouteDetailsDIModule;
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails.RouteDetailsComponent;
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.HiltWrapper_StationDetailsDIModule;
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsComponent;
import ru.renremex.gorodpay.features.map.domain.routing.main.HiltWrapper_RoutingDIModule;
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingComponent;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.HiltWrapper_RoutingCarDIModule;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsComponent;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsComponent;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.HiltWrapper_RoutingPedestrianDetailsDIModule;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsComponent;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.HiltWrapper_RoutingPublicTransportDetailsDIModule;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsComponent;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.HiltWrapper_RoutingMapDetailsDIModule;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsComponent;
import ru.renremex.gorodpay.features.map.domain.search.HiltWrapper_SearchDIModule;
import ru.renremex.gorodpay.features.map.domain.search.SearchComponent;
import ru.renremex.gorodpay.features.map.presentation.MapTabFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.chooseregion.ChooseRegionComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.chooseregion.ChooseRegionFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteOnMapComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteOnMapFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.favorites.main.FavoritesComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.favorites.main.FavoritesFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.favorites.places.FavoritePlacesComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.favorites.places.FavoritePlacesFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.favorites.rename.FavoriteRenameComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.favorites.rename.FavoriteRenameFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.favorites.transport.FavoriteTransportComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.favorites.transport.FavoriteTransportFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.main.MainMapComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.main.MainMapFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.MetroStationDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.MetroStationDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.PlaceDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.PlaceDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.RouteDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.RouteDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.StationDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.StationDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.main.RoutingComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.main.RoutingFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails.HiltWrapper_RoutingCarDetailsDIModule;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails.RoutingCarDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails.RoutingCarDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints.ChangeRoutePointsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints.ChangeRoutePointsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints.HiltWrapper_ChangeRoutePointsDIModule;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails.RoutingMapDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails.RoutingMapDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.search.SearchComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.search.SearchFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.onboarding.domain.HiltWrapper_OnboardingDIModule;
import ru.renremex.gorodpay.features.onboarding.domain.OnboardingComponent;
import ru.renremex.gorodpay.features.onboarding.presentation.OnboardingComponentBuilder;
import ru.renremex.gorodpay.features.onboarding.presentation.OnboardingFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.data.HiltWrapper_SettingsServiceModule;
import ru.renremex.gorodpay.features.profile.data.HiltWrapper_SettingsServiceModule_Bindings;
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailComponent;
import ru.renremex.gorodpay.features.profile.domain.email.HiltWrapper_EditEmailDIModule;
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityComponent;
import ru.renremex.gorodpay.features.profile.domain.entersecurity.HiltWrapper_EnterSecurityDIModule;
import ru.renremex.gorodpay.features.profile.domain.personality.HiltWrapper_PersonalityDIModule;
import ru.renremex.gorodpay.features.profile.domain.personality.PersonalityComponent;
import ru.renremex.gorodpay.features.profile.presentation.ProfileTabFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.about.AboutComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.about.AboutFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.email.EditEmailComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.email.EditEmailFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.entersecurity.EnterSecurityComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.entersecurity.EnterSecurityFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.main.SettingsComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.main.SettingsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.personality.PersonalityComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.personality.PersonalityFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.phone.PhoneComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.phone.PhoneFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.region.RegionSettingsComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.region.RegionSettingsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.promotions.data.PromotionsDIModule;
import ru.renremex.gorodpay.features.promotions.presentation.PromotionsComponentBuilder;
import ru.renremex.gorodpay.features.promotions.presentation.PromotionsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.promotions.presentation.PromotionsTabFragment_GeneratedInjector;
import ru.renremex.gorodpay.municipalitiessettings.data.HiltWrapper_MunicipalitiesSettingsServiceModule_Bindings;
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsServiceModule;
import ru.renremex.gorodpay.notifications.domain.HiltWrapper_NotificationsDIModule;
import ru.renremex.gorodpay.notifications.domain.NotificationsComponent;
import ru.renremex.gorodpay.notifications.presentation.NotificationsComponentBuilder;
import ru.renremex.gorodpay.notifications.presentation.NotificationsFragment_GeneratedInjector;
import ru.renremex.gorodpay.paymentcards.data.HiltWrapper_PaymentMethodsModule;
import ru.renremex.gorodpay.paymentcards.data.HiltWrapper_PaymentMethodsModule_Bindings;
import ru.renremex.gorodpay.paymentcards.domain.HiltWrapper_PaymentMethodsDIModule;
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsComponent;
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.HiltWrapper_PaymentMethodsBottomSheetDIModule;
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetComponent;
import ru.renremex.gorodpay.paymentcards.presentation.PaymentMethodsComponentBuilder;
import ru.renremex.gorodpay.paymentcards.presentation.PaymentMethodsFragment_GeneratedInjector;
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetComponentBuilder;
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetDIModule;
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.presentation.di.HiltWrapper_FragmentStateKeeperDIModule;
import ru.renremex.gorodpay.presentation.di.HiltWrapper_MediatorDIModule;
import ru.renremex.gorodpay.presentation.di.HiltWrapper_PresentationDIModule;
import ru.renremex.gorodpay.presentation.main.MainActivity_GeneratedInjector;
import ru.renremex.gorodpay.presentation.newdocumentspopupscreen.NewDocumentsPopupScreenComponentBuilder;
import ru.renremex.gorodpay.presentation.newdocumentspopupscreen.NewDocumentsPopupScreenFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.data.HiltWrapper_QrCodeTicketDIModule_Bindings;
import ru.renremex.gorodpay.qrcodeticket.data.QrCodeTicketDIModule;
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketComponent;
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.HiltWrapper_BuyQrCodeTicketDIModule;
import ru.renremex.gorodpay.qrcodeticket.domain.enteringcode.EnteringCodeComponent;
import ru.renremex.gorodpay.qrcodeticket.domain.enteringcode.HiltWrapper_EnteringCodeDIModule;
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.HiltWrapper_QrCodeTicketDetailsDIModule;
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsComponent;
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.HiltWrapper_QrCodeTicketHistoryDIModule;
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryComponent;
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.HiltWrapper_ScanningQrCodeDIModule;
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeComponent;
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.BuyQrCodeTicketComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.BuyQrCodeTicketFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk.BuyQrCodeTicketNspkComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk.BuyQrCodeTicketNspkFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode.EnteringCodeComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode.EnteringCodeFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.QrCodeTicketDetailsComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.QrCodeTicketDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory.QrCodeTicketHistoryComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory.QrCodeTicketHistoryFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk.QrCodeTicketHistoryNspkComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk.QrCodeTicketHistoryNspkFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode.ScanningQrCodeComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode.ScanningQrCodeFragment_GeneratedInjector;
import ru.renremex.gorodpay.rates.data.HiltWrapper_RatesServiceModule;
import ru.renremex.gorodpay.rates.data.HiltWrapper_RatesServiceModule_Bindings;
import ru.renremex.gorodpay.rates.domain.confirmpurchase.ConfirmPurchaseComponent;
import ru.renremex.gorodpay.rates.domain.confirmpurchase.HiltWrapper_ConfirmPurchaseDIModule;
import ru.renremex.gorodpay.rates.domain.main.HiltWrapper_RatesDIModule;
import ru.renremex.gorodpay.rates.domain.main.RatesComponent;
import ru.renremex.gorodpay.rates.domain.ticket.HiltWrapper_TicketDetailsDIModule;
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsComponent;
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.HiltWrapper_TicketDetailsBottomSheetDIModule;
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetComponent;
import ru.renremex.gorodpay.rates.presentation.confirmpurchase.ConfirmPurchaseComponentBuilder;
import ru.renremex.gorodpay.rates.presentation.confirmpurchase.ConfirmPurchaseFragment_GeneratedInjector;
import ru.renremex.gorodpay.rates.presentation.main.RatesComponentBuilder;
import ru.renremex.gorodpay.rates.presentation.main.RatesFragment_GeneratedInjector;
import ru.renremex.gorodpay.rates.presentation.success.PurchaseSuccessComponentBuilder;
import ru.renremex.gorodpay.rates.presentation.success.PurchaseSuccessFragment_GeneratedInjector;
import ru.renremex.gorodpay.rates.presentation.ticket.TicketDetailsComponentBuilder;
import ru.renremex.gorodpay.rates.presentation.ticket.TicketDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.TicketDetailsBottomSheetComponentBuilder;
import ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.TicketDetailsBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.receipt.data.HiltWrapper_ReceiptServiceModule;
import ru.renremex.gorodpay.receipt.domain.HiltWrapper_ReceiptDIModule;
import ru.renremex.gorodpay.receipt.domain.ReceiptComponent;
import ru.renremex.gorodpay.receipt.domain.savedialog.HiltWrapper_ReceiptSaveDialogDIModule;
import ru.renremex.gorodpay.receipt.domain.savedialog.HiltWrapper_ReceiptSaveDialogDIModule_ReceiptSaveDialogExecutorsBindingsModule;
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogComponent;
import ru.renremex.gorodpay.receipt.presentation.ReceiptComponentBuilder;
import ru.renremex.gorodpay.receipt.presentation.ReceiptFragment_GeneratedInjector;
import ru.renremex.gorodpay.receipt.presentation.savedialog.ReceiptSaveDialogComponentBuilder;
import ru.renremex.gorodpay.receipt.presentation.savedialog.ReceiptSaveDialogFragment_GeneratedInjector;
import ru.renremex.gorodpay.ridedetails.data.RideDetailsServiceModule;
import ru.renremex.gorodpay.ridedetails.domain.details.HiltWrapper_RideDetailsDIModule;
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsComponent;
import ru.renremex.gorodpay.ridedetails.presentation.details.RideDetailsComponentBuilder;
import ru.renremex.gorodpay.ridedetails.presentation.details.RideDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.solvencycheck.data.HiltWrapper_SolvencyCheckServiceModule;
import ru.renremex.gorodpay.solvencycheck.domain.HiltWrapper_SolvencyCheckDIModule;
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckComponent;
import ru.renremex.gorodpay.solvencycheck.presentation.SolvencyCheckComponentBuilder;
import ru.renremex.gorodpay.solvencycheck.presentation.SolvencyCheckFragment_GeneratedInjector;
import ru.renremex.gorodpay.stoplist.data.HiltWrapper_StopListServiceModule;
import ru.renremex.gorodpay.stoplist.domain.HiltWrapper_StopListDIModule;
import ru.renremex.gorodpay.stoplist.domain.StopListComponent;
import ru.renremex.gorodpay.stoplist.presentation.StopListComponentBuilder;
import ru.renremex.gorodpay.stoplist.presentation.StopListFragment_GeneratedInjector;
import ru.renremex.gorodpay.stories.domain.HiltWrapper_StoriesDIModule;
import ru.renremex.gorodpay.stories.domain.StoriesComponent;
import ru.renremex.gorodpay.stories.presentation.StoriesComponentBuilder;
import ru.renremex.gorodpay.stories.presentation.StoriesFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.data.HiltWrapper_TrainTicketDIModule_Bindings;
import ru.renremex.gorodpay.trainticket.data.TrainTicketDIModule;
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteComponent;
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.HiltWrapper_AddFavoriteRouteDIModule;
import ru.renremex.gorodpay.trainticket.domain.buyticket.BuyTicketComponent;
import ru.renremex.gorodpay.trainticket.domain.buyticket.HiltWrapper_BuyTicketDIModule;
import ru.renremex.gorodpay.trainticket.domain.main.HiltWrapper_TrainTicketDIModule;
import ru.renremex.gorodpay.trainticket.domain.main.TrainTicketComponent;
import ru.renremex.gorodpay.trainticket.domain.tickets.HiltWrapper_TicketsDIModule;
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsComponent;
import ru.renremex.gorodpay.trainticket.domain.timetable.HiltWrapper_TimeTableDIModule;
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableComponent;
import ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute.AddFavoriteRouteComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute.AddFavoriteRouteFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.presentation.buyticket.BuyTicketComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.buyticket.BuyTicketFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.presentation.main.TrainTicketComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.main.TrainTicketFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.presentation.route.RouteComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.route.RouteFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.presentation.searchstation.SearchStationComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.searchstation.SearchStationFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.presentation.tickets.TicketsComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.tickets.TicketsFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.presentation.timetable.TimeTableComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.timetable.TimeTableFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.domain.HiltWrapper_TransportCardReplenishDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishComponent;
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetComponent;
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.HiltWrapper_ChoosingEcartaFlowTypeBottomSheetDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishComponent;
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.HiltWrapper_ConfirmReplenishDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderComponent;
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.HiltWrapper_EcartaNfcReaderDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishComponent;
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.HiltWrapper_EcartaReplenishDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishComponent;
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.HiltWrapper_ExtendedReplenishDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.HiltWrapper_NfcWriterDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.NfcWriterComponent;
import ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet.HiltWrapper_TroikaTariffsBottomSheetDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet.TroikaTariffsBottomSheetComponent;
import ru.renremex.gorodpay.transportcardreplenish.presentation.TransportCardReplenishComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.TransportCardReplenishFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment.AwaitPaymentComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment.AwaitPaymentFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish.ConfirmReplenishComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish.ConfirmReplenishFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader.EcartaNfcReaderComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader.EcartaNfcReaderFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus.EcartaRefillStatusComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus.EcartaRefillStatusFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.EcartaReplenishComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.EcartaReplenishFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.ExtendedReplenishComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.ExtendedReplenishFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation.NfcInformationComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation.NfcInformationFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter.NfcWriterComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter.NfcWriterFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet.TroikaTariffsBottomSheetComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet.TroikaTariffsBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.webaction.domain.HiltWrapper_WebActionDIModule;
import ru.renremex.gorodpay.webaction.domain.WebActionComponent;
import ru.renremex.gorodpay.webaction.presentation.WebActionComponentBuilder;
import ru.renremex.gorodpay.webaction.presentation.WebActionFragment_GeneratedInjector;

/**
 * Hilt subcomponent declarations, each pairing a feature component with its
 * feature entry point and builder.
 *
 * Holds only nested types and has no fields or methods of its own. Dagger ignores the order of the
 * nested subcomponents, so entries can be added or reordered without changing behaviour.
 *
 * Serves only as a namespace for the nested subcomponents; it has no members of its own and is
 * final, so nothing extends it. The nested classes are siblings here, and their order has no
 * effect. Which parent each one hangs under, and so which bindings it inherits, is set wherever
 * that subcomponent is declared as a child, not by its position in this class.
 *
 * Final outer class that works as the namespace for FragmentC and its Builder. Other code reaches
 * them as GorodPayApp_HiltComponents.FragmentC and GorodPayApp_HiltComponents.FragmentC.Builder.
 * Being final, it cannot be subclassed.
 *
 * Builder binding modules that map each component's Builder to its public
 * component-builder interface.
 *
 * Dagger modules that bind each component builder interface to the Builder
 * of its generated component.
 */
public final class GorodPayApp_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since every member is a
   * static nested type.
   */
  private GorodPayApp_HiltComponents() {
  }

  /**
   * The only module here is HiltWrapper_RegisterLocalCardByNumberDIModule, so every binding that
   * the component interface or entry point needs must come from that module or from the graph this
   * subcomponent is installed into. Otherwise Dagger stops the build with a missing-binding error.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_RegisterLocalCardByNumberDIModule.class
      }
  )
  public abstract static class RegisterLocalCardByNumberC implements GeneratedComponent, RegisterLocalCardByNumberComponent, HiltWrapper_FeatureEntryPoint {
    // Dagger requires a subcomponent builder to expose exactly one method returning the
    // subcomponent or a supertype of it. That method and any setters must come from
    // RegisterLocalCardByNumberComponentBuilder, because this interface declares nothing of its
    // own.
    @Subcomponent.Builder
    interface Builder extends RegisterLocalCardByNumberComponentBuilder {
    }
  }

  /**
   * The entry point is written with its full package because the simple name
   * HiltWrapper_FeatureEntryPoint is already imported from cards.presentation.localcards, and Java
   * allows only one import per simple name. Every later subcomponent follows the same pattern.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_TransportCardReplenishDIModule.class
      }
  )
  public abstract static class TransportCardReplenishC implements GeneratedComponent, TransportCardReplenishComponent, ru.renremex.gorodpay.transportcardreplenish.presentation.HiltWrapper_FeatureEntryPoint {
    // Dagger lets the builder's build method return a supertype, so feature code can hold the
    // result as TransportCardReplenishComponent without ever naming TransportCardReplenishC.
    @Subcomponent.Builder
    interface Builder extends TransportCardReplenishComponentBuilder {
    }
  }

  /**
   * Adding an abstract method to the bank-list component or entry point interface makes Dagger
   * generate it in this class. This declaration needs editing only when the module list changes.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_BankListBottomSheetDIModule.class
      }
  )
  public abstract static class BankListBottomSheetC implements GeneratedComponent, BankListBottomSheetComponent, ru.renremex.gorodpay.banklistbottomsheet.presentation.HiltWrapper_FeatureEntryPoint {
    // This nested interface has no access modifier, so it is package-private. Code outside this
    // package reaches it only through BankListBottomSheetComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends BankListBottomSheetComponentBuilder {
    }
  }

  /**
   * No scope annotation appears on this subcomponent. Bindings in HiltWrapper_LoginDIModule
   * therefore cannot carry a scope annotation, or Dagger rejects the graph. The same holds for
   * every subcomponent below.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_LoginDIModule.class
      }
  )
  public abstract static class LoginC implements GeneratedComponent, LoginComponent, ru.renremex.gorodpay.authorization.presentation.login.HiltWrapper_FeatureEntryPoint {
    // The generated build method creates a new LoginC on each call, so separate builds never share
    // unscoped instances.
    @Subcomponent.Builder
    interface Builder extends LoginComponentBuilder {
    }
  }

  /**
   * The component and builder interfaces sit in the transportcardreplenish packages beside
   * TransportCardReplenishC, yet this is a separate sibling graph. Bindings from
   * HiltWrapper_TransportCardReplenishDIModule are not visible here unless they come from a common
   * parent.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ChoosingEcartaFlowTypeBottomSheetDIModule.class
      }
  )
  public abstract static class ChoosingEcartaFlowTypeBottomSheetC implements GeneratedComponent, ChoosingEcartaFlowTypeBottomSheetComponent, ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet.HiltWrapper_FeatureEntryPoint {
    // If ChoosingEcartaFlowTypeBottomSheetComponentBuilder's build method were changed to return a
    // type this class does not implement, Dagger would reject the builder.
    @Subcomponent.Builder
    interface Builder extends ChoosingEcartaFlowTypeBottomSheetComponentBuilder {
    }
  }

  /**
   * This subcomponent belongs to the qrcodeticket feature and is distinct from EnterCodeC in the
   * authorization feature further down. The two share no modules, entry points or builders.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_EnteringCodeDIModule.class
      }
  )
  public abstract static class EnteringCodeC implements GeneratedComponent, EnteringCodeComponent, ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode.HiltWrapper_FeatureEntryPoint {
    // The builder inherits everything it declares from EnteringCodeComponentBuilder in
    // qrcodeticket.presentation.enteringcode. That is the interface to change if the screen needs
    // a new runtime input.
    @Subcomponent.Builder
    interface Builder extends EnteringCodeComponentBuilder {
    }
  }

  /**
   * This subcomponent and AddFavoriteOnMapC both sit under features.map favorites packages but get
   * separate modules and graphs. A binding added to one module is not available in the other.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_FavoriteTransportDIModule.class
      }
  )
  public abstract static class FavoriteTransportC implements GeneratedComponent, FavoriteTransportComponent, ru.renremex.gorodpay.features.map.presentation.favorites.transport.HiltWrapper_FeatureEntryPoint {
    // Callers of FavoriteTransportComponentBuilder get this subcomponent without seeing its class
    // name, because Dagger implements the builder interface here.
    @Subcomponent.Builder
    interface Builder extends FavoriteTransportComponentBuilder {
    }
  }

  /**
   * Two modules are listed: HiltWrapper_DateTimeBottomSheetDIModule and the executors-bindings
   * module whose name is prefixed by it. Dagger does not install modules just because their names
   * are related, so dropping the second entry would remove whatever bindings it declares from this
   * graph.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_DateTimeBottomSheetDIModule.class,
          HiltWrapper_DateTimeBottomSheetDIModule_DateTimeBottomSheetExecutorsBindingsModule.class
      }
  )
  public abstract static class DateTimeBottomSheetC implements GeneratedComponent, DateTimeBottomSheetComponent, ru.renremex.gorodpay.common.presentation.datetimebottomsheet.HiltWrapper_FeatureEntryPoint {
    // The bottom sheet's builder comes from common.presentation.datetimebottomsheet. Any
    // instance-binding setters it inherits must be called before build, or Dagger's generated
    // build method fails at runtime.
    @Subcomponent.Builder
    interface Builder extends DateTimeBottomSheetComponentBuilder {
    }
  }

  /**
   * This subcomponent serves the trainticket feature's favorite-route flow, with bindings only
   * from HiltWrapper_AddFavoriteRouteDIModule and the parent graph.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_AddFavoriteRouteDIModule.class
      }
  )
  public abstract static class AddFavoriteRouteC implements GeneratedComponent, AddFavoriteRouteComponent, ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute.HiltWrapper_FeatureEntryPoint {
    // AddFavoriteRouteComponentBuilder supplies the build method. This interface adds only the
    // @Subcomponent.Builder marker Dagger needs to recognise it.
    @Subcomponent.Builder
    interface Builder extends AddFavoriteRouteComponentBuilder {
    }
  }

  /**
   * The module name HiltWrapper_SupportsDIModule differs from SupportComponent in spelling. Both
   * must be kept in step with their imports if either is renamed.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_SupportsDIModule.class
      }
  )
  public abstract static class SupportC implements GeneratedComponent, SupportComponent, ru.renremex.gorodpay.common.presentation.support.HiltWrapper_FeatureEntryPoint {
    // The support builder lives in common.presentation.support, shared by the common screens
    // rather than one feature package.
    @Subcomponent.Builder
    interface Builder extends SupportComponentBuilder {
    }
  }

  /**
   * This subcomponent's component interface is in addtransportcard.domain, while the builder and
   * entry point are in addtransportcard.presentation. All three must stay consistent for Dagger to
   * generate this class.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_EnteringCardRequisitesDIModule.class
      }
  )
  public abstract static class EnteringCardRequisitesC implements GeneratedComponent, EnteringCardRequisitesComponent, ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites.HiltWrapper_FeatureEntryPoint {
    // EnteringCardRequisitesComponentBuilder supplies the build method, which Dagger implements to
    // return this subcomponent.
    @Subcomponent.Builder
    interface Builder extends EnteringCardRequisitesComponentBuilder {
    }
  }

  /**
   * Route details under features.map.mapobjectdetails get their own graph from
   * HiltWrapper_RouteDetailsDIModule, separate from the favorites subcomponents in the same map
   * feature.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_RouteDetailsDIModule.class
      }
  )
  public abstract static class RouteDetailsC implements GeneratedComponent, RouteDetailsComponent, ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.HiltWrapper_FeatureEntryPoint {
    // The route details builder inherits its methods unchanged. The generated implementation of
    // this interface is the only way these declarations create a RouteDetailsC.
    @Subcomponent.Builder
    interface Builder extends RouteDetailsComponentBuilder {
    }
  }

  /**
   * As with DateTimeBottomSheetC, the DIModule and its related executors-bindings module are both
   * listed explicitly. Both must stay here for the receipt save dialog's graph to be complete.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ReceiptSaveDialogDIModule.class,
          HiltWrapper_ReceiptSaveDialogDIModule_ReceiptSaveDialogExecutorsBindingsModule.class
      }
  )
  public abstract static class ReceiptSaveDialogC implements GeneratedComponent, ReceiptSaveDialogComponent, ru.renremex.gorodpay.receipt.presentation.savedialog.HiltWrapper_FeatureEntryPoint {
    // ReceiptSaveDialogComponentBuilder supplies the build method that Dagger implements for this
    // dialog.
    @Subcomponent.Builder
    interface Builder extends ReceiptSaveDialogComponentBuilder {
    }
  }

  /**
   * This subcomponent belongs to the authorization flow, not to EnteringCodeC in qrcodeticket. Its
   * bindings come from HiltWrapper_EnterCodeDIModule.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_EnterCodeDIModule.class
      }
  )
  public abstract static class EnterCodeC implements GeneratedComponent, EnterCodeComponent, ru.renremex.gorodpay.authorization.presentation.entercode.HiltWrapper_FeatureEntryPoint {
    // EnterCodeComponentBuilder in authorization.presentation.entercode supplies this builder's
    // methods.
    @Subcomponent.Builder
    interface Builder extends EnterCodeComponentBuilder {
    }
  }

  /**
   * Solvency checking has a single module and a presentation-level entry point. A binding required
   * by SolvencyCheckComponent but absent from both the module and the parent graph fails at
   * compile time.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_SolvencyCheckDIModule.class
      }
  )
  public abstract static class SolvencyCheckC implements GeneratedComponent, SolvencyCheckComponent, ru.renremex.gorodpay.solvencycheck.presentation.HiltWrapper_FeatureEntryPoint {
    // Each build through this builder yields a fresh SolvencyCheckC.
    @Subcomponent.Builder
    interface Builder extends SolvencyCheckComponentBuilder {
    }
  }

  /**
   * The add-favorite-on-map screen gets its own graph, separate from FavoriteTransportC, even
   * though both are under features.map favorites.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_AddFavoriteOnMapDIModule.class
      }
  )
  public abstract static class AddFavoriteOnMapC implements GeneratedComponent, AddFavoriteOnMapComponent, ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.HiltWrapper_FeatureEntryPoint {
    // AddFavoriteOnMapComponentBuilder supplies the build method that Dagger implements for this
    // screen.
    @Subcomponent.Builder
    interface Builder extends AddFavoriteOnMapComponentBuilder {
    }
  }

  /**
   * The account-check step of authorization is one of four authorization subcomponents here, with
   * login, enter-code and registration. Each keeps its own module, so none sees another's bindings
   * directly.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_CheckAccountDIModule.class
      }
  )
  public abstract static class CheckAccountC implements GeneratedComponent, CheckAccountComponent, ru.renremex.gorodpay.authorization.presentation.checkaccount.HiltWrapper_FeatureEntryPoint {
    // CheckAccountComponentBuilder, from authorization.presentation.checkaccount, supplies the
    // builder's methods.
    @Subcomponent.Builder
    interface Builder extends CheckAccountComponentBuilder {
    }
  }

  /**
   * The ticket-details screen is one of three qrcodeticket subcomponents, with entering-code and
   * history, and each has its own module.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_QrCodeTicketDetailsDIModule.class
      }
  )
  public abstract static class QrCodeTicketDetailsC implements GeneratedComponent, QrCodeTicketDetailsComponent, ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.HiltWrapper_FeatureEntryPoint {
    // The details builder adds nothing beyond what QrCodeTicketDetailsComponentBuilder declares.
    @Subcomponent.Builder
    interface Builder extends QrCodeTicketDetailsComponentBuilder {
    }
  }

  /**
   * The dashboard card-reordering screen gets bindings only from
   * HiltWrapper_ChangingCardsOrderDIModule and the parent graph.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ChangingCardsOrderDIModule.class
      }
  )
  public abstract static class ChangingCardsOrderC implements GeneratedComponent, ChangingCardsOrderComponent, ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.HiltWrapper_FeatureEntryPoint {
    // ChangingCardsOrderComponentBuilder supplies this builder's methods and the build method.
    @Subcomponent.Builder
    interface Builder extends ChangingCardsOrderComponentBuilder {
    }
  }

  /**
   * Purchase confirmation in the rates feature has its own module. Its entry point interface lives
   * in rates.presentation.confirmpurchase.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ConfirmPurchaseDIModule.class
      }
  )
  public abstract static class ConfirmPurchaseC implements GeneratedComponent, ConfirmPurchaseComponent, ru.renremex.gorodpay.rates.presentation.confirmpurchase.HiltWrapper_FeatureEntryPoint {
    // ConfirmPurchaseComponentBuilder supplies the build method that Dagger implements for this
    // screen.
    @Subcomponent.Builder
    interface Builder extends ConfirmPurchaseComponentBuilder {
    }
  }

  /**
   * Registration is the last authorization subcomponent. Its bindings come only from
   * HiltWrapper_RegistrationDIModule plus the parent.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_RegistrationDIModule.class
      }
  )
  public abstract static class RegistrationC implements GeneratedComponent, RegistrationComponent, ru.renremex.gorodpay.authorization.presentation.registration.HiltWrapper_FeatureEntryPoint {
    // RegistrationComponentBuilder supplies this builder's methods.
    @Subcomponent.Builder
    interface Builder extends RegistrationComponentBuilder {
    }
  }

  /**
   * This subcomponent is one of four transportcardreplenish graphs, with TransportCardReplenishC,
   * the flow-type bottom sheet and ConfirmReplenishC. Each is generated separately.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_EcartaReplenishDIModule.class
      }
  )
  public abstract static class EcartaReplenishC implements GeneratedComponent, EcartaReplenishComponent, ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.HiltWrapper_FeatureEntryPoint {
    // EcartaReplenishComponentBuilder, under transportcardreplenish.presentation.ecartareplenish,
    // supplies this builder's methods.
    @Subcomponent.Builder
    interface Builder extends EcartaReplenishComponentBuilder {
    }
  }

  /**
   * The profile personality screen gets its own graph. Its component interface is in
   * features.profile.domain and its entry point in features.profile.presentation.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_PersonalityDIModule.class
      }
  )
  public abstract static class PersonalityC implements GeneratedComponent, PersonalityComponent, ru.renremex.gorodpay.features.profile.presentation.personality.HiltWrapper_FeatureEntryPoint {
    // PersonalityComponentBuilder supplies this builder's methods and build method.
    @Subcomponent.Builder
    interface Builder extends PersonalityComponentBuilder {
    }
  }

  /**
   * Confirming a replenishment has its own graph. Sharing a binding with the replenish
   * subcomponents requires declaring it in each module or in a common parent.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ConfirmReplenishDIModule.class
      }
  )
  public abstract static class ConfirmReplenishC implements GeneratedComponent, ConfirmReplenishComponent, ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish.HiltWrapper_FeatureEntryPoint {
    // ConfirmReplenishComponentBuilder supplies this builder's methods.
    @Subcomponent.Builder
    interface Builder extends ConfirmReplenishComponentBuilder {
    }
  }

  /**
   * The profile's enter-security screen has a single module, HiltWrapper_EnterSecurityDIModule.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_EnterSecurityDIModule.class
      }
  )
  public abstract static class EnterSecurityC implements GeneratedComponent, EnterSecurityComponent, ru.renremex.gorodpay.features.profile.presentation.entersecurity.HiltWrapper_FeatureEntryPoint {
    // EnterSecurityComponentBuilder supplies this builder's methods and build method.
    @Subcomponent.Builder
    interface Builder extends EnterSecurityComponentBuilder {
    }
  }

  /**
   * The ticket-history screen is the last subcomponent declared. Adding another follows this
   * shape: a module list, the three implemented interfaces and a nested builder.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_QrCodeTicketHistoryDIModule.class
      }
  )
  public abstract static class QrCodeTicketHistoryC implements GeneratedComponent, QrCodeTicketHistoryComponent, ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory.HiltWrapper_FeatureEntryPoint {
    // QrCodeTicketHistoryComponentBuilder supplies the build method that returns this history
    // subcomponent.
    @Subcomponent.Builder
    interface Builder extends QrCodeTicketHistoryComponentBuilder {
    }
  }

  /**
   * Subcomponent for buying a QR-code ticket, with exactly one module. A key bound both in
   * HiltWrapper_BuyQrCodeTicketDIModule and in the parent component makes Dagger report a
   * duplicate binding, so new bindings here must not repeat parent ones.
   */
  @Subcomponent(modules = {
      HiltWrapper_BuyQrCodeTicketDIModule.class
  })
  public abstract static class BuyQrCodeTicketC implements GeneratedComponent, BuyQrCodeTicketComponent, ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.HiltWrapper_FeatureEntryPoint {
    // Dagger reads the build method and any setters from BuyQrCodeTicketComponentBuilder. That
    // interface must declare a method returning BuyQrCodeTicketC or one of its supertypes, or
    // Dagger rejects this builder.
    @Subcomponent.Builder
    interface Builder extends BuyQrCodeTicketComponentBuilder {
    }
  }

  /**
   * Extended-replenish subcomponent; ExtendedReplenishComponent and the presentation entry point
   * are met by the same instance, so code holding either view of it reaches the same bindings.
   */
  @Subcomponent(modules = {
      HiltWrapper_ExtendedReplenishDIModule.class
  })
  public abstract static class ExtendedReplenishC implements GeneratedComponent, ExtendedReplenishComponent, ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.HiltWrapper_FeatureEntryPoint {
    // Package-private, so only code in this package names it directly; outside code reaches it
    // through ExtendedReplenishComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ExtendedReplenishComponentBuilder {
    }
  }

  /**
   * Email-editing subcomponent; removing or renaming HiltWrapper_EditEmailDIModule breaks this
   * annotation at compile time, so module changes must be mirrored here.
   */
  @Subcomponent(modules = {
      HiltWrapper_EditEmailDIModule.class
  })
  public abstract static class EditEmailC implements GeneratedComponent, EditEmailComponent, ru.renremex.gorodpay.features.profile.presentation.email.HiltWrapper_FeatureEntryPoint {
    // Any setter declared on EditEmailComponentBuilder becomes an input that must be supplied
    // before build; Dagger fails the build call if a required one is missing.
    @Subcomponent.Builder
    interface Builder extends EditEmailComponentBuilder {
    }
  }

  /**
   * Car-routing details subcomponent. Its module class is named HiltWrapper_RoutingCarDIModule,
   * which differs from the component name, so search by module name when tracing its bindings.
   */
  @Subcomponent(modules = {
      HiltWrapper_RoutingCarDIModule.class
  })
  public abstract static class RoutingCarDetailsC implements GeneratedComponent, RoutingCarDetailsComponent, ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends RoutingCarDetailsComponentBuilder {
    }
  }

  /**
   * Train-ticket subcomponent; it is abstract because Dagger supplies the concrete class, and an
   * abstract class is accepted here just as an interface would be.
   */
  @Subcomponent(modules = {
      HiltWrapper_TrainTicketDIModule.class
  })
  public abstract static class TrainTicketC implements GeneratedComponent, TrainTicketComponent, ru.renremex.gorodpay.trainticket.presentation.main.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends TrainTicketComponentBuilder {
    }
  }

  /**
   * Subcomponent for the new-documents popup. Its domain interface lives in
   * ru.renremex.gorodpay.domain, not under a feature package, unlike most entries here.
   */
  @Subcomponent(modules = {
      HiltWrapper_NewDocumentsPopupScreenDIModule.class
  })
  public abstract static class NewDocumentsPopupScreenC implements GeneratedComponent, NewDocumentsPopupScreenComponent, ru.renremex.gorodpay.presentation.newdocumentspopupscreen.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends NewDocumentsPopupScreenComponentBuilder {
    }
  }

  /**
   * Bottom-sheet ticket details subcomponent, separate from TicketDetailsC2, with its own module;
   * the two share no bindings except those inherited from a common parent.
   */
  @Subcomponent(modules = {
      HiltWrapper_TicketDetailsBottomSheetDIModule.class
  })
  public abstract static class TicketDetailsBottomSheetC implements GeneratedComponent, TicketDetailsBottomSheetComponent, ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends TicketDetailsBottomSheetComponentBuilder {
    }
  }

  /**
   * Dashboard subcomponent; adding an interface to the implements list makes every method that
   * interface declares a required provision or injection method that Dagger must be able to
   * satisfy.
   */
  @Subcomponent(modules = {
      HiltWrapper_DashboardDIModule.class
  })
  public abstract static class DashboardC implements GeneratedComponent, DashboardComponent, ru.renremex.gorodpay.dashboard.presentation.main.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends DashboardComponentBuilder {
    }
  }

  /**
   * Subcomponent for the Ecarta NFC reader in the replenish flow. It is distinct from NfcReaderC,
   * which sits in the add-card flow with its own module.
   */
  @Subcomponent(modules = {
      HiltWrapper_EcartaNfcReaderDIModule.class
  })
  public abstract static class EcartaNfcReaderC implements GeneratedComponent, EcartaNfcReaderComponent, ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends EcartaNfcReaderComponentBuilder {
    }
  }

  /**
   * Help main-screen subcomponent; QuestionsC is a sibling with its own module, not a child, so
   * bindings from HiltWrapper_HelpDIModule are not visible there.
   */
  @Subcomponent(modules = {
      HiltWrapper_HelpDIModule.class
  })
  public abstract static class HelpC implements GeneratedComponent, HelpComponent, ru.renremex.gorodpay.features.help.presentation.main.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends HelpComponentBuilder {
    }
  }

  /**
   * Cards-actions screen subcomponent, combining CardsActionsScreenComponent with the presentation
   * entry point in one generated object.
   */
  @Subcomponent(modules = {
      HiltWrapper_CardsActionsScreenDIModule.class
  })
  public abstract static class CardsActionsScreenC implements GeneratedComponent, CardsActionsScreenComponent, ru.renremex.gorodpay.cards.presentation.cardsactionscreen.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends CardsActionsScreenComponentBuilder {
    }
  }

  /**
   * Subcomponent for the password-recovery bottom sheet dialog; it sits under the authorization
   * packages while its builder comes from the presentation side.
   */
  @Subcomponent(modules = {
      HiltWrapper_PasswordRecoveryBottomSheetDialogDIModule.class
  })
  public abstract static class PasswordRecoveryBottomSheetDialogC implements GeneratedComponent, PasswordRecoveryBottomSheetDialogComponent, ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends PasswordRecoveryBottomSheetDialogComponentBuilder {
    }
  }

  /**
   * Subcomponent for choosing the type of card to add; the first step of the add-card flow shown
   * here, next to NfcReaderC.
   */
  @Subcomponent(modules = {
      HiltWrapper_ChoosingAddCardTypeDIModule.class
  })
  public abstract static class ChoosingAddCardTypeC implements GeneratedComponent, ChoosingAddCardTypeComponent, ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ChoosingAddCardTypeComponentBuilder {
    }
  }

  /**
   * Subcomponent of the about screen (profile): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.features.profile.domain.about.HiltWrapper_AboutDIModule.class
  })
  public abstract static class AboutC implements GeneratedComponent, ru.renremex.gorodpay.features.profile.domain.about.AboutComponent, ru.renremex.gorodpay.features.profile.presentation.about.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.features.profile.presentation.about.AboutComponentBuilder {
    }
  }

  /**
   * Subcomponent of the action bottom sheet screen (common): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.common.domain.actionbottomsheet.HiltWrapper_ActionBottomSheetDIModule.class,
      ru.renremex.gorodpay.common.domain.actionbottomsheet.HiltWrapper_ActionBottomSheetDIModule_ActionExecutorsBindingsModule.class
  })
  public abstract static class ActionBottomSheetC implements GeneratedComponent, ru.renremex.gorodpay.common.domain.actionbottomsheet.ActionBottomSheetComponent, ru.renremex.gorodpay.common.presentation.actionbottomsheet.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.common.presentation.actionbottomsheet.ActionBottomSheetComponentBuilder {
    }
  }

  /**
   * Subcomponent of the answers screen (help): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.features.help.domain.answers.HiltWrapper_AnswersDIModule.class
  })
  public abstract static class AnswersC implements GeneratedComponent, ru.renremex.gorodpay.features.help.domain.answers.AnswersComponent, ru.renremex.gorodpay.features.help.presentation.answers.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.features.help.presentation.answers.AnswersComponentBuilder {
    }
  }

  /**
   * Subcomponent of the await payment screen (transportcardreplenish): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment.HiltWrapper_AwaitPaymentDIModule.class
  })
  public abstract static class AwaitPaymentC implements GeneratedComponent, ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment.AwaitPaymentComponent, ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment.AwaitPaymentComponentBuilder {
    }
  }

  /**
   * Subcomponent of the barcode scanner screen (barcodescanner): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.barcodescanner.domain.HiltWrapper_BarcodeScannerDIModule.class
  })
  public abstract static class BarcodeScannerC implements GeneratedComponent, ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerComponent, ru.renremex.gorodpay.barcodescanner.presentation.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.barcodescanner.presentation.BarcodeScannerComponentBuilder {
    }
  }

  /**
   * Subcomponent of the buy qr code ticket nspk screen (qrcodeticket): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk.HiltWrapper_BuyQrCodeTicketNspkDIModule.class
  })
  public abstract static class BuyQrCodeTicketNspkC implements GeneratedComponent, ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk.BuyQrCodeTicketNspkComponent, ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk.BuyQrCodeTicketNspkComponentBuilder {
    }
  }

  /**
   * Subcomponent of the choose point on map screen (map): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap.HiltWrapper_ChoosePointOnMapDIModule.class
  })
  public abstract static class ChoosePointOnMapC implements GeneratedComponent, ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap.ChoosePointOnMapComponent, ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapComponentBuilder {
    }
  }

  /**
   * Subcomponent of the choosing replenish type bottom sheet screen (transportcardreplenish): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.HiltWrapper_ChoosingReplenishTypeBottomSheetDIModule.class
  })
  public abstract static class ChoosingReplenishTypeBottomSheetC implements GeneratedComponent, ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetComponent, ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetComponentBuilder {
    }
  }

  /**
   * Subcomponent of the ecarta refill status screen (transportcardreplenish): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus.HiltWrapper_EcartaRefillStatusDIModule.class
  })
  public abstract static class EcartaRefillStatusC implements GeneratedComponent, ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus.EcartaRefillStatusComponent, ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus.EcartaRefillStatusComponentBuilder {
    }
  }

  /**
   * Subcomponent of the favorites screen (map): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.features.map.domain.favorites.main.HiltWrapper_FavoritesDIModule.class
  })
  public abstract static class FavoritesC implements GeneratedComponent, ru.renremex.gorodpay.features.map.domain.favorites.main.FavoritesComponent, ru.renremex.gorodpay.features.map.presentation.favorites.main.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.features.map.presentation.favorites.main.FavoritesComponentBuilder {
    }
  }

  /**
   * Subcomponent of the info screen (dashboard): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.dashboard.domain.info.HiltWrapper_InfoDIModule.class
  })
  public abstract static class InfoC implements GeneratedComponent, ru.renremex.gorodpay.dashboard.domain.info.InfoComponent, ru.renremex.gorodpay.dashboard.presentation.info.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.dashboard.presentation.info.InfoComponentBuilder {
    }
  }

  /**
   * Subcomponent of the lce state popup screen screen (common): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.common.domain.lcestatepopupscreen.HiltWrapper_LceStatePopupScreenDIModule.class
  })
  public abstract static class LceStatePopupScreenC implements GeneratedComponent, ru.renremex.gorodpay.common.domain.lcestatepopupscreen.LceStatePopupScreenComponent, ru.renremex.gorodpay.common.presentation.lcestatepopupscreen.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.common.presentation.lcestatepopupscreen.LceStatePopupScreenComponentBuilder {
    }
  }

  /**
   * Subcomponent of the main map screen (map): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.features.map.domain.main.HiltWrapper_MainMapDIModule.class
  })
  public abstract static class MainMapC implements GeneratedComponent, ru.renremex.gorodpay.features.map.domain.main.MainMapComponent, ru.renremex.gorodpay.features.map.presentation.main.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.features.map.presentation.main.MainMapComponentBuilder {
    }
  }

  /**
   * Subcomponent of the metro station details screen (map): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails.HiltWrapper_MetroStationDetailsDIModule.class
  })
  public abstract static class MetroStationDetailsC implements GeneratedComponent, ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails.MetroStationDetailsComponent, ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.MetroStationDetailsComponentBuilder {
    }
  }

  /**
   * Subcomponent of the nfc information screen (transportcardreplenish): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation.HiltWrapper_NfcInformationDIModule.class
  })
  public abstract static class NfcInformationC implements GeneratedComponent, ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation.NfcInformationComponent, ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation.NfcInformationComponentBuilder {
    }
  }

  /**
   * Subcomponent of the phone screen (profile): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.features.profile.domain.phone.HiltWrapper_PhoneDIModule.class
  })
  public abstract static class PhoneC implements GeneratedComponent, ru.renremex.gorodpay.features.profile.domain.phone.PhoneComponent, ru.renremex.gorodpay.features.profile.presentation.phone.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.features.profile.presentation.phone.PhoneComponentBuilder {
    }
  }

  /**
   * Subcomponent of the place details screen (map): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails.HiltWrapper_PlaceDetailsDIModule.class
  })
  public abstract static class PlaceDetailsC implements GeneratedComponent, ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails.PlaceDetailsComponent, ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.PlaceDetailsComponentBuilder {
    }
  }

  /**
   * Subcomponent of the promotions screen (promotions): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.features.promotions.domain.HiltWrapper_PromotionsDIModule.class
  })
  public abstract static class PromotionsC implements GeneratedComponent, ru.renremex.gorodpay.features.promotions.domain.PromotionsComponent, ru.renremex.gorodpay.features.promotions.presentation.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.features.promotions.presentation.PromotionsComponentBuilder {
    }
  }

  /**
   * Subcomponent of the purchase success screen (rates): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.rates.domain.success.HiltWrapper_PurchaseSuccessDIModule.class
  })
  public abstract static class PurchaseSuccessC implements GeneratedComponent, ru.renremex.gorodpay.rates.domain.success.PurchaseSuccessComponent, ru.renremex.gorodpay.rates.presentation.success.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.rates.presentation.success.PurchaseSuccessComponentBuilder {
    }
  }

  /**
   * Subcomponent of the qr code ticket history nspk screen (qrcodeticket): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.HiltWrapper_QrCodeTicketHistoryNspkDIModule.class
  })
  public abstract static class QrCodeTicketHistoryNspkC implements GeneratedComponent, ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkComponent, ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk.QrCodeTicketHistoryNspkComponentBuilder {
    }
  }

  /**
   * Subcomponent of the region settings screen (profile): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.features.profile.domain.region.HiltWrapper_RegionSettingsDIModule.class
  })
  public abstract static class RegionSettingsC implements GeneratedComponent, ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsComponent, ru.renremex.gorodpay.features.profile.presentation.region.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.features.profile.presentation.region.RegionSettingsComponentBuilder {
    }
  }

  /**
   * Subcomponent of the route screen (trainticket): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.trainticket.domain.route.HiltWrapper_RouteDIModule.class
  })
  public abstract static class RouteC implements GeneratedComponent, ru.renremex.gorodpay.trainticket.domain.route.RouteComponent, ru.renremex.gorodpay.trainticket.presentation.route.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.trainticket.presentation.route.RouteComponentBuilder {
    }
  }

  /**
   * Subcomponent of the routing map screen (map): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.features.map.domain.routing.map.HiltWrapper_RoutingMapDIModule.class
  })
  public abstract static class RoutingMapC implements GeneratedComponent, ru.renremex.gorodpay.features.map.domain.routing.map.RoutingMapComponent, ru.renremex.gorodpay.features.map.presentation.routing.map.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapComponentBuilder {
    }
  }

  /**
   * Subcomponent of the search station screen (trainticket): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.trainticket.domain.searchstation.HiltWrapper_SearchStationDIModule.class
  })
  public abstract static class SearchStationC implements GeneratedComponent, ru.renremex.gorodpay.trainticket.domain.searchstation.SearchStationComponent, ru.renremex.gorodpay.trainticket.presentation.searchstation.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.trainticket.presentation.searchstation.SearchStationComponentBuilder {
    }
  }

  /**
   * Subcomponent of the settings screen (profile): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.features.profile.domain.main.HiltWrapper_SettingsDIModule.class
  })
  public abstract static class SettingsC implements GeneratedComponent, ru.renremex.gorodpay.features.profile.domain.main.SettingsComponent, ru.renremex.gorodpay.features.profile.presentation.main.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.features.profile.presentation.main.SettingsComponentBuilder {
    }
  }

  /**
   * Subcomponent of the text input bottom sheet screen (common): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.common.domain.textinputbottomsheet.HiltWrapper_TextInputBottomSheetDIModule.class,
      ru.renremex.gorodpay.common.domain.textinputbottomsheet.HiltWrapper_TextInputBottomSheetDIModule_TextInputExecutorsBindingsModule.class
  })
  public abstract static class TextInputBottomSheetC implements GeneratedComponent, ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetComponent, ru.renremex.gorodpay.common.presentation.textinputbottomsheet.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.common.presentation.textinputbottomsheet.TextInputBottomSheetComponentBuilder {
    }
  }

  /**
   * Subcomponent of the transport card details screen (dashboard): its bindings come from the listed module and the
   * parent graph; the builder module of the same name hands out its Builder.
   */
  @Subcomponent(modules = {
      ru.renremex.gorodpay.dashboard.domain.transportcarddetails.HiltWrapper_TransportCardDetailsDIModule.class
  })
  public abstract static class TransportCardDetailsC implements GeneratedComponent, ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsComponent, ru.renremex.gorodpay.dashboard.presentation.transportcarddetails.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ru.renremex.gorodpay.dashboard.presentation.transportcarddetails.TransportCardDetailsComponentBuilder {
    }
  }

  /**
   * Hilt's component for views inflated within a fragment. It lists no modules, so everything it
   * can provide must come from its parent component.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * ViewWithFragmentComponentBuilder is Hilt's builder type for this scope; any instance it
     * requires, such as the view, must be given before build.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * NFC writer subcomponent in the replenish flow; its module supplies only its own bindings, and
   * anything else it needs must already be bound in the parent.
   */
  @Subcomponent(modules = {
      HiltWrapper_NfcWriterDIModule.class
  })
  public abstract static class NfcWriterC implements GeneratedComponent, NfcWriterComponent, ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends NfcWriterComponentBuilder {
    }
  }

  /**
   * Ticket details subcomponent named TicketDetailsC2; the name is referenced as it stands by
   * whatever creates it, so renaming it means updating those references too.
   */
  @Subcomponent(modules = {
      HiltWrapper_TicketDetailsDIModule.class
  })
  public abstract static class TicketDetailsC2 implements GeneratedComponent, TicketDetailsComponent, ru.renremex.gorodpay.rates.presentation.ticket.HiltWrapper_FeatureEntryPoint {
    // Build method and setters come from TicketDetailsComponentBuilder in the rates ticket
    // presentation package.
    @Subcomponent.Builder
    interface Builder extends TicketDetailsComponentBuilder {
    }
  }

  /**
   * Map search subcomponent; like the other map entries it pairs a domain interface with an entry
   * point from the corresponding presentation package.
   */
  @Subcomponent(modules = {
      HiltWrapper_SearchDIModule.class
  })
  public abstract static class SearchC implements GeneratedComponent, SearchComponent, ru.renremex.gorodpay.features.map.presentation.search.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends SearchComponentBuilder {
    }
  }

  /**
   * Bank card details subcomponent inside the dashboard packages; it is a sibling of DashboardC,
   * not nested under it, so it cannot see dashboard-only bindings.
   */
  @Subcomponent(modules = {
      HiltWrapper_BankCardDetailsDIModule.class
  })
  public abstract static class BankCardDetailsC implements GeneratedComponent, BankCardDetailsComponent, ru.renremex.gorodpay.dashboard.presentation.bankcarddetails.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends BankCardDetailsComponentBuilder {
    }
  }

  /**
   * Subcomponent for reading a card over NFC while adding a transport card, driven by
   * HiltWrapper_NfcReaderDIModule.
   */
  @Subcomponent(modules = {
      HiltWrapper_NfcReaderDIModule.class
  })
  public abstract static class NfcReaderC implements GeneratedComponent, NfcReaderComponent, ru.renremex.gorodpay.addtransportcard.presentation.nfcreader.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends NfcReaderComponentBuilder {
    }
  }

  /**
   * Station details subcomponent for a map object; one module, one domain interface, one entry
   * point, following the same pattern as its neighbours.
   */
  @Subcomponent(modules = {
      HiltWrapper_StationDetailsDIModule.class
  })
  public abstract static class StationDetailsC implements GeneratedComponent, StationDetailsComponent, ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends StationDetailsComponentBuilder {
    }
  }

  /**
   * QR-code scanning subcomponent; separate from BuyQrCodeTicketC even though both sit in the
   * qrcodeticket packages, so each has its own bindings.
   */
  @Subcomponent(modules = {
      HiltWrapper_ScanningQrCodeDIModule.class
  })
  public abstract static class ScanningQrCodeC implements GeneratedComponent, ScanningQrCodeComponent, ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ScanningQrCodeComponentBuilder {
    }
  }

  /**
   * Receipt subcomponent; its packages have no sub-feature level, so the module and entry point
   * sit directly under receipt.domain and receipt.presentation.
   */
  @ru.renremex.gorodpay.receipt.domain.FeatureScope
  @Subcomponent(modules = {
      HiltWrapper_ReceiptDIModule.class
  })
  public abstract static class ReceiptC implements GeneratedComponent, ReceiptComponent, ru.renremex.gorodpay.receipt.presentation.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ReceiptComponentBuilder {
    }
  }

  /**
   * Main rates screen subcomponent; TicketDetailsC2 and TicketDetailsBottomSheetC are separate
   * siblings rather than children of it.
   */
  @Subcomponent(modules = {
      HiltWrapper_RatesDIModule.class
  })
  public abstract static class RatesC implements GeneratedComponent, RatesComponent, ru.renremex.gorodpay.rates.presentation.main.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends RatesComponentBuilder {
    }
  }

  /**
   * Favourite places subcomponent on the map; a new binding it needs goes into
   * HiltWrapper_FavoritePlacesDIModule or must already exist in the parent.
   */
  @Subcomponent(modules = {
      HiltWrapper_FavoritePlacesDIModule.class
  })
  public abstract static class FavoritePlacesC implements GeneratedComponent, FavoritePlacesComponent, ru.renremex.gorodpay.features.map.presentation.favorites.places.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends FavoritePlacesComponentBuilder {
    }
  }

  /**
   * Help questions subcomponent, built through QuestionsComponentBuilder independently of HelpC.
   */
  @Subcomponent(modules = {
      HiltWrapper_QuestionsDIModule.class
  })
  public abstract static class QuestionsC implements GeneratedComponent, QuestionsComponent, ru.renremex.gorodpay.features.help.presentation.questions.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends QuestionsComponentBuilder {
    }
  }

  /**
   * Shared multiple-choice bottom sheet subcomponent from the common packages, usable by any
   * feature whose parent component exposes its builder.
   */
  @Subcomponent(modules = {
      HiltWrapper_MultipleChoiceBottomSheetDIModule.class
  })
  public abstract static class MultipleChoiceBottomSheetC implements GeneratedComponent, MultipleChoiceBottomSheetComponent, ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends MultipleChoiceBottomSheetComponentBuilder {
    }
  }

  /**
   * Train timetable subcomponent, a sibling of TrainTicketC with its own module.
   */
  @Subcomponent(modules = {
      HiltWrapper_TimeTableDIModule.class
  })
  public abstract static class TimeTableC implements GeneratedComponent, TimeTableComponent, ru.renremex.gorodpay.trainticket.presentation.timetable.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends TimeTableComponentBuilder {
    }
  }

  /**
   * Stories subcomponent; like every entry here it is built only when a caller asks its parent for
   * StoriesComponentBuilder and calls build.
   */
  @Subcomponent(modules = {
      HiltWrapper_StoriesDIModule.class
  })
  public abstract static class StoriesC implements GeneratedComponent, StoriesComponent, ru.renremex.gorodpay.stories.presentation.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends StoriesComponentBuilder {
    }
  }

  /**
   * HiltWrapper_FeatureEntryPoint is imported from the local-cards package, so the simple name
   * always means that one. Each subcomponent therefore writes its own entry point with the full
   * package name, and using the bare name would attach the wrong accessors. Both modules listed
   * here join the graph, and Dagger ignores their order; a type bound in both is reported as a
   * duplicate binding rather than one overriding the other.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_SingleChoiceBottomSheetDIModule.class,
          HiltWrapper_SingleChoiceBottomSheetDIModule_SingleChoiceExecutorsBindingsModule.class
      }
  )
  public abstract static class SingleChoiceBottomSheetC implements
      GeneratedComponent,
      SingleChoiceBottomSheetComponent,
      ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet.HiltWrapper_FeatureEntryPoint {
    // Dagger writes the implementation; its methods come from
    // SingleChoiceBottomSheetComponentBuilder, so code typed against that interface can build this
    // subcomponent without naming this class. A Subcomponent.Builder needs a no-argument method
    // returning the subcomponent or a supertype of it, and every call to that method creates a new
    // subcomponent instance.
    @Subcomponent.Builder
    interface Builder extends SingleChoiceBottomSheetComponentBuilder {
    }
  }

  /**
   * The module and the component interface are written out in full because the imports bring in
   * types with the same simple names from the rates package. Using the simple names here would
   * wire the rates types into this subcomponent instead of the train-ticket ones.
   */
  @Subcomponent(
      modules = {
          ru.renremex.gorodpay.trainticket.domain.ticketdetails.HiltWrapper_TicketDetailsDIModule.class
      }
  )
  public abstract static class TicketDetailsC implements
      GeneratedComponent,
      ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsComponent,
      ru.renremex.gorodpay.trainticket.presentation.ticketdetails.HiltWrapper_FeatureEntryPoint {
    // This is qualified for the same reason: the imported TicketDetailsComponentBuilder belongs to
    // the rates package. The full name keeps this builder paired with the train-ticket component
    // declared above.
    @Subcomponent.Builder
    interface Builder extends
        ru.renremex.gorodpay.trainticket.presentation.ticketdetails.TicketDetailsComponentBuilder {
    }
  }

  /**
   * This class is a sibling of RoutingC in this outer class, not nested inside it, and the same
   * holds for the other routing-details subcomponents. Whether it sees the routing module's
   * bindings depends on which component declares it as a child. Sibling subcomponents never see
   * each other's bindings.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_RoutingMapDetailsDIModule.class
      }
  )
  public abstract static class RoutingMapDetailsC implements
      GeneratedComponent,
      RoutingMapDetailsComponent,
      ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails.HiltWrapper_FeatureEntryPoint {
    // Extending RoutingMapDetailsComponentBuilder means any setter that interface declares with
    // @BindsInstance becomes an input to this graph. Leaving a required input unset makes the
    // build method throw instead of producing a partial component.
    @Subcomponent.Builder
    interface Builder extends RoutingMapDetailsComponentBuilder {
    }
  }

  /**
   * Only the home module contributes bindings at this level. Anything else the home feature
   * injects must be bound by an ancestor, or compilation fails with a missing-binding error.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HomeDIModule.class
      }
  )
  public abstract static class HomeC implements
      GeneratedComponent,
      HomeComponent,
      ru.renremex.gorodpay.features.home.presentation.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends HomeComponentBuilder {
    }
  }

  /**
   * The ticket-purchase graph is separate from TicketsC below. Objects created in one instance are
   * not shared with the other, so state both need has to come from a common ancestor.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_BuyTicketDIModule.class
      }
  )
  public abstract static class BuyTicketC implements
      GeneratedComponent,
      BuyTicketComponent,
      ru.renremex.gorodpay.trainticket.presentation.buyticket.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends BuyTicketComponentBuilder {
    }
  }

  /**
   * This class carries an executors-bindings module next to the main module, like the
   * single-choice subcomponent above. Removing the second entry drops every binding only it
   * supplies, and any injection point needing one then fails the compile-time check.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_AdvertisementPopupScreenDIModule.class,
          HiltWrapper_AdvertisementPopupScreenDIModule_AdvertisementPopupExecutorsBindingsModule.class
      }
  )
  public abstract static class AdvertisementPopupScreenC implements
      GeneratedComponent,
      AdvertisementPopupScreenComponent,
      ru.renremex.gorodpay.common.presentation.advertisementpopupscreen.HiltWrapper_FeatureEntryPoint {
    // Each call to the build method inherited from AdvertisementPopupScreenComponentBuilder yields
    // a new AdvertisementPopupScreenC. Objects it holds live as long as the caller keeps that
    // instance.
    @Subcomponent.Builder
    interface Builder extends AdvertisementPopupScreenComponentBuilder {
    }
  }

  /**
   * The pedestrian-details graph draws only on its own module and its ancestors. It does not reach
   * the map-details or public-transport-details modules, even though those serve neighbouring
   * routing screens.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_RoutingPedestrianDetailsDIModule.class
      }
  )
  public abstract static class RoutingPedestrianDetailsC implements
      GeneratedComponent,
      RoutingPedestrianDetailsComponent,
      ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends RoutingPedestrianDetailsComponentBuilder {
    }
  }

  /**
   * Implementing the favorites-rename entry point guarantees that any built instance can be cast
   * to that interface to reach its accessors. Dropping it from the implements list would break
   * such casts at run time, not at compile time.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_FavoriteRenameDIModule.class
      }
  )
  public abstract static class FavoriteRenameC implements
      GeneratedComponent,
      FavoriteRenameComponent,
      ru.renremex.gorodpay.features.map.presentation.favorites.rename.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends FavoriteRenameComponentBuilder {
    }
  }

  /**
   * The region picker gets one module. A new dependency for this screen goes into that module, or
   * into an ancestor if other subcomponents need it too.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ChooseRegionDIModule.class
      }
  )
  public abstract static class ChooseRegionC implements
      GeneratedComponent,
      ChooseRegionComponent,
      ru.renremex.gorodpay.features.map.presentation.chooseregion.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ChooseRegionComponentBuilder {
    }
  }

  /**
   * The ticket-list graph is independent of BuyTicketC. The two share only what their common
   * ancestors bind.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_TicketsDIModule.class
      }
  )
  public abstract static class TicketsC implements
      GeneratedComponent,
      TicketsComponent,
      ru.renremex.gorodpay.trainticket.presentation.tickets.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends TicketsComponentBuilder {
    }
  }

  /**
   * RoutingC's own module is not listed in any of the routing-details subcomponents in this class.
   * Details screens can use its bindings only if RoutingC, or an ancestor of them, is their
   * parent.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_RoutingDIModule.class
      }
  )
  public abstract static class RoutingC implements
      GeneratedComponent,
      RoutingComponent,
      ru.renremex.gorodpay.features.map.presentation.routing.main.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends RoutingComponentBuilder {
    }
  }

  /**
   * The card-type chooser has a single module and no extra inputs besides those its builder
   * interface declares.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ChooseCardTypeDIModule.class
      }
  )
  public abstract static class ChooseCardTypeC implements
      GeneratedComponent,
      ChooseCardTypeComponent,
      ru.renremex.gorodpay.dashboard.presentation.choosecardtype.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ChooseCardTypeComponentBuilder {
    }
  }

  /**
   * The ride-details screen's graph is limited to its one module plus inherited bindings.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_RideDetailsDIModule.class
      }
  )
  public abstract static class RideDetailsC implements
      GeneratedComponent,
      RideDetailsComponent,
      ru.renremex.gorodpay.ridedetails.presentation.details.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends RideDetailsComponentBuilder {
    }
  }

  /**
   * The web-action subcomponent follows the same pattern: one module, its feature entry point, and
   * a builder taken from the feature's builder interface.
   */
  @ru.renremex.gorodpay.webaction.domain.FeatureScope
  @Subcomponent(
      modules = {
          HiltWrapper_WebActionDIModule.class
      }
  )
  public abstract static class WebActionC implements
      GeneratedComponent,
      WebActionComponent,
      ru.renremex.gorodpay.webaction.presentation.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends WebActionComponentBuilder {
    }
  }

  /**
   * The PIN-creation, PIN-entry and password-change subcomponents each have their own module and
   * instance. Nothing bound in one reaches the others unless an ancestor binds it.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_CreatePinCodeDIModule.class
      }
  )
  public abstract static class CreatePinCodeC implements
      GeneratedComponent,
      CreatePinCodeComponent,
      ru.renremex.gorodpay.authorization.presentation.createpincode.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends CreatePinCodeComponentBuilder {
    }
  }

  /**
   * The module is fully qualified because a HiltWrapper_RoutingCarDIModule with the same simple
   * name is imported from the car-details package. Writing the bare name here would install that
   * car-details module instead of the one from changeroutepoints.
   */
  @Subcomponent(
      modules = {
          ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.HiltWrapper_RoutingCarDIModule.class
      }
  )
  public abstract static class ChangeRoutePointsC implements
      GeneratedComponent,
      ChangeRoutePointsComponent,
      ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints.HiltWrapper_FeatureEntryPoint {
    // The builder type comes from the changeroutepoints presentation package, matching the fully
    // qualified entry point in the implements clause above.
    @Subcomponent.Builder
    interface Builder extends ChangeRoutePointsComponentBuilder {
    }
  }

  /**
   * The PIN-entry graph is separate from CreatePinCodeC. Anything both screens must agree on has
   * to be bound above them.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_EnterPinCodeDIModule.class
      }
  )
  public abstract static class EnterPinCodeC implements
      GeneratedComponent,
      EnterPinCodeComponent,
      ru.renremex.gorodpay.authorization.presentation.enterpincode.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends EnterPinCodeComponentBuilder {
    }
  }

  /**
   * This class pairs its module with an executors-bindings module, as the single-choice and
   * advertisement subcomponents do. Both entries must stay listed for the bindings they supply to
   * be present.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_GpbConfirmBottomSheetDIModule.class,
          HiltWrapper_GpbConfirmBottomSheetDIModule_GpbConfirmExecutorsBindingsModule.class
      }
  )
  public abstract static class GpbConfirmBottomSheetC implements
      GeneratedComponent,
      GpbConfirmBottomSheetComponent,
      ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends GpbConfirmBottomSheetComponentBuilder {
    }
  }

  /**
   * The stop-list subcomponent uses one module plus its feature entry point. Nothing else is added
   * here.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_StopListDIModule.class
      }
  )
  public abstract static class StopListC implements
      GeneratedComponent,
      StopListComponent,
      ru.renremex.gorodpay.stoplist.presentation.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends StopListComponentBuilder {
    }
  }

  /**
   * PaymentMethodsC and PaymentMethodsBottomSheetC are distinct siblings with their own modules.
   * Building one gives no access to objects bound only in the other.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_PaymentMethodsDIModule.class
      }
  )
  public abstract static class PaymentMethodsC implements
      GeneratedComponent,
      PaymentMethodsComponent,
      ru.renremex.gorodpay.paymentcards.presentation.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends PaymentMethodsComponentBuilder {
    }
  }

  /**
   * The onboarding graph takes its bindings from a single module. Its builder adds whatever inputs
   * OnboardingComponentBuilder declares.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_OnboardingDIModule.class
      }
  )
  public abstract static class OnboardingC implements
      GeneratedComponent,
      OnboardingComponent,
      ru.renremex.gorodpay.features.onboarding.presentation.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends OnboardingComponentBuilder {
    }
  }

  /**
   * The payment-methods bottom sheet has its own module, separate from the full payment-methods
   * screen above.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_PaymentMethodsBottomSheetDIModule.class
      }
  )
  public abstract static class PaymentMethodsBottomSheetC implements
      GeneratedComponent,
      PaymentMethodsBottomSheetComponent,
      ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends PaymentMethodsBottomSheetComponentBuilder {
    }
  }

  /**
   * The notifications subcomponent uses one module and exposes its accessors through its
   * presentation-package entry point.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_NotificationsDIModule.class
      }
  )
  public abstract static class NotificationsC implements
      GeneratedComponent,
      NotificationsComponent,
      ru.renremex.gorodpay.notifications.presentation.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends NotificationsComponentBuilder {
    }
  }

  /**
   * TroikaTariffsBottomSheetC is the only subcomponent here from the transport-card replenish
   * feature. Its module is the only source of bindings at this level.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_TroikaTariffsBottomSheetDIModule.class
      }
  )
  public abstract static class TroikaTariffsBottomSheetC implements
      GeneratedComponent,
      TroikaTariffsBottomSheetComponent,
      ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends TroikaTariffsBottomSheetComponentBuilder {
    }
  }

  /**
   * The public-transport details graph is separate from the pedestrian and map details graphs.
   * Each has only its own module.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_RoutingPublicTransportDetailsDIModule.class
      }
  )
  public abstract static class RoutingPublicTransportDetailsC implements
      GeneratedComponent,
      RoutingPublicTransportDetailsComponent,
      ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails.HiltWrapper_FeatureEntryPoint {
    @Subcomponent.Builder
    interface Builder extends RoutingPublicTransportDetailsComponentBuilder {
    }
  }

  /**
   * The password-change graph uses its own module. It shares nothing with the PIN-code
   * subcomponents except inherited bindings.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ChangePasswordDIModule.class
      }
  )
  public abstract static class ChangePasswordC implements
      GeneratedComponent,
      ChangePasswordComponent,
      ru.renremex.gorodpay.authorization.presentation.changepassword.HiltWrapper_FeatureEntryPoint {
    // Like every other builder in this class, this one adds no methods of its own. Changing
    // ChangePasswordComponentBuilder changes what Dagger requires callers to supply before
    // building.
    @Subcomponent.Builder
    interface Builder extends ChangePasswordComponentBuilder {
    }
  }

  /**
   * Every module in this list is installed into each FragmentC instance, so a binding declared in
   * one module is visible to all the fragments listed below. Two unqualified bindings of the same
   * key across these modules would make Dagger reject the graph. Two pairs of types share a simple
   * name: HiltWrapper_TicketDetailsDIModule from rates and from trainticket, and
   * TicketDetailsFragment_GeneratedInjector in the implements list. In each pair the trainticket
   * type is written fully qualified, because the simple name resolves to the imported rates type.
   * A new screen needs its injector interface added to the implements list and its modules added
   * here, or its fragment cannot be injected.
   */
  @Subcomponent(
      modules = {
          AboutCBuilderModule.class,
          ActionBottomSheetCBuilderModule.class,
          AddFavoriteOnMapCBuilderModule.class,
          AddFavoriteRouteCBuilderModule.class,
          AdvertisementPopupScreenCBuilderModule.class,
          AnswersCBuilderModule.class,
          AwaitPaymentCBuilderModule.class,
          BankCardDetailsCBuilderModule.class,
          BankListBottomSheetCBuilderModule.class,
          BarcodeScannerCBuilderModule.class,
          BuyQrCodeTicketCBuilderModule.class,
          BuyQrCodeTicketNspkCBuilderModule.class,
          BuyTicketCBuilderModule.class,
          CardsActionsScreenCBuilderModule.class,
          ChangePasswordCBuilderModule.class,
          ChangeRoutePointsCBuilderModule.class,
          ChangingCardsOrderCBuilderModule.class,
          CheckAccountCBuilderModule.class,
          ChooseCardTypeCBuilderModule.class,
          ChoosePointOnMapCBuilderModule.class,
          ChooseRegionCBuilderModule.class,
          ChoosingAddCardTypeCBuilderModule.class,
          ChoosingEcartaFlowTypeBottomSheetCBuilderModule.class,
          ChoosingReplenishTypeBottomSheetCBuilderModule.class,
          ConfirmPurchaseCBuilderModule.class,
          ConfirmReplenishCBuilderModule.class,
          CreatePinCodeCBuilderModule.class,
          DashboardCBuilderModule.class,
          DateTimeBottomSheetCBuilderModule.class,
          EcartaNfcReaderCBuilderModule.class,
          EcartaRefillStatusCBuilderModule.class,
          EcartaReplenishCBuilderModule.class,
          EditEmailCBuilderModule.class,
          EnterCodeCBuilderModule.class,
          EnterPinCodeCBuilderModule.class,
          EnterSecurityCBuilderModule.class,
          EnteringCardRequisitesCBuilderModule.class,
          EnteringCodeCBuilderModule.class,
          ExtendedReplenishCBuilderModule.class,
          FavoritePlacesCBuilderModule.class,
          FavoriteRenameCBuilderModule.class,
          FavoriteTransportCBuilderModule.class,
          FavoritesCBuilderModule.class,
          GpbConfirmBottomSheetCBuilderModule.class,
          HelpCBuilderModule.class,
          HomeCBuilderModule.class,
          InfoCBuilderModule.class,
          LceStatePopupScreenCBuilderModule.class,
          LoginCBuilderModule.class,
          MainMapCBuilderModule.class,
          MetroStationDetailsCBuilderModule.class,
          MultipleChoiceBottomSheetCBuilderModule.class,
          NewDocumentsPopupScreenCBuilderModule.class,
          NfcInformationCBuilderModule.class,
          NfcReaderCBuilderModule.class,
          NfcWriterCBuilderModule.class,
          NotificationsCBuilderModule.class,
          OnboardingCBuilderModule.class,
          PasswordRecoveryBottomSheetDialogCBuilderModule.class,
          PaymentMethodsBottomSheetCBuilderModule.class,
          PaymentMethodsCBuilderModule.class,
          PersonalityCBuilderModule.class,
          PhoneCBuilderModule.class,
          PlaceDetailsCBuilderModule.class,
          PromotionsCBuilderModule.class,
          PurchaseSuccessCBuilderModule.class,
          QrCodeTicketDetailsCBuilderModule.class,
          QrCodeTicketHistoryCBuilderModule.class,
          QrCodeTicketHistoryNspkCBuilderModule.class,
          QuestionsCBuilderModule.class,
          RatesCBuilderModule.class,
          ReceiptCBuilderModule.class,
          ReceiptSaveDialogCBuilderModule.class,
          RegionSettingsCBuilderModule.class,
          RegisterLocalCardByNumberCBuilderModule.class,
          RegistrationCBuilderModule.class,
          RideDetailsCBuilderModule.class,
          RouteCBuilderModule.class,
          RouteDetailsCBuilderModule.class,
          RoutingCBuilderModule.class,
          RoutingCarDetailsCBuilderModule.class,
          RoutingMapCBuilderModule.class,
          RoutingMapDetailsCBuilderModule.class,
          RoutingPedestrianDetailsCBuilderModule.class,
          RoutingPublicTransportDetailsCBuilderModule.class,
          ScanningQrCodeCBuilderModule.class,
          SearchCBuilderModule.class,
          SearchStationCBuilderModule.class,
          SettingsCBuilderModule.class,
          SingleChoiceBottomSheetCBuilderModule.class,
          SolvencyCheckCBuilderModule.class,
          StationDetailsCBuilderModule.class,
          StopListCBuilderModule.class,
          StoriesCBuilderModule.class,
          SupportCBuilderModule.class,
          TextInputBottomSheetCBuilderModule.class,
          TicketDetailsBottomSheetCBuilderModule.class,
          TicketDetailsC2BuilderModule.class,
          TicketDetailsCBuilderModule.class,
          TicketsCBuilderModule.class,
          TimeTableCBuilderModule.class,
          TrainTicketCBuilderModule.class,
          TransportCardDetailsCBuilderModule.class,
          TransportCardReplenishCBuilderModule.class,
          TroikaTariffsBottomSheetCBuilderModule.class,
          ViewWithFragmentCBuilderModule.class,
          WebActionCBuilderModule.class,
          ru.renremex.gorodpay.features.profile.presentation.about.HiltWrapper_AboutDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.HiltWrapper_AddFavoriteOnMapDIModule.class,
          ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute.HiltWrapper_AddFavoriteRouteDIModule.class,
          ru.renremex.gorodpay.features.help.presentation.answers.HiltWrapper_AnswersDIModule.class,
          ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment.HiltWrapper_AwaitPaymentDIModule.class,
          ru.renremex.gorodpay.dashboard.presentation.bankcarddetails.HiltWrapper_BankCardDetailsDIModule.class,
          ru.renremex.gorodpay.banklistbottomsheet.presentation.HiltWrapper_BankListBottomSheetDIModule.class,
          ru.renremex.gorodpay.barcodescanner.presentation.HiltWrapper_BarcodeScannerDIModule.class,
          ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.HiltWrapper_BuyQrCodeTicketDIModule.class,
          ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk.HiltWrapper_BuyQrCodeTicketNspkDIModule.class,
          ru.renremex.gorodpay.trainticket.presentation.buyticket.HiltWrapper_BuyTicketDIModule.class,
          ru.renremex.gorodpay.cards.presentation.cardsactionscreen.HiltWrapper_CardsActionsScreenDIModule.class,
          ru.renremex.gorodpay.authorization.presentation.changepassword.HiltWrapper_ChangePasswordDIModule.class,
          HiltWrapper_ChangeRoutePointsDIModule.class,
          ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.HiltWrapper_ChangingCardsOrderDIModule.class,
          ru.renremex.gorodpay.authorization.presentation.checkaccount.HiltWrapper_CheckAccountDIModule.class,
          ru.renremex.gorodpay.dashboard.presentation.choosecardtype.HiltWrapper_ChooseCardTypeDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.HiltWrapper_ChoosePointOnMapDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.chooseregion.HiltWrapper_ChooseRegionDIModule.class,
          ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.HiltWrapper_ChoosingAddCardTypeDIModule.class,
          ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet.HiltWrapper_ChoosingEcartaFlowTypeBottomSheetDIModule.class,
          ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet.HiltWrapper_ChoosingReplenishTypeBottomSheetDIModule.class,
          ru.renremex.gorodpay.rates.presentation.confirmpurchase.HiltWrapper_ConfirmPurchaseDIModule.class,
          ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish.HiltWrapper_ConfirmReplenishDIModule.class,
          ru.renremex.gorodpay.authorization.presentation.createpincode.HiltWrapper_CreatePinCodeDIModule.class,
          ru.renremex.gorodpay.dashboard.presentation.main.HiltWrapper_DashboardDIModule.class,
          ru.renremex.gorodpay.common.presentation.datetimebottomsheet.HiltWrapper_DateTimeBottomSheetDIModule.class,
          ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader.HiltWrapper_EcartaNfcReaderDIModule.class,
          ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus.HiltWrapper_EcartaRefillStatusDIModule.class,
          ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.HiltWrapper_EcartaReplenishDIModule.class,
          ru.renremex.gorodpay.features.profile.presentation.email.HiltWrapper_EditEmailDIModule.class,
          ru.renremex.gorodpay.authorization.presentation.entercode.HiltWrapper_EnterCodeDIModule.class,
          ru.renremex.gorodpay.authorization.presentation.enterpincode.HiltWrapper_EnterPinCodeDIModule.class,
          ru.renremex.gorodpay.features.profile.presentation.entersecurity.HiltWrapper_EnterSecurityDIModule.class,
          ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites.HiltWrapper_EnteringCardRequisitesDIModule.class,
          ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode.HiltWrapper_EnteringCodeDIModule.class,
          ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.HiltWrapper_ExtendedReplenishDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.favorites.places.HiltWrapper_FavoritePlacesDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.favorites.rename.HiltWrapper_FavoriteRenameDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.favorites.transport.HiltWrapper_FavoriteTransportDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.favorites.main.HiltWrapper_FavoritesDIModule.class,
          HiltWrapper_FragmentStateKeeperDIModule.class,
          ru.renremex.gorodpay.features.help.presentation.main.HiltWrapper_HelpDIModule.class,
          ru.renremex.gorodpay.features.home.presentation.HiltWrapper_HomeDIModule.class,
          ru.renremex.gorodpay.dashboard.presentation.info.HiltWrapper_InfoDIModule.class,
          ru.renremex.gorodpay.authorization.presentation.login.HiltWrapper_LoginDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.main.HiltWrapper_MainMapDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.HiltWrapper_MetroStationDetailsDIModule.class,
          ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation.HiltWrapper_NfcInformationDIModule.class,
          ru.renremex.gorodpay.addtransportcard.presentation.nfcreader.HiltWrapper_NfcReaderDIModule.class,
          ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter.HiltWrapper_NfcWriterDIModule.class,
          ru.renremex.gorodpay.notifications.presentation.HiltWrapper_NotificationsDIModule.class,
          ru.renremex.gorodpay.features.onboarding.presentation.HiltWrapper_OnboardingDIModule.class,
          ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog.HiltWrapper_PasswordRecoveryBottomSheetDialogDIModule.class,
          ru.renremex.gorodpay.paymentcards.presentation.HiltWrapper_PaymentMethodsDIModule.class,
          ru.renremex.gorodpay.features.profile.presentation.personality.HiltWrapper_PersonalityDIModule.class,
          ru.renremex.gorodpay.features.profile.presentation.phone.HiltWrapper_PhoneDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.HiltWrapper_PlaceDetailsDIModule.class,
          ru.renremex.gorodpay.features.promotions.presentation.HiltWrapper_PromotionsDIModule.class,
          ru.renremex.gorodpay.rates.presentation.success.HiltWrapper_PurchaseSuccessDIModule.class,
          ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.HiltWrapper_QrCodeTicketDetailsDIModule.class,
          ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory.HiltWrapper_QrCodeTicketHistoryDIModule.class,
          ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk.HiltWrapper_QrCodeTicketHistoryNspkDIModule.class,
          ru.renremex.gorodpay.features.help.presentation.questions.HiltWrapper_QuestionsDIModule.class,
          ru.renremex.gorodpay.rates.presentation.main.HiltWrapper_RatesDIModule.class,
          ru.renremex.gorodpay.receipt.presentation.HiltWrapper_ReceiptDIModule.class,
          ru.renremex.gorodpay.features.profile.presentation.region.HiltWrapper_RegionSettingsDIModule.class,
          ru.renremex.gorodpay.authorization.presentation.registration.HiltWrapper_RegistrationDIModule.class,
          ru.renremex.gorodpay.ridedetails.presentation.details.HiltWrapper_RideDetailsDIModule.class,
          ru.renremex.gorodpay.trainticket.presentation.route.HiltWrapper_RouteDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.HiltWrapper_RouteDetailsDIModule.class,
          HiltWrapper_RoutingCarDetailsDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.routing.main.HiltWrapper_RoutingDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.routing.map.HiltWrapper_RoutingMapDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails.HiltWrapper_RoutingMapDetailsDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails.HiltWrapper_RoutingPedestrianDetailsDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails.HiltWrapper_RoutingPublicTransportDetailsDIModule.class,
          ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode.HiltWrapper_ScanningQrCodeDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.search.HiltWrapper_SearchDIModule.class,
          ru.renremex.gorodpay.trainticket.presentation.searchstation.HiltWrapper_SearchStationDIModule.class,
          ru.renremex.gorodpay.features.profile.presentation.main.HiltWrapper_SettingsDIModule.class,
          ru.renremex.gorodpay.solvencycheck.presentation.HiltWrapper_SolvencyCheckDIModule.class,
          ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.HiltWrapper_StationDetailsDIModule.class,
          ru.renremex.gorodpay.stoplist.presentation.HiltWrapper_StopListDIModule.class,
          ru.renremex.gorodpay.stories.presentation.HiltWrapper_StoriesDIModule.class,
          ru.renremex.gorodpay.rates.presentation.ticket.HiltWrapper_TicketDetailsDIModule.class,
          ru.renremex.gorodpay.trainticket.presentation.ticketdetails.HiltWrapper_TicketDetailsDIModule.class,
          ru.renremex.gorodpay.trainticket.presentation.tickets.HiltWrapper_TicketsDIModule.class,
          ru.renremex.gorodpay.trainticket.presentation.timetable.HiltWrapper_TimeTableDIModule.class,
          ru.renremex.gorodpay.trainticket.presentation.main.HiltWrapper_TrainTicketDIModule.class,
          ru.renremex.gorodpay.dashboard.presentation.transportcarddetails.HiltWrapper_TransportCardDetailsDIModule.class,
          ru.renremex.gorodpay.transportcardreplenish.presentation.HiltWrapper_TransportCardReplenishDIModule.class,
          ru.renremex.gorodpay.webaction.presentation.HiltWrapper_WebActionDIModule.class,
          PaymentMethodsBottomSheetDIModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, ChoosingAddCardTypeFragment_GeneratedInjector, EnteringCardRequisitesFragment_GeneratedInjector, NfcReaderFragment_GeneratedInjector, AuthorizationFlowFragment_GeneratedInjector, ChangePasswordFragment_GeneratedInjector, CheckAccountFragment_GeneratedInjector, CreatePinCodeFragment_GeneratedInjector, EnterCodeFragment_GeneratedInjector, EnterPinCodeFragment_GeneratedInjector, LoginFragment_GeneratedInjector, PasswordRecoveryBottomSheetDialogFragment_GeneratedInjector, RegistrationFragment_GeneratedInjector, BankListBottomSheetFragment_GeneratedInjector, BarcodeScannerFragment_GeneratedInjector, CardsActionsScreenFragment_GeneratedInjector, RegisterLocalCardByNumberFragment_GeneratedInjector, ActionBottomSheetFragment_GeneratedInjector, AdvertisementPopupScreenFragment_GeneratedInjector, DateTimeBottomSheetFragment_GeneratedInjector, GpbConfirmBottomSheetFragment_GeneratedInjector, LceStatePopupScreenFragment_GeneratedInjector, MultipleChoiceBottomSheetFragment_GeneratedInjector, SingleChoiceBottomSheetFragment_GeneratedInjector, SupportFragment_GeneratedInjector, TextInputBottomSheetFragment_GeneratedInjector, DashboardTabFragment_GeneratedInjector, BankCardDetailsFragment_GeneratedInjector, ChangingCardsOrderFragment_GeneratedInjector, ChooseCardTypeFragment_GeneratedInjector, InfoFragment_GeneratedInjector, DashboardFragment_GeneratedInjector, TransportCardDetailsFragment_GeneratedInjector, HelpTabFragment_GeneratedInjector, AnswersFragment_GeneratedInjector, HelpFragment_GeneratedInjector, QuestionsFragment_GeneratedInjector, HomeFragment_GeneratedInjector, MapTabFragment_GeneratedInjector, ChooseRegionFragment_GeneratedInjector, AddFavoriteOnMapFragment_GeneratedInjector, FavoritesFragment_GeneratedInjector, FavoritePlacesFragment_GeneratedInjector, FavoriteRenameFragment_GeneratedInjector, FavoriteTransportFragment_GeneratedInjector, MainMapFragment_GeneratedInjector, MetroStationDetailsFragment_GeneratedInjector, PlaceDetailsFragment_GeneratedInjector, RouteDetailsFragment_GeneratedInjector, StationDetailsFragment_GeneratedInjector, ChoosePointOnMapFragment_GeneratedInjector, RoutingFragment_GeneratedInjector, RoutingMapFragment_GeneratedInjector, RoutingCarDetailsFragment_GeneratedInjector, ChangeRoutePointsFragment_GeneratedInjector, RoutingPedestrianDetailsFragment_GeneratedInjector, RoutingPublicTransportDetailsFragment_GeneratedInjector, RoutingMapDetailsFragment_GeneratedInjector, SearchFragment_GeneratedInjector, OnboardingFragment_GeneratedInjector, ProfileTabFragment_GeneratedInjector, AboutFragment_GeneratedInjector, EditEmailFragment_GeneratedInjector, EnterSecurityFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, PersonalityFragment_GeneratedInjector, PhoneFragment_GeneratedInjector, RegionSettingsFragment_GeneratedInjector, PromotionsFragment_GeneratedInjector, PromotionsTabFragment_GeneratedInjector, NotificationsFragment_GeneratedInjector, PaymentMethodsFragment_GeneratedInjector, PaymentMethodsBottomSheetFragment_GeneratedInjector, NewDocumentsPopupScreenFragment_GeneratedInjector, BuyQrCodeTicketFragment_GeneratedInjector, BuyQrCodeTicketNspkFragment_GeneratedInjector, EnteringCodeFragment_GeneratedInjector, QrCodeTicketDetailsFragment_GeneratedInjector, QrCodeTicketHistoryFragment_GeneratedInjector, QrCodeTicketHistoryNspkFragment_GeneratedInjector, ScanningQrCodeFragment_GeneratedInjector, ConfirmPurchaseFragment_GeneratedInjector, RatesFragment_GeneratedInjector, PurchaseSuccessFragment_GeneratedInjector, TicketDetailsFragment_GeneratedInjector, TicketDetailsBottomSheetFragment_GeneratedInjector, ReceiptFragment_GeneratedInjector, ReceiptSaveDialogFragment_GeneratedInjector, RideDetailsFragment_GeneratedInjector, SolvencyCheckFragment_GeneratedInjector, StopListFragment_GeneratedInjector, StoriesFragment_GeneratedInjector, AddFavoriteRouteFragment_GeneratedInjector, BuyTicketFragment_GeneratedInjector, TrainTicketFragment_GeneratedInjector, RouteFragment_GeneratedInjector, SearchStationFragment_GeneratedInjector, ru.renremex.gorodpay.trainticket.presentation.ticketdetails.TicketDetailsFragment_GeneratedInjector, TicketsFragment_GeneratedInjector, TimeTableFragment_GeneratedInjector, TransportCardReplenishFragment_GeneratedInjector, AwaitPaymentFragment_GeneratedInjector, ChoosingEcartaFlowTypeBottomSheetFragment_GeneratedInjector, ChoosingReplenishTypeBottomSheetFragment_GeneratedInjector, ConfirmReplenishFragment_GeneratedInjector, EcartaNfcReaderFragment_GeneratedInjector, EcartaRefillStatusFragment_GeneratedInjector, EcartaReplenishFragment_GeneratedInjector, ExtendedReplenishFragment_GeneratedInjector, NfcInformationFragment_GeneratedInjector, NfcWriterFragment_GeneratedInjector, TroikaTariffsBottomSheetFragment_GeneratedInjector, WebActionFragment_GeneratedInjector {
    // Extends Hilt's FragmentComponentBuilder. That interface takes the Fragment instance and then
    // builds a FragmentC bound to it, so each fragment gets its own component rather than sharing
    // one. The fragment has to be supplied before build is called, because Dagger's build rejects
    // a builder whose bound instance is missing. Declaring no extra members keeps the builder's
    // shape exactly what Hilt's fragment component manager expects when it builds the component
    // from the parent.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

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
  @ActivityRetainedScoped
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

  @Module(
      subcomponents = PasswordRecoveryBottomSheetDialogC.class
  )
  abstract interface PasswordRecoveryBottomSheetDialogCBuilderModule {
    @Binds
    PasswordRecoveryBottomSheetDialogComponentBuilder bind(
        PasswordRecoveryBottomSheetDialogC.Builder builder);
  }

  /**
   * The abstract modifier is implicit for an interface, and a member interface is implicitly
   * static, so Dagger can read these declarations without any instance of the outer class.
   */
  @Module(
      subcomponents = QuestionsC.class
  )
  abstract interface QuestionsCBuilderModule {
    /**
     * Each module declares exactly one alias, so leaving QuestionsCBuilderModule out of the
     * installing component leaves every injection point of QuestionsComponentBuilder unsatisfied
     * at build time.
     */
    @Binds
    QuestionsComponentBuilder bind(QuestionsC.Builder builder);
  }

  @Module(
      subcomponents = RatesC.class
  )
  abstract interface RatesCBuilderModule {
    @Binds
    RatesComponentBuilder bind(RatesC.Builder builder);
  }

  @Module(
      subcomponents = CardsActionsScreenC.class
  )
  abstract interface CardsActionsScreenCBuilderModule {
    @Binds
    CardsActionsScreenComponentBuilder bind(CardsActionsScreenC.Builder builder);
  }

  /**
   * The same two-part pattern repeats for every screen: declare the subcomponent, then expose its
   * Builder under the feature-package builder interface.
   */
  @Module(
      subcomponents = DashboardC.class
  )
  abstract interface DashboardCBuilderModule {
    /**
     * The method name bind repeats in every module; Dagger distinguishes bindings by return type,
     * not by method name, so the identical names never clash.
     */
    @Binds
    DashboardComponentBuilder bind(DashboardC.Builder builder);
  }

  @Module(
      subcomponents = OnboardingC.class
  )
  abstract interface OnboardingCBuilderModule {
    /**
     * Code holding an OnboardingComponentBuilder sees only that interface; which concrete
     * subcomponent stands behind it is decided solely by this alias.
     */
    @Binds
    OnboardingComponentBuilder bind(OnboardingC.Builder builder);
  }

  @Module(
      subcomponents = ReceiptSaveDialogC.class
  )
  abstract interface ReceiptSaveDialogCBuilderModule {
    @Binds
    ReceiptSaveDialogComponentBuilder bind(ReceiptSaveDialogC.Builder builder);
  }

  @Module(
      subcomponents = FavoritePlacesC.class
  )
  abstract interface FavoritePlacesCBuilderModule {
    @Binds
    FavoritePlacesComponentBuilder bind(FavoritePlacesC.Builder builder);
  }

  /**
   * The suffix 2 keeps this subcomponent apart from TicketDetailsC further down, which belongs to
   * a different ticket-details builder interface with the same simple name.
   */
  @Module(
      subcomponents = TicketDetailsC2.class
  )
  abstract interface TicketDetailsC2BuilderModule {
    /**
     * The imported TicketDetailsComponentBuilder is the one from the rates package; the
     * train-ticket interface with the same simple name is bound separately under its fully
     * qualified name, so the two binding keys stay distinct and do not collide.
     */
    @Binds
    TicketDetailsComponentBuilder bind(TicketDetailsC2.Builder builder);
  }

  @Module(
      subcomponents = PaymentMethodsBottomSheetC.class
  )
  abstract interface PaymentMethodsBottomSheetCBuilderModule {
    @Binds
    PaymentMethodsBottomSheetComponentBuilder bind(PaymentMethodsBottomSheetC.Builder builder);
  }

  @Module(
      subcomponents = EnterSecurityC.class
  )
  abstract interface EnterSecurityCBuilderModule {
    @Binds
    EnterSecurityComponentBuilder bind(EnterSecurityC.Builder builder);
  }

  @Module(
      subcomponents = MultipleChoiceBottomSheetC.class
  )
  abstract interface MultipleChoiceBottomSheetCBuilderModule {
    @Binds
    MultipleChoiceBottomSheetComponentBuilder bind(MultipleChoiceBottomSheetC.Builder builder);
  }

  @Module(
      subcomponents = EcartaReplenishC.class
  )
  abstract interface EcartaReplenishCBuilderModule {
    @Binds
    EcartaReplenishComponentBuilder bind(EcartaReplenishC.Builder builder);
  }

  /**
   * Nothing here orders the modules; they may appear in any sequence, because Dagger resolves
   * bindings by type, not by position in the class.
   */
  @Module(
      subcomponents = NfcWriterC.class
  )
  abstract interface NfcWriterCBuilderModule {
    @Binds
    NfcWriterComponentBuilder bind(NfcWriterC.Builder builder);
  }

  @Module(
      subcomponents = SearchC.class
  )
  abstract interface SearchCBuilderModule {
    @Binds
    SearchComponentBuilder bind(SearchC.Builder builder);
  }

  /**
   * Unlike its neighbours, this module binds a builder interface from the Hilt library rather than
   * from an app feature package, registering the subcomponent used for views that carry fragment
   * bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Library code that requests ViewWithFragmentComponentBuilder reaches
     * ViewWithFragmentC.Builder through this alias, so removing it breaks view injection rather
     * than a single feature screen.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = ScanningQrCodeC.class
  )
  abstract interface ScanningQrCodeCBuilderModule {
    @Binds
    ScanningQrCodeComponentBuilder bind(ScanningQrCodeC.Builder builder);
  }

  @Module(
      subcomponents = CheckAccountC.class
  )
  abstract interface CheckAccountCBuilderModule {
    @Binds
    CheckAccountComponentBuilder bind(CheckAccountC.Builder builder);
  }

  @Module(
      subcomponents = QrCodeTicketHistoryC.class
  )
  abstract interface QrCodeTicketHistoryCBuilderModule {
    @Binds
    QrCodeTicketHistoryComponentBuilder bind(QrCodeTicketHistoryC.Builder builder);
  }

  /**
   * Only the parent-child link is declared here; which modules StopListC itself includes is set on
   * StopListC and is not affected by this module.
   */
  @Module(
      subcomponents = StopListC.class
  )
  abstract interface StopListCBuilderModule {
    @Binds
    StopListComponentBuilder bind(StopListC.Builder builder);
  }

  @Module(
      subcomponents = BankCardDetailsC.class
  )
  abstract interface BankCardDetailsCBuilderModule {
    @Binds
    BankCardDetailsComponentBuilder bind(BankCardDetailsC.Builder builder);
  }

  @Module(
      subcomponents = EcartaNfcReaderC.class
  )
  abstract interface EcartaNfcReaderCBuilderModule {
    @Binds
    EcartaNfcReaderComponentBuilder bind(EcartaNfcReaderC.Builder builder);
  }

  @Module(
      subcomponents = ChoosingAddCardTypeC.class
  )
  abstract interface ChoosingAddCardTypeCBuilderModule {
    @Binds
    ChoosingAddCardTypeComponentBuilder bind(ChoosingAddCardTypeC.Builder builder);
  }

  @Module(
      subcomponents = TimeTableC.class
  )
  abstract interface TimeTableCBuilderModule {
    @Binds
    TimeTableComponentBuilder bind(TimeTableC.Builder builder);
  }

  @Module(
      subcomponents = ConfirmPurchaseC.class
  )
  abstract interface ConfirmPurchaseCBuilderModule {
    @Binds
    ConfirmPurchaseComponentBuilder bind(ConfirmPurchaseC.Builder builder);
  }

  /**
   * NfcReaderC and the other NFC reader subcomponent above are separate subcomponents with
   * separate builder interfaces; neither alias can satisfy a request for the other.
   */
  @Module(
      subcomponents = NfcReaderC.class
  )
  abstract interface NfcReaderCBuilderModule {
    @Binds
    NfcReaderComponentBuilder bind(NfcReaderC.Builder builder);
  }

  @Module(
      subcomponents = StoriesC.class
  )
  abstract interface StoriesCBuilderModule {
    @Binds
    StoriesComponentBuilder bind(StoriesC.Builder builder);
  }

  /**
   * Authorization screens, such as code entry, registration, account check and password change,
   * are each declared separately; none is nested inside another by these modules.
   */
  @Module(
      subcomponents = EnterCodeC.class
  )
  abstract interface EnterCodeCBuilderModule {
    @Binds
    EnterCodeComponentBuilder bind(EnterCodeC.Builder builder);
  }

  @Module(
      subcomponents = QrCodeTicketDetailsC.class
  )
  abstract interface QrCodeTicketDetailsCBuilderModule {
    @Binds
    QrCodeTicketDetailsComponentBuilder bind(QrCodeTicketDetailsC.Builder builder);
  }

  @Module(
      subcomponents = TicketDetailsBottomSheetC.class
  )
  abstract interface TicketDetailsBottomSheetCBuilderModule {
    @Binds
    TicketDetailsBottomSheetComponentBuilder bind(TicketDetailsBottomSheetC.Builder builder);
  }

  @Module(
      subcomponents = ExtendedReplenishC.class
  )
  abstract interface ExtendedReplenishCBuilderModule {
    @Binds
    ExtendedReplenishComponentBuilder bind(ExtendedReplenishC.Builder builder);
  }

  /**
   * The routing detail builders for map, car, public transport and pedestrian views each get a
   * separate module and key, so injecting one never supplies another.
   */
  @Module(
      subcomponents = RoutingMapDetailsC.class
  )
  abstract interface RoutingMapDetailsCBuilderModule {
    @Binds
    RoutingMapDetailsComponentBuilder bind(RoutingMapDetailsC.Builder builder);
  }

  @Module(
      subcomponents = AddFavoriteOnMapC.class
  )
  abstract interface AddFavoriteOnMapCBuilderModule {
    @Binds
    AddFavoriteOnMapComponentBuilder bind(AddFavoriteOnMapC.Builder builder);
  }

  @Module(
      subcomponents = TicketsC.class
  )
  abstract interface TicketsCBuilderModule {
    @Binds
    TicketsComponentBuilder bind(TicketsC.Builder builder);
  }

  @Module(
      subcomponents = RoutingCarDetailsC.class
  )
  abstract interface RoutingCarDetailsCBuilderModule {
    @Binds
    RoutingCarDetailsComponentBuilder bind(RoutingCarDetailsC.Builder builder);
  }

  @Module(
      subcomponents = AdvertisementPopupScreenC.class
  )
  abstract interface AdvertisementPopupScreenCBuilderModule {
    @Binds
    AdvertisementPopupScreenComponentBuilder bind(AdvertisementPopupScreenC.Builder builder);
  }

  @Module(
      subcomponents = ChangePasswordC.class
  )
  abstract interface ChangePasswordCBuilderModule {
    @Binds
    ChangePasswordComponentBuilder bind(ChangePasswordC.Builder builder);
  }

  @Module(
      subcomponents = RoutingPublicTransportDetailsC.class
  )
  abstract interface RoutingPublicTransportDetailsCBuilderModule {
    @Binds
    RoutingPublicTransportDetailsComponentBuilder bind(RoutingPublicTransportDetailsC.Builder builder);
  }

  @Module(
      subcomponents = PersonalityC.class
  )
  abstract interface PersonalityCBuilderModule {
    @Binds
    PersonalityComponentBuilder bind(PersonalityC.Builder builder);
  }

  /**
   * ReceiptC and ReceiptSaveDialogC above come from the same receipt package yet are unrelated
   * siblings here; neither is declared as a child of the other by these modules.
   */
  @Module(
      subcomponents = ReceiptC.class
  )
  abstract interface ReceiptCBuilderModule {
    @Binds
    ReceiptComponentBuilder bind(ReceiptC.Builder builder);
  }

  @Module(
      subcomponents = NotificationsC.class
  )
  abstract interface NotificationsCBuilderModule {
    @Binds
    NotificationsComponentBuilder bind(NotificationsC.Builder builder);
  }

  @Module(
      subcomponents = ChangingCardsOrderC.class
  )
  abstract interface ChangingCardsOrderCBuilderModule {
    @Binds
    ChangingCardsOrderComponentBuilder bind(ChangingCardsOrderC.Builder builder);
  }

  /**
   * BuyQrCodeTicketC and BuyTicketC below bind different builder interfaces, so the purchase flows
   * for the two ticket kinds are constructed through separate subcomponents.
   */
  @Module(
      subcomponents = BuyQrCodeTicketC.class
  )
  abstract interface BuyQrCodeTicketCBuilderModule {
    @Binds
    BuyQrCodeTicketComponentBuilder bind(BuyQrCodeTicketC.Builder builder);
  }

  /**
   * The train-ticket TicketDetailsC is a different subcomponent from TicketDetailsC2 above, even
   * though both screens use the same simple builder interface name.
   */
  @Module(
      subcomponents = TicketDetailsC.class
  )
  abstract interface TicketDetailsCBuilderModule {
    /**
     * The return type is written out in full because the simple name TicketDetailsComponentBuilder
     * is already imported from the rates package; shortening it here would bind that rates
     * interface a second time and leave the train-ticket one unbound.
     */
    @Binds
    ru.renremex.gorodpay.trainticket.presentation.ticketdetails.TicketDetailsComponentBuilder bind(
        TicketDetailsC.Builder builder);
  }

  @Module(
      subcomponents = BuyTicketC.class
  )
  abstract interface BuyTicketCBuilderModule {
    @Binds
    BuyTicketComponentBuilder bind(BuyTicketC.Builder builder);
  }

  @Module(
      subcomponents = TrainTicketC.class
  )
  abstract interface TrainTicketCBuilderModule {
    @Binds
    TrainTicketComponentBuilder bind(TrainTicketC.Builder builder);
  }

  /**
   * Each module is complete on its own: adding a new screen means adding one more module in this
   * shape and installing it, with no change to the existing entries.
   */
  @Module(
      subcomponents = SolvencyCheckC.class
  )
  abstract interface SolvencyCheckCBuilderModule {
    @Binds
    SolvencyCheckComponentBuilder bind(SolvencyCheckC.Builder builder);
  }

  @Module(
      subcomponents = NewDocumentsPopupScreenC.class
  )
  abstract interface NewDocumentsPopupScreenCBuilderModule {
    @Binds
    NewDocumentsPopupScreenComponentBuilder bind(NewDocumentsPopupScreenC.Builder builder);
  }

  @Module(
      subcomponents = FavoriteRenameC.class
  )
  abstract interface FavoriteRenameCBuilderModule {
    @Binds
    FavoriteRenameComponentBuilder bind(FavoriteRenameC.Builder builder);
  }

  @Module(
      subcomponents = RoutingPedestrianDetailsC.class
  )
  abstract interface RoutingPedestrianDetailsCBuilderModule {
    @Binds
    RoutingPedestrianDetailsComponentBuilder bind(RoutingPedestrianDetailsC.Builder builder);
  }

  @Module(
      subcomponents = HelpC.class
  )
  abstract interface HelpCBuilderModule {
    @Binds
    HelpComponentBuilder bind(HelpC.Builder builder);
  }

  @Module(
      subcomponents = HomeC.class
  )
  abstract interface HomeCBuilderModule {
    @Binds
    HomeComponentBuilder bind(HomeC.Builder builder);
  }

  @Module(
      subcomponents = ConfirmReplenishC.class
  )
  abstract interface ConfirmReplenishCBuilderModule {
    @Binds
    ConfirmReplenishComponentBuilder bind(ConfirmReplenishC.Builder builder);
  }

  @Module(
      subcomponents = RegistrationC.class
  )
  abstract interface RegistrationCBuilderModule {
    @Binds
    RegistrationComponentBuilder bind(RegistrationC.Builder builder);
  }

  @Module(
      subcomponents = ChooseRegionC.class
  )
  abstract interface ChooseRegionCBuilderModule {
    @Binds
    ChooseRegionComponentBuilder bind(ChooseRegionC.Builder builder);
  }

  /**
   * This tariffs bottom sheet, like every other entry, becomes injectable only in components that
   * install its module; components that do not install it have no binding for its builder.
   */
  @Module(
      subcomponents = TroikaTariffsBottomSheetC.class
  )
  abstract interface TroikaTariffsBottomSheetCBuilderModule {
    @Binds
    TroikaTariffsBottomSheetComponentBuilder bind(TroikaTariffsBottomSheetC.Builder builder);
  }

  @Module(
      subcomponents = PaymentMethodsC.class
  )
  abstract interface PaymentMethodsCBuilderModule {
    @Binds
    PaymentMethodsComponentBuilder bind(PaymentMethodsC.Builder builder);
  }

  @Module(
      subcomponents = SingleChoiceBottomSheetC.class
  )
  abstract interface SingleChoiceBottomSheetCBuilderModule {
    /**
     * Single- and multiple-choice bottom sheets have separate builder interfaces, so code that
     * injects one cannot receive the other's subcomponent by mistake.
     */
    @Binds
    SingleChoiceBottomSheetComponentBuilder bind(SingleChoiceBottomSheetC.Builder builder);
  }

  @Module(
      subcomponents = GpbConfirmBottomSheetC.class
  )
  abstract interface GpbConfirmBottomSheetCBuilderModule {
    @Binds
    GpbConfirmBottomSheetComponentBuilder bind(GpbConfirmBottomSheetC.Builder builder);
  }

  @Module(
      subcomponents = EditEmailC.class
  )
  abstract interface EditEmailCBuilderModule {
    @Binds
    EditEmailComponentBuilder bind(EditEmailC.Builder builder);
  }

  /**
   * The last module follows the same rule as the rest: one subcomponent declared, one Builder
   * aliased, and no state held by the module itself.
   */
  @Module(
      subcomponents = StationDetailsC.class
  )
  abstract interface StationDetailsCBuilderModule {
    /**
     * StationDetailsC.Builder must be reachable from the installing component, which the
     * subcomponents attribute just above guarantees; without it this alias would point at a type
     * Dagger cannot provide.
     */
    @Binds
    StationDetailsComponentBuilder bind(StationDetailsC.Builder builder);
  }

  /**
   * Listing BarcodeScannerC under subcomponents makes it a child of whatever component installs
   * this module, so it can use every binding of that parent. It also lets Dagger supply
   * BarcodeScannerC.Builder without a separate provision method.
   */
  @dagger.Module(
      subcomponents = BarcodeScannerC.class
  )
  interface BarcodeScannerCBuilderModule {
    @Binds
    BarcodeScannerComponentBuilder bind(BarcodeScannerC.Builder builder);
  }

  /**
   * Every module below repeats this shape, and only the child component and the interface type
   * change. A module takes effect only when some component includes it.
   */
  @dagger.Module(
      subcomponents = BuyQrCodeTicketNspkC.class
  )
  interface BuyQrCodeTicketNspkCBuilderModule {
    /**
     * Subcomponent builders are unscoped, so each request yields a new Builder. Two callers
     * therefore build two separate BuyQrCodeTicketNspkC instances with separate state.
     */
    @Binds
    BuyQrCodeTicketNspkComponentBuilder bind(BuyQrCodeTicketNspkC.Builder builder);
  }

  /**
   * If the subcomponents entry is dropped, ChoosePointOnMapC.Builder has no binding, and any
   * injection of ChoosePointOnMapComponentBuilder fails when the graph is validated.
   */
  @dagger.Module(
      subcomponents = ChoosePointOnMapC.class
  )
  interface ChoosePointOnMapCBuilderModule {
    /**
     * Every module reuses the method name bind. Dagger keys bindings by type and qualifier, not by
     * method name, so the repetition causes no clash.
     */
    @Binds
    ChoosePointOnMapComponentBuilder bind(ChoosePointOnMapC.Builder builder);
  }

  /**
   * If a second module installed in the same component also bound FavoritesComponentBuilder,
   * Dagger would report a duplicate binding instead of choosing one.
   */
  @dagger.Module(
      subcomponents = FavoritesC.class
  )
  interface FavoritesCBuilderModule {
    /**
     * This method makes only the interface type injectable. A request for FavoritesC.Builder
     * itself is served by the subcomponents declaration above.
     */
    @Binds
    FavoritesComponentBuilder bind(FavoritesC.Builder builder);
  }

  /**
   * QrCodeTicketHistoryNspkC and BuyQrCodeTicketNspkC are siblings, so neither sees the other's
   * bindings, only those of their parent.
   */
  @dagger.Module(
      subcomponents = QrCodeTicketHistoryNspkC.class
  )
  interface QrCodeTicketHistoryNspkCBuilderModule {
    @Binds
    QrCodeTicketHistoryNspkComponentBuilder bind(QrCodeTicketHistoryNspkC.Builder builder);
  }

  /**
   * Nesting among the routing screens is not expressed here. RoutingMapC and ChangeRoutePointsC
   * are declared by their own modules, and each one's parent is whichever component installs its
   * module.
   */
  @dagger.Module(
      subcomponents = RoutingC.class
  )
  interface RoutingCBuilderModule {
    @Binds
    RoutingComponentBuilder bind(RoutingC.Builder builder);
  }

  @dagger.Module(
      subcomponents = RoutingMapC.class
  )
  interface RoutingMapCBuilderModule {
    @Binds
    RoutingMapComponentBuilder bind(RoutingMapC.Builder builder);
  }

  /**
   * MainMapC's parent is fixed by where this module is installed, not by the package the builder
   * interface comes from.
   */
  @dagger.Module(
      subcomponents = MainMapC.class
  )
  interface MainMapCBuilderModule {
    @Binds
    MainMapComponentBuilder bind(MainMapC.Builder builder);
  }

  /**
   * PlaceDetailsC and MetroStationDetailsC get separate modules. Either one can therefore be
   * installed or removed without affecting the other.
   */
  @dagger.Module(
      subcomponents = PlaceDetailsC.class
  )
  interface PlaceDetailsCBuilderModule {
    @Binds
    PlaceDetailsComponentBuilder bind(PlaceDetailsC.Builder builder);
  }

  @dagger.Module(
      subcomponents = MetroStationDetailsC.class
  )
  interface MetroStationDetailsCBuilderModule {
    @Binds
    MetroStationDetailsComponentBuilder bind(MetroStationDetailsC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ChangeRoutePointsC.class
  )
  interface ChangeRoutePointsCBuilderModule {
    @Binds
    ChangeRoutePointsComponentBuilder bind(ChangeRoutePointsC.Builder builder);
  }

  @dagger.Module(
      subcomponents = AnswersC.class
  )
  interface AnswersCBuilderModule {
    /**
     * The return type is the key that injection sites use. Renaming AnswersComponentBuilder means
     * changing every site that requests it.
     */
    @Binds
    AnswersComponentBuilder bind(AnswersC.Builder builder);
  }

  @dagger.Module(
      subcomponents = EcartaRefillStatusC.class
  )
  interface EcartaRefillStatusCBuilderModule {
    /**
     * Binding succeeds only if EcartaRefillStatusC.Builder extends or implements
     * EcartaRefillStatusComponentBuilder. A mismatch is reported when the graph is built, not at
     * runtime.
     */
    @Binds
    EcartaRefillStatusComponentBuilder bind(EcartaRefillStatusC.Builder builder);
  }

  @dagger.Module(
      subcomponents = AboutC.class
  )
  interface AboutCBuilderModule {
    @Binds
    AboutComponentBuilder bind(AboutC.Builder builder);
  }

  /**
   * Reusable popup and bottom sheet screens get a component of their own here in the same way as
   * full screens. Each use builds a fresh child through its builder.
   */
  @dagger.Module(
      subcomponents = LceStatePopupScreenC.class
  )
  interface LceStatePopupScreenCBuilderModule {
    @Binds
    LceStatePopupScreenComponentBuilder bind(LceStatePopupScreenC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActionBottomSheetC.class
  )
  interface ActionBottomSheetCBuilderModule {
    @Binds
    ActionBottomSheetComponentBuilder bind(ActionBottomSheetC.Builder builder);
  }

  @dagger.Module(
      subcomponents = NfcInformationC.class
  )
  interface NfcInformationCBuilderModule {
    @Binds
    NfcInformationComponentBuilder bind(NfcInformationC.Builder builder);
  }

  /**
   * WebActionC's bindings are limited to those it declares plus those of its parent.
   */
  @dagger.Module(
      subcomponents = WebActionC.class
  )
  interface WebActionCBuilderModule {
    @Binds
    WebActionComponentBuilder bind(WebActionC.Builder builder);
  }

  @dagger.Module(
      subcomponents = SearchStationC.class
  )
  interface SearchStationCBuilderModule {
    @Binds
    SearchStationComponentBuilder bind(SearchStationC.Builder builder);
  }

  @dagger.Module(
      subcomponents = InfoC.class
  )
  interface InfoCBuilderModule {
    @Binds
    InfoComponentBuilder bind(InfoC.Builder builder);
  }

  /**
   * Nothing here says how long a TextInputBottomSheetC lives. That is decided by whoever calls the
   * builder and holds the built component.
   */
  @dagger.Module(
      subcomponents = TextInputBottomSheetC.class
  )
  interface TextInputBottomSheetCBuilderModule {
    @Binds
    TextInputBottomSheetComponentBuilder bind(TextInputBottomSheetC.Builder builder);
  }

  @dagger.Module(
      subcomponents = TransportCardDetailsC.class
  )
  interface TransportCardDetailsCBuilderModule {
    @Binds
    TransportCardDetailsComponentBuilder bind(TransportCardDetailsC.Builder builder);
  }

  @dagger.Module(
      subcomponents = AwaitPaymentC.class
  )
  interface AwaitPaymentCBuilderModule {
    @Binds
    AwaitPaymentComponentBuilder bind(AwaitPaymentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ChoosingReplenishTypeBottomSheetC.class
  )
  interface ChoosingReplenishTypeBottomSheetCBuilderModule {
    /**
     * The parameter is split across two lines only for length. The binding works the same as in
     * the other modules.
     */
    @Binds
    ChoosingReplenishTypeBottomSheetComponentBuilder bind(
        ChoosingReplenishTypeBottomSheetC.Builder builder);
  }

  /**
   * SettingsC, RegionSettingsC, PhoneC and AboutC are declared independently. Shared state between
   * them can only come from a common parent.
   */
  @dagger.Module(
      subcomponents = SettingsC.class
  )
  interface SettingsCBuilderModule {
    @Binds
    SettingsComponentBuilder bind(SettingsC.Builder builder);
  }

  @dagger.Module(
      subcomponents = RegionSettingsC.class
  )
  interface RegionSettingsCBuilderModule {
    @Binds
    RegionSettingsComponentBuilder bind(RegionSettingsC.Builder builder);
  }

  @dagger.Module(
      subcomponents = PromotionsC.class
  )
  interface PromotionsCBuilderModule {
    @Binds
    PromotionsComponentBuilder bind(PromotionsC.Builder builder);
  }

  /**
   * CreatePinCodeC and EnterPinCodeC are distinct children, each with its own builder interface,
   * so they never share instances unless their parent provides them.
   */
  @dagger.Module(
      subcomponents = CreatePinCodeC.class
  )
  interface CreatePinCodeCBuilderModule {
    @Binds
    CreatePinCodeComponentBuilder bind(CreatePinCodeC.Builder builder);
  }

  @dagger.Module(
      subcomponents = RideDetailsC.class
  )
  interface RideDetailsCBuilderModule {
    @Binds
    RideDetailsComponentBuilder bind(RideDetailsC.Builder builder);
  }

  /**
   * The same Builder binding rule applies to PurchaseSuccessC: one new builder per request.
   */
  @dagger.Module(
      subcomponents = PurchaseSuccessC.class
  )
  interface PurchaseSuccessCBuilderModule {
    @Binds
    PurchaseSuccessComponentBuilder bind(PurchaseSuccessC.Builder builder);
  }

  @dagger.Module(
      subcomponents = EnterPinCodeC.class
  )
  interface EnterPinCodeCBuilderModule {
    @Binds
    EnterPinCodeComponentBuilder bind(EnterPinCodeC.Builder builder);
  }

  @dagger.Module(
      subcomponents = PhoneC.class
  )
  interface PhoneCBuilderModule {
    @Binds
    PhoneComponentBuilder bind(PhoneC.Builder builder);
  }

  @dagger.Module(
      subcomponents = RouteC.class
  )
  interface RouteCBuilderModule {
    @Binds
    RouteComponentBuilder bind(RouteC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ChooseCardTypeC.class
  )
  interface ChooseCardTypeCBuilderModule {
    @Binds
    ChooseCardTypeComponentBuilder bind(ChooseCardTypeC.Builder builder);
  }

  /**
   * Hilt's fragment injection asks for the library type FragmentComponentBuilder. This binding
   * answers that request with FragmentC.Builder.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewC is reached only through Hilt's ViewComponentBuilder, so its parent must be a component
     * that Hilt asks for view builders from.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Hilt requests ViewModelComponentBuilder when it needs a ViewModel-level component, and this
     * binding supplies ViewModelC.Builder for it.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityC is built through ActivityComponentBuilder. Without this binding, Hilt could not
     * create the per-activity component.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Hilt asks for ActivityRetainedComponentBuilder when it creates the component that survives
     * configuration changes. This binding answers with ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * ServiceC follows the same pattern for services. Hilt requests ServiceComponentBuilder, and
     * this binding supplies ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
