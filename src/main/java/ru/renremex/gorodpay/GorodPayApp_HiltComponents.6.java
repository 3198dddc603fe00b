/*
 * Wires screen-level dependency-injection subcomponents to the builder interfaces that the feature
 * packages declare. Each nested module does two things together. Its subcomponents attribute
 * registers one child subcomponent with whatever component installs the module, which makes that
 * subcomponent's Builder available there, and its single @Binds method exposes that Builder under
 * a separate builder interface. The modules share no state and need no call order, and a missing
 * module or a Builder that does not implement its interface fails the build rather than at
 * runtime.
 */
package ru.renremex.gorodpay;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.ChoosingAddCardTypeComponentBuilder;
import ru.renremex.gorodpay.addtransportcard.presentation.nfcreader.NfcReaderComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.changepassword.ChangePasswordComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.checkaccount.CheckAccountComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.entercode.EnterCodeComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog.PasswordRecoveryBottomSheetDialogComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.registration.RegistrationComponentBuilder;
import ru.renremex.gorodpay.cards.presentation.cardsactionscreen.CardsActionsScreenComponentBuilder;
import ru.renremex.gorodpay.common.presentation.advertisementpopupscreen.AdvertisementPopupScreenComponentBuilder;
import ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet.GpbConfirmBottomSheetComponentBuilder;
import ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet.MultipleChoiceBottomSheetComponentBuilder;
import ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet.SingleChoiceBottomSheetComponentBuilder;
import ru.renremex.gorodpay.dashboard.presentation.bankcarddetails.BankCardDetailsComponentBuilder;
import ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.ChangingCardsOrderComponentBuilder;
import ru.renremex.gorodpay.dashboard.presentation.main.DashboardComponentBuilder;
import ru.renremex.gorodpay.features.help.presentation.main.HelpComponentBuilder;
import ru.renremex.gorodpay.features.help.presentation.questions.QuestionsComponentBuilder;
import ru.renremex.gorodpay.features.home.presentation.HomeComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.chooseregion.ChooseRegionComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteOnMapComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.favorites.places.FavoritePlacesComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.favorites.rename.FavoriteRenameComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.StationDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails.RoutingCarDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails.RoutingMapDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.search.SearchComponentBuilder;
import ru.renremex.gorodpay.features.onboarding.presentation.OnboardingComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.email.EditEmailComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.entersecurity.EnterSecurityComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.personality.PersonalityComponentBuilder;
import ru.renremex.gorodpay.notifications.presentation.NotificationsComponentBuilder;
import ru.renremex.gorodpay.paymentcards.presentation.PaymentMethodsComponentBuilder;
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetComponentBuilder;
import ru.renremex.gorodpay.presentation.newdocumentspopupscreen.NewDocumentsPopupScreenComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.BuyQrCodeTicketComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.QrCodeTicketDetailsComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory.QrCodeTicketHistoryComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode.ScanningQrCodeComponentBuilder;
import ru.renremex.gorodpay.rates.presentation.confirmpurchase.ConfirmPurchaseComponentBuilder;
import ru.renremex.gorodpay.rates.presentation.main.RatesComponentBuilder;
import ru.renremex.gorodpay.rates.presentation.ticket.TicketDetailsComponentBuilder;
import ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.TicketDetailsBottomSheetComponentBuilder;
import ru.renremex.gorodpay.receipt.presentation.ReceiptComponentBuilder;
import ru.renremex.gorodpay.receipt.presentation.savedialog.ReceiptSaveDialogComponentBuilder;
import ru.renremex.gorodpay.solvencycheck.presentation.SolvencyCheckComponentBuilder;
import ru.renremex.gorodpay.stoplist.presentation.StopListComponentBuilder;
import ru.renremex.gorodpay.stories.presentation.StoriesComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.buyticket.BuyTicketComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.main.TrainTicketComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.tickets.TicketsComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.timetable.TimeTableComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish.ConfirmReplenishComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader.EcartaNfcReaderComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.EcartaReplenishComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.ExtendedReplenishComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter.NfcWriterComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet.TroikaTariffsBottomSheetComponentBuilder;

/*
 * Builder binding modules that map each component's Builder to its public
 * component-builder interface.
 */
public final class GorodPayApp_HiltComponents {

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
}
