/*
 * Holds typed references to the views of the timetable_switch layout: a SwitchCompat and two
 * TextViews under a ConstraintLayout root. Callers either inflate the layout through an inflate
 * overload, which always ends in bind, or pass an already inflated view straight to bind. bind
 * looks up each child by id in a fixed order and fails at once if one is absent, so a built
 * instance always has all three views set.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.trainticket.R;

public final class TimetableSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchBackTicket;

  @NonNull
  public final TextView switchSubtitle;

  @NonNull
  public final TextView switchTitle;

  private TimetableSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchBackTicket, @NonNull TextView switchSubtitle,
      @NonNull TextView switchTitle) {
    this.rootView = rootView;
    this.switchBackTicket = switchBackTicket;
    this.switchSubtitle = switchSubtitle;
    this.switchTitle = switchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimetableSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimetableSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off even when attaching is asked for, so the parent still supplies
    // layout params while addView below does the adding; the method thus always returns the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.timetable_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimetableSwitchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view that was not found.
    int id;
    // Each lookup leaves the block early with id already set to the failing view, so one throw
    // path serves all three; e.g. if switch_subtitle is absent, id holds R.id.switch_subtitle and
    // the message names that resource.
    missingId: {
      id = R.id.switch_back_ticket;
      SwitchCompat switchBackTicket = ViewBindings.findChildViewById(rootView, id);
      if (switchBackTicket == null) {
        break missingId;
      }

      id = R.id.switch_subtitle;
      TextView switchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (switchSubtitle == null) {
        break missingId;
      }

      id = R.id.switch_title;
      TextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new TimetableSwitchBinding((ConstraintLayout) rootView, switchBackTicket,
          switchSubtitle, switchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
