/*
 * Declares the Dagger subcomponents for many feature screens as static nested types inside one
 * holder class. Each nested abstract class carries @Subcomponent with its own module list, and
 * Dagger's annotation processor generates the concrete implementation. The class implements Hilt's
 * GeneratedComponent marker, a feature's component interface and that feature's entry point
 * interface, so every abstract method it inherits becomes a provision or injection method that
 * Dagger must satisfy from the listed modules and the parent graph. Each nested Builder, marked
 * @Subcomponent.Builder, inherits its setter and build methods from the feature's builder
 * interface, which is how callers obtain an instance.
 */
package ru.renremex.gorodpay;
import dagger.Subcomponent;
import dagger.hilt.internal.GeneratedComponent;
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesComponent;
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.HiltWrapper_EnteringCardRequisitesDIModule;
import ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites.EnteringCardRequisitesComponentBuilder;
import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountComponent;
import ru.renremex.gorodpay.authorization.domain.checkaccount.HiltWrapper_CheckAccountDIModule;
import ru.renremex.gorodpay.authorization.domain.entercode.EnterCodeComponent;
import ru.renremex.gorodpay.authorization.domain.entercode.HiltWrapper_EnterCodeDIModule;
import ru.renremex.gorodpay.authorization.domain.login.HiltWrapper_LoginDIModule;
import ru.renremex.gorodpay.authorization.domain.login.LoginComponent;
import ru.renremex.gorodpay.authorization.domain.registration.HiltWrapper_RegistrationDIModule;
import ru.renremex.gorodpay.authorization.domain.registration.RegistrationComponent;
import ru.renremex.gorodpay.authorization.presentation.checkaccount.CheckAccountComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.entercode.EnterCodeComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.login.LoginComponentBuilder;
import ru.renremex.gorodpay.authorization.presentation.registration.RegistrationComponentBuilder;
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetComponent;
import ru.renremex.gorodpay.banklistbottomsheet.domain.HiltWrapper_BankListBottomSheetDIModule;
import ru.renremex.gorodpay.banklistbottomsheet.presentation.BankListBottomSheetComponentBuilder;
import ru.renremex.gorodpay.cards.domain.localcards.HiltWrapper_RegisterLocalCardByNumberDIModule;
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberComponent;
import ru.renremex.gorodpay.cards.presentation.localcards.HiltWrapper_FeatureEntryPoint;
import ru.renremex.gorodpay.cards.presentation.localcards.RegisterLocalCardByNumberComponentBuilder;
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.DateTimeBottomSheetComponent;
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.HiltWrapper_DateTimeBottomSheetDIModule;
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.HiltWrapper_DateTimeBottomSheetDIModule_DateTimeBottomSheetExecutorsBindingsModule;
import ru.renremex.gorodpay.common.domain.support.HiltWrapper_SupportsDIModule;
import ru.renremex.gorodpay.common.domain.support.SupportComponent;
import ru.renremex.gorodpay.common.presentation.datetimebottomsheet.DateTimeBottomSheetComponentBuilder;
import ru.renremex.gorodpay.common.presentation.support.SupportComponentBuilder;
import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.ChangingCardsOrderComponent;
import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.HiltWrapper_ChangingCardsOrderDIModule;
import ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.ChangingCardsOrderComponentBuilder;
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.AddFavoriteOnMapComponent;
import ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap.HiltWrapper_AddFavoriteOnMapDIModule;
import ru.renremex.gorodpay.features.map.domain.favorites.transport.FavoriteTransportComponent;
import ru.renremex.gorodpay.features.map.domain.favorites.transport.HiltWrapper_FavoriteTransportDIModule;
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails.HiltWrapper_RouteDetailsDIModule;
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails.RouteDetailsComponent;
import ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap.AddFavoriteOnMapComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.favorites.transport.FavoriteTransportComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.RouteDetailsComponentBuilder;
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityComponent;
import ru.renremex.gorodpay.features.profile.domain.entersecurity.HiltWrapper_EnterSecurityDIModule;
import ru.renremex.gorodpay.features.profile.domain.personality.HiltWrapper_PersonalityDIModule;
import ru.renremex.gorodpay.features.profile.domain.personality.PersonalityComponent;
import ru.renremex.gorodpay.features.profile.presentation.entersecurity.EnterSecurityComponentBuilder;
import ru.renremex.gorodpay.features.profile.presentation.personality.PersonalityComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.domain.enteringcode.EnteringCodeComponent;
import ru.renremex.gorodpay.qrcodeticket.domain.enteringcode.HiltWrapper_EnteringCodeDIModule;
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.HiltWrapper_QrCodeTicketDetailsDIModule;
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsComponent;
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.HiltWrapper_QrCodeTicketHistoryDIModule;
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryComponent;
import ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode.EnteringCodeComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.QrCodeTicketDetailsComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory.QrCodeTicketHistoryComponentBuilder;
import ru.renremex.gorodpay.rates.domain.confirmpurchase.ConfirmPurchaseComponent;
import ru.renremex.gorodpay.rates.domain.confirmpurchase.HiltWrapper_ConfirmPurchaseDIModule;
import ru.renremex.gorodpay.rates.presentation.confirmpurchase.ConfirmPurchaseComponentBuilder;
import ru.renremex.gorodpay.receipt.domain.savedialog.HiltWrapper_ReceiptSaveDialogDIModule;
import ru.renremex.gorodpay.receipt.domain.savedialog.HiltWrapper_ReceiptSaveDialogDIModule_ReceiptSaveDialogExecutorsBindingsModule;
import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogComponent;
import ru.renremex.gorodpay.receipt.presentation.savedialog.ReceiptSaveDialogComponentBuilder;
import ru.renremex.gorodpay.solvencycheck.domain.HiltWrapper_SolvencyCheckDIModule;
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckComponent;
import ru.renremex.gorodpay.solvencycheck.presentation.SolvencyCheckComponentBuilder;
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteComponent;
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.HiltWrapper_AddFavoriteRouteDIModule;
import ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute.AddFavoriteRouteComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.domain.HiltWrapper_TransportCardReplenishDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishComponent;
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetComponent;
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.HiltWrapper_ChoosingEcartaFlowTypeBottomSheetDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishComponent;
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.HiltWrapper_ConfirmReplenishDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishComponent;
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.HiltWrapper_EcartaReplenishDIModule;
import ru.renremex.gorodpay.transportcardreplenish.presentation.TransportCardReplenishComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish.ConfirmReplenishComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.EcartaReplenishComponentBuilder;

/**
 * Hilt subcomponent declarations, each pairing a feature component with its
 * feature entry point and builder.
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
}
