/*
 * Declares the Dagger subcomponent that carries the fragment-level object graph for the app's
 * screens. One component type, FragmentC, serves every listed fragment, rather than each screen
 * having its own component. It joins Hilt's FragmentComponent contract with each screen's
 * _GeneratedInjector interface, so any instance can inject the fragment it was built for. Its
 * installed modules add screen-specific bindings on top of those reachable from its parent
 * component. The nested Builder is the only way an instance is made: the fragment is handed in
 * first, build is called next, and injection can run only after that.
 */
package ru.renremex.gorodpay;
import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.ChoosingAddCardTypeFragment_GeneratedInjector;
import ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites.EnteringCardRequisitesFragment_GeneratedInjector;
import ru.renremex.gorodpay.addtransportcard.presentation.nfcreader.NfcReaderFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.AuthorizationFlowFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.changepassword.ChangePasswordFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.checkaccount.CheckAccountFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.createpincode.CreatePinCodeFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.entercode.EnterCodeFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.enterpincode.EnterPinCodeFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.login.LoginFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog.PasswordRecoveryBottomSheetDialogFragment_GeneratedInjector;
import ru.renremex.gorodpay.authorization.presentation.registration.RegistrationFragment_GeneratedInjector;
import ru.renremex.gorodpay.banklistbottomsheet.presentation.BankListBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.barcodescanner.presentation.BarcodeScannerFragment_GeneratedInjector;
import ru.renremex.gorodpay.cards.presentation.cardsactionscreen.CardsActionsScreenFragment_GeneratedInjector;
import ru.renremex.gorodpay.cards.presentation.localcards.RegisterLocalCardByNumberFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.actionbottomsheet.ActionBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.advertisementpopupscreen.AdvertisementPopupScreenFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.datetimebottomsheet.DateTimeBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet.GpbConfirmBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.lcestatepopupscreen.LceStatePopupScreenFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet.MultipleChoiceBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet.SingleChoiceBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.support.SupportFragment_GeneratedInjector;
import ru.renremex.gorodpay.common.presentation.textinputbottomsheet.TextInputBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.presentation.DashboardTabFragment_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.presentation.bankcarddetails.BankCardDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.ChangingCardsOrderFragment_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.presentation.choosecardtype.ChooseCardTypeFragment_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.presentation.info.InfoFragment_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.presentation.main.DashboardFragment_GeneratedInjector;
import ru.renremex.gorodpay.dashboard.presentation.transportcarddetails.TransportCardDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.help.presentation.HelpTabFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.help.presentation.answers.AnswersFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.help.presentation.main.HelpFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.help.presentation.questions.QuestionsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.home.presentation.HomeFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.MapTabFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.chooseregion.ChooseRegionFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteOnMapFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.favorites.main.FavoritesFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.favorites.places.FavoritePlacesFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.favorites.rename.FavoriteRenameFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.favorites.transport.FavoriteTransportFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.main.MainMapFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.MetroStationDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.PlaceDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.RouteDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.StationDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.main.RoutingFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails.HiltWrapper_RoutingCarDetailsDIModule;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails.RoutingCarDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints.ChangeRoutePointsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints.HiltWrapper_ChangeRoutePointsDIModule;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails.RoutingMapDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.map.presentation.search.SearchFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.onboarding.presentation.OnboardingFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.ProfileTabFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.about.AboutFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.email.EditEmailFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.entersecurity.EnterSecurityFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.main.SettingsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.personality.PersonalityFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.phone.PhoneFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.profile.presentation.region.RegionSettingsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.promotions.presentation.PromotionsFragment_GeneratedInjector;
import ru.renremex.gorodpay.features.promotions.presentation.PromotionsTabFragment_GeneratedInjector;
import ru.renremex.gorodpay.notifications.presentation.NotificationsFragment_GeneratedInjector;
import ru.renremex.gorodpay.paymentcards.presentation.PaymentMethodsFragment_GeneratedInjector;
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetDIModule;
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.presentation.di.HiltWrapper_FragmentStateKeeperDIModule;
import ru.renremex.gorodpay.presentation.newdocumentspopupscreen.NewDocumentsPopupScreenFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.BuyQrCodeTicketFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk.BuyQrCodeTicketNspkFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode.EnteringCodeFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.QrCodeTicketDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory.QrCodeTicketHistoryFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk.QrCodeTicketHistoryNspkFragment_GeneratedInjector;
import ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode.ScanningQrCodeFragment_GeneratedInjector;
import ru.renremex.gorodpay.rates.presentation.confirmpurchase.ConfirmPurchaseFragment_GeneratedInjector;
import ru.renremex.gorodpay.rates.presentation.main.RatesFragment_GeneratedInjector;
import ru.renremex.gorodpay.rates.presentation.success.PurchaseSuccessFragment_GeneratedInjector;
import ru.renremex.gorodpay.rates.presentation.ticket.TicketDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.TicketDetailsBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.receipt.presentation.ReceiptFragment_GeneratedInjector;
import ru.renremex.gorodpay.receipt.presentation.savedialog.ReceiptSaveDialogFragment_GeneratedInjector;
import ru.renremex.gorodpay.ridedetails.presentation.details.RideDetailsFragment_GeneratedInjector;
import ru.renremex.gorodpay.solvencycheck.presentation.SolvencyCheckFragment_GeneratedInjector;
import ru.renremex.gorodpay.stoplist.presentation.StopListFragment_GeneratedInjector;
import ru.renremex.gorodpay.stories.presentation.StoriesFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute.AddFavoriteRouteFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.presentation.buyticket.BuyTicketFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.presentation.main.TrainTicketFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.presentation.route.RouteFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.presentation.searchstation.SearchStationFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.presentation.tickets.TicketsFragment_GeneratedInjector;
import ru.renremex.gorodpay.trainticket.presentation.timetable.TimeTableFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.TransportCardReplenishFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment.AwaitPaymentFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish.ConfirmReplenishFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader.EcartaNfcReaderFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus.EcartaRefillStatusFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.EcartaReplenishFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.ExtendedReplenishFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation.NfcInformationFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter.NfcWriterFragment_GeneratedInjector;
import ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet.TroikaTariffsBottomSheetFragment_GeneratedInjector;
import ru.renremex.gorodpay.webaction.presentation.WebActionFragment_GeneratedInjector;

/**
 * Final outer class that works as the namespace for FragmentC and its Builder. Other code reaches
 * them as GorodPayApp_HiltComponents.FragmentC and GorodPayApp_HiltComponents.FragmentC.Builder.
 * Being final, it cannot be subclassed.
 */
public final class GorodPayApp_HiltComponents {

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
}
