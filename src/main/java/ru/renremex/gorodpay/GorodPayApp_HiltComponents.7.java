/*
 * Makes each screen's component and each standard Hilt component reachable through a builder
 * interface type. Every nested interface is a Dagger module that does two jobs. Its subcomponents
 * attribute declares the child component to whichever component installs the module. Its single
 * @Binds method exposes that child's Builder under an interface type. Callers ask for the
 * interface and never name the concrete Builder. The modules hold no state and need no call order,
 * and Dagger only reads them when the graph is built, so none of these methods is called at
 * runtime.
 */
package ru.renremex.gorodpay;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.createpincode.CreatePinCodeComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.enterpincode.EnterPinCodeComponentBuilder;
import ru.renremex.gorodpay.barcodescanner.presentation.BarcodeScannerComponentBuilder;
import ru.renremex.gorodpay.common.presentation.actionbottomsheet.ActionBottomSheetComponentBuilder;
import ru.renremex.gorodpay.common.presentation.lcestatepopupscreen.LceStatePopupScreenComponentBuilder;
import ru.renremex.gorodpay.common.presentation.textinputbottomsheet.TextInputBottomSheetComponentBuilder;
import ru.renremex.gorodpay.dashboard.presentation.choosecardtype.ChooseCardTypeComponentBuilder;
import ru.renremex.gorodpay.dashboard.presentation.info.InfoComponentBuilder;
import ru.renremex.gorodpay.dashboard.presentation.transportcarddetails.TransportCardDetailsComponentBuilder;
import ru.renremex.gorodpay.features.help.presentation.answers.AnswersComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.favorites.main.FavoritesComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.main.MainMapComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails.MetroStationDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails.PlaceDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap.ChoosePointOnMapComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.main.RoutingComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints.ChangeRoutePointsComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.about.AboutComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.main.SettingsComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.phone.PhoneComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.region.RegionSettingsComponentBuilder;
import ru.renremex.gorodpay.features.promotions.presentation.PromotionsComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk.BuyQrCodeTicketNspkComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk.QrCodeTicketHistoryNspkComponentBuilder;
import ru.renremex.gorodpay.rates.presentation.success.PurchaseSuccessComponentBuilder;
import ru.renremex.gorodpay.ridedetails.presentation.details.RideDetailsComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.route.RouteComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.searchstation.SearchStationComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment.AwaitPaymentComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus.EcartaRefillStatusComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation.NfcInformationComponentBuilder;
import ru.renremex.gorodpay.webaction.presentation.WebActionComponentBuilder;

/*
 * Dagger modules that bind each component builder interface to the Builder
 * of its generated component.
 */
public final class GorodPayApp_HiltComponents {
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
