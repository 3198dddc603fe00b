/*
 * Declares the Dagger subcomponents that give each screen, bottom sheet and flow its dependencies,
 * plus one Hilt component for views created inside fragments. Each nested class joins one feature
 * module with two interfaces: a component contract from a domain package and an entry point from
 * the matching presentation package. A single object that Dagger builds can therefore be used
 * through either interface. Each nested Builder declares nothing itself and takes its setters and
 * build method from a feature builder interface. A caller gets the builder from a parent
 * component, supplies what that interface asks for, then builds; the result sees the parent's
 * bindings as well as its own module's.
 */
package ru.renremex.gorodpay;
import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeComponent;
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.HiltWrapper_ChoosingAddCardTypeDIModule;
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.HiltWrapper_NfcReaderDIModule;
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.NfcReaderComponent;
import ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.ChoosingAddCardTypeComponentBuilder;
import ru.renremex.gorodpay.addtransportcard.presentation.nfcreader.NfcReaderComponentBuilder;
import ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog.HiltWrapper_PasswordRecoveryBottomSheetDialogDIModule;
import ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog.PasswordRecoveryBottomSheetDialogComponent;
import ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog.PasswordRecoveryBottomSheetDialogComponentBuilder;
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenComponent;
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.HiltWrapper_CardsActionsScreenDIModule;
import ru.renremex.gorodpay.cards.presentation.cardsactionscreen.CardsActionsScreenComponentBuilder;
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.HiltWrapper_MultipleChoiceBottomSheetDIModule;
import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetComponent;
import ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet.MultipleChoiceBottomSheetComponentBuilder;
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardDetailsComponent;
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.HiltWrapper_BankCardDetailsDIModule;
import ru.renremex.gorodpay.dashboard.domain.main.DashboardComponent;
import ru.renremex.gorodpay.dashboard.domain.main.HiltWrapper_DashboardDIModule;
import ru.renremex.gorodpay.dashboard.presentation.bankcarddetails.BankCardDetailsComponentBuilder;
import ru.renremex.gorodpay.dashboard.presentation.main.DashboardComponentBuilder;
import ru.renremex.gorodpay.domain.newdocumentspopupscreen.HiltWrapper_NewDocumentsPopupScreenDIModule;
import ru.renremex.gorodpay.domain.newdocumentspopupscreen.NewDocumentsPopupScreenComponent;
import ru.renremex.gorodpay.features.help.domain.main.HelpComponent;
import ru.renremex.gorodpay.features.help.domain.main.HiltWrapper_HelpDIModule;
import ru.renremex.gorodpay.features.help.domain.questions.HiltWrapper_QuestionsDIModule;
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsComponent;
import ru.renremex.gorodpay.features.help.presentation.main.HelpComponentBuilder;
import ru.renremex.gorodpay.features.help.presentation.questions.QuestionsComponentBuilder;
import ru.renremex.gorodpay.features.map.domain.favorites.places.FavoritePlacesComponent;
import ru.renremex.gorodpay.features.map.domain.favorites.places.HiltWrapper_FavoritePlacesDIModule;
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.HiltWrapper_StationDetailsDIModule;
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsComponent;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.HiltWrapper_RoutingCarDIModule;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsComponent;
import ru.renremex.gorodpay.features.map.domain.search.HiltWrapper_SearchDIModule;
import ru.renremex.gorodpay.features.map.domain.search.SearchComponent;
import ru.renremex.gorodpay.features.map.presentation.favorites.places.FavoritePlacesComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails.StationDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails.RoutingCarDetailsComponentBuilder;
import ru.renremex.gorodpay.features.map.presentation.search.SearchComponentBuilder;
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailComponent;
import ru.renremex.gorodpay.features.profile.domain.email.HiltWrapper_EditEmailDIModule;
import ru.renremex.gorodpay.features.profile.presentation.email.EditEmailComponentBuilder;
import ru.renremex.gorodpay.presentation.newdocumentspopupscreen.NewDocumentsPopupScreenComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketComponent;
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.HiltWrapper_BuyQrCodeTicketDIModule;
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.HiltWrapper_ScanningQrCodeDIModule;
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeComponent;
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.BuyQrCodeTicketComponentBuilder;
import ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode.ScanningQrCodeComponentBuilder;
import ru.renremex.gorodpay.rates.domain.main.HiltWrapper_RatesDIModule;
import ru.renremex.gorodpay.rates.domain.main.RatesComponent;
import ru.renremex.gorodpay.rates.domain.ticket.HiltWrapper_TicketDetailsDIModule;
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsComponent;
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.HiltWrapper_TicketDetailsBottomSheetDIModule;
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetComponent;
import ru.renremex.gorodpay.rates.presentation.main.RatesComponentBuilder;
import ru.renremex.gorodpay.rates.presentation.ticket.TicketDetailsComponentBuilder;
import ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.TicketDetailsBottomSheetComponentBuilder;
import ru.renremex.gorodpay.receipt.domain.HiltWrapper_ReceiptDIModule;
import ru.renremex.gorodpay.receipt.domain.ReceiptComponent;
import ru.renremex.gorodpay.receipt.presentation.ReceiptComponentBuilder;
import ru.renremex.gorodpay.stories.domain.HiltWrapper_StoriesDIModule;
import ru.renremex.gorodpay.stories.domain.StoriesComponent;
import ru.renremex.gorodpay.stories.presentation.StoriesComponentBuilder;
import ru.renremex.gorodpay.trainticket.domain.main.HiltWrapper_TrainTicketDIModule;
import ru.renremex.gorodpay.trainticket.domain.main.TrainTicketComponent;
import ru.renremex.gorodpay.trainticket.domain.timetable.HiltWrapper_TimeTableDIModule;
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableComponent;
import ru.renremex.gorodpay.trainticket.presentation.main.TrainTicketComponentBuilder;
import ru.renremex.gorodpay.trainticket.presentation.timetable.TimeTableComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderComponent;
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.HiltWrapper_EcartaNfcReaderDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishComponent;
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.HiltWrapper_ExtendedReplenishDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.HiltWrapper_NfcWriterDIModule;
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.NfcWriterComponent;
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader.EcartaNfcReaderComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.ExtendedReplenishComponentBuilder;
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter.NfcWriterComponentBuilder;

/**
 * Holds only nested types and has no fields or methods of its own. Dagger ignores the order of the
 * nested subcomponents, so entries can be added or reordered without changing behaviour.
 */
public final class GorodPayApp_HiltComponents {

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
}
