/*
 * Binds the transport info strip: four icon-and-label pairs for bus, metro, tram and trolley under
 * a ConstraintLayout root. inflate creates transport_info_layout, and bind looks up the eight
 * children pair by pair, icon before its label. The holder is built only if every child is
 * present. The fields are final and set once in the constructor, so callers set icons and texts
 * through the same references for the binding's whole life.
 */
package ru.renremex.gorodpay.transportcardreplenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.transportcardreplenish.R;

public final class TransportInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each icon field has a matching Text field, and bind looks up each pair together, so a new
   * transport type needs a field, a constructor argument and a lookup side by side.
   */
  @NonNull
  public final ImageView icBus;

  @NonNull
  public final TextView icBusText;

  @NonNull
  public final ImageView icMetro;

  @NonNull
  public final TextView icMetroText;

  @NonNull
  public final ImageView icTram;

  @NonNull
  public final TextView icTramText;

  @NonNull
  public final ImageView icTrolley;

  @NonNull
  public final TextView icTrolleyText;

  private TransportInfoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icBus,
      @NonNull TextView icBusText, @NonNull ImageView icMetro, @NonNull TextView icMetroText,
      @NonNull ImageView icTram, @NonNull TextView icTramText, @NonNull ImageView icTrolley,
      @NonNull TextView icTrolleyText) {
    this.rootView = rootView;
    this.icBus = icBus;
    this.icBusText = icBusText;
    this.icMetro = icMetro;
    this.icMetroText = icMetroText;
    this.icTram = icTram;
    this.icTramText = icTramText;
    this.icTrolley = icTrolley;
    this.icTrolleyText = icTrolleyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the explicit addView runs only when
    // attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.transport_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, so once one fails no later id
    // is searched.
    missingId: {
      id = R.id.ic_bus;
      ImageView icBus = ViewBindings.findChildViewById(rootView, id);
      if (icBus == null) {
        break missingId;
      }

      id = R.id.ic_bus_text;
      TextView icBusText = ViewBindings.findChildViewById(rootView, id);
      if (icBusText == null) {
        break missingId;
      }

      id = R.id.ic_metro;
      ImageView icMetro = ViewBindings.findChildViewById(rootView, id);
      if (icMetro == null) {
        break missingId;
      }

      id = R.id.ic_metro_text;
      TextView icMetroText = ViewBindings.findChildViewById(rootView, id);
      if (icMetroText == null) {
        break missingId;
      }

      id = R.id.ic_tram;
      ImageView icTram = ViewBindings.findChildViewById(rootView, id);
      if (icTram == null) {
        break missingId;
      }

      id = R.id.ic_tram_text;
      TextView icTramText = ViewBindings.findChildViewById(rootView, id);
      if (icTramText == null) {
        break missingId;
      }

      id = R.id.ic_trolley;
      ImageView icTrolley = ViewBindings.findChildViewById(rootView, id);
      if (icTrolley == null) {
        break missingId;
      }

      id = R.id.ic_trolley_text;
      TextView icTrolleyText = ViewBindings.findChildViewById(rootView, id);
      if (icTrolleyText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new TransportInfoLayoutBinding((ConstraintLayout) rootView, icBus, icBusText, icMetro,
          icMetroText, icTram, icTramText, icTrolley, icTrolleyText);
    }
    // Example: if ic_tram_text is missing, the bus and metro pairs and ic_tram succeed, id becomes
    // R.id.ic_tram_text, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
