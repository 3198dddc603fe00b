/*
 * Declares the Dagger subcomponents for the app's screens and bottom sheets, with one nested
 * abstract class per feature. Each class combines three things: the feature's own component
 * interface, the Hilt entry-point interface from that feature's presentation package, and the
 * modules listed in its @Subcomponent annotation. Those modules supply the bindings the feature
 * needs on top of whatever its parent component provides. Each class's nested Builder extends the
 * feature's builder interface, so the builder that Dagger implements produces this class. Dagger
 * checks every graph at compile time: a dependency that no listed module or ancestor binds stops
 * the build instead of failing at run time.
 */
package ru.renremex.gorodpay;
import dagger.Subcomponent;
import dagger.hilt.internal.GeneratedComponent;
import ru.renremex.gorodpay.authorization.domain.changepassword.ChangePasswordComponent;
import ru.renremex.gorodpay.authorization.domain.changepassword.HiltWrapper_ChangePasswordDIModule;
import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeComponent;
import ru.renremex.gorodpay.authorization.domain.createpincode.HiltWrapper_CreatePinCodeDIModule;
import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeComponent;
import ru.renremex.gorodpay.authorization.domain.enterpincode.HiltWrapper_EnterPinCodeDIModule;
import ru.renremex.gorodpay.authorization.presentation.changepassword.ChangePasswordComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.createpincode.CreatePinCodeComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.enterpincode.EnterPinCodeComponentBuilder;
import ru.renremex.gorodpay.cards.presentation.localcards.HiltWrapper_FeatureEntryPoint;
import ru.renremex.gorodpay.common.domain.advertisementpopupscreen.AdvertisementPopupScreenComponent;
import ru.renremex.gorodpay.common.domain.advertisementpopupscreen.HiltWrapper_AdvertisementPopupScreenDIModule;
import ru.renremex.gorodpay.common.domain.advertisementpopupscreen.HiltWrapper_AdvertisementPopupScreenDIModule_AdvertisementPopupExecutorsBindingsModule;
import ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet.GpbConfirmBottomSheetComponent;
import ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet.HiltWrapper_GpbConfirmBottomSheetDIModule;
import ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet.HiltWrapper_GpbConfirmBottomSheetDIModule_GpbConfirmExecutorsBindingsModule;
import ru.renremex.gorodpay.common.domain.singlechoicebottomsheet.HiltWrapper_SingleChoiceBottomSheetDIModule;
import ru.renremex.gorodpay.common.domain.singlechoicebottomsheet.HiltWrapper_SingleChoiceBottomSheetDIModule_SingleChoiceExecutorsBindingsModule;
import ru.renremex.gorodpay.common.domain.singlechoicebottomsheet.SingleChoiceBottomSheetComponent;
import ru.renremex.gorodpay.common.presentation.advertisementpopupscreen.AdvertisementPopupScreenComponentBuilder;
import ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet.GpbConfirmBottomSheetComponentBuilder;
import ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet.SingleChoiceBottomSheetComponentBuilder;
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeComponent;
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.HiltWrapper_ChooseCardTypeDIModule;
import ru.renremex.gorodpay.dashboard.presentation.choosecardtype.ChooseCardTypeComponentBuilder;
import ru.renremex.gorodpay.features.home.domain.HiltWrapper_HomeDIModule;
import ru.renremex.gorodpay.features.home.domain.HomeComponent;
import ru.renremex.gorodpay.features.home.presentation.HomeComponentBuilder;
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionComponent;
import ru.renremex.gorodpay.features.map.domain.chooseregion.HiltWrapper_ChooseRegionDIModule;
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameComponent;
import ru.renremex.gorodpay.features.map.domain.favorites.rename.HiltWrapper_FavoriteRenameDIModule;
import ru.renremex.gorodpay.features.map.domain.routing.main.HiltWrapper_RoutingDIModule;
import ru.renremex.gorodpay.features.map.domain.routing.main.RoutingComponent;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.HiltWrapper_RoutingCarDIModule;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints.ChangeRoutePointsComponent;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.HiltWrapper_RoutingPedestrianDetailsDIModule;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsComponent;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.HiltWrapper_RoutingPublicTransportDetailsDIModule;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsComponent;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.HiltWrapper_RoutingMapDetailsDIModule;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsComponent;
import ru.renremex.gorodpay.features.map.presentation.chooseregion.ChooseRegionComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.favorites.rename.FavoriteRenameComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.main.RoutingComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints.ChangeRoutePointsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails.RoutingMapDetailsComponentBuilder;
import ru.renremex.gorodpay.features.onboarding.domain.HiltWrapper_OnboardingDIModule;
import ru.renremex.gorodpay.features.onboarding.domain.OnboardingComponent;
import ru.renremex.gorodpay.features.onboarding.presentation.OnboardingComponentBuilder;
import ru.renremex.gorodpay.notifications.domain.HiltWrapper_NotificationsDIModule;
import ru.renremex.gorodpay.notifications.domain.NotificationsComponent;
import ru.renremex.gorodpay.notifications.presentation.NotificationsComponentBuilder;
import ru.renremex.gorodpay.paymentcards.domain.HiltWrapper_PaymentMethodsDIModule;
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsComponent;
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.HiltWrapper_PaymentMethodsBottomSheetDIModule;
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetComponent;
import ru.renremex.gorodpay.paymentcards.presentation.PaymentMethodsComponentBuilder;
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetComponentBuilder;
import ru.renremex.gorodpay.rates.domain.ticket.HiltWrapper_TicketDetailsDIModule;
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsComponent;
import ru.renremex.gorodpay.rates.presentation.ticket.TicketDetailsComponentBuilder;
import ru.renremex.gorodpay.ridedetails.domain.details.HiltWrapper_RideDetailsDIModule;
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsComponent;
import ru.renremex.gorodpay.ridedetails.presentation.details.RideDetailsComponentBuilder;
import ru.renremex.gorodpay.stoplist.domain.HiltWrapper_StopListDIModule;
import ru.renremex.gorodpay.stoplist.domain.StopListComponent;
import ru.renremex.gorodpay.stoplist.presentation.StopListComponentBuilder;
import ru.renremex.gorodpay.trainticket.domain.buyticket.BuyTicketComponent;
import ru.renremex.gorodpay.trainticket.domain.buyticket.HiltWrapper_BuyTicketDIModule;
import ru.renremex.gorodpay.trainticket.domain.tickets.HiltWrapper_TicketsDIModule;
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsComponent;
import ru.renremex.gorodpay.trainticket.presentation.buyticket.BuyTicketComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.tickets.TicketsComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet.HiltWrapper_TroikaTariffsBottomSheetDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet.TroikaTariffsBottomSheetComponent;
import ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet.TroikaTariffsBottomSheetComponentBuilder;
import ru.renremex.gorodpay.webaction.domain.HiltWrapper_WebActionDIModule;
import ru.renremex.gorodpay.webaction.domain.WebActionComponent;
import ru.renremex.gorodpay.webaction.presentation.WebActionComponentBuilder;

/**
 * Serves only as a namespace for the nested subcomponents; it has no members of its own and is
 * final, so nothing extends it. The nested classes are siblings here, and their order has no
 * effect. Which parent each one hangs under, and so which bindings it inherits, is set wherever
 * that subcomponent is declared as a child, not by its position in this class.
 */
public final class GorodPayApp_HiltComponents {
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
}
