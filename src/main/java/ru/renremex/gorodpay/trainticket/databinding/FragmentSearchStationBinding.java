/*
 * Binds the station search screen's layout to typed fields for its text input, cancel button,
 * header text, progress indicator, empty state and results list. Either inflate overload builds
 * the view tree and passes it to bind. bind resolves all seven children by id before the private
 * constructor stores them, and it throws if any one is missing. Callers therefore never get a
 * binding that is only partly filled.
 */
package ru.renremex.gorodpay.trainticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.recycler.VFEPaddingRecyclerView;
import ru.renremex.gorodpay.trainticket.R;

public final class FragmentSearchStationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout; bind's cast requires the
   * layout root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextButton;

  @NonNull
  public final EmptyErrorStateView searchEmpty;

  @NonNull
  public final TextView searchHeaders;

  @NonNull
  public final CircularProgressIndicator searchProgress;

  @NonNull
  public final VFEPaddingRecyclerView searchRecycler;

  /**
   * The edit text and its enclosing text field layout are found separately from the root, so each
   * id must be present on its own.
   */
  @NonNull
  public final TextInputEditText searchStationText;

  @NonNull
  public final TextInputLayout searchStationTextfieldLayout;

  private FragmentSearchStationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextButton, @NonNull EmptyErrorStateView searchEmpty,
      @NonNull TextView searchHeaders, @NonNull CircularProgressIndicator searchProgress,
      @NonNull VFEPaddingRecyclerView searchRecycler, @NonNull TextInputEditText searchStationText,
      @NonNull TextInputLayout searchStationTextfieldLayout) {
    this.rootView = rootView;
    this.cancelTextButton = cancelTextButton;
    this.searchEmpty = searchEmpty;
    this.searchHeaders = searchHeaders;
    this.searchProgress = searchProgress;
    this.searchRecycler = searchRecycler;
    this.searchStationText = searchStationText;
    this.searchStationTextfieldLayout = searchStationTextfieldLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving LayoutParams to whoever adds the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent; that is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_search_station, parent, false);
    // Adding the view manually requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchStationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order and the first failure ends the block. For example, a missing
      // search_headers is reported even when search_recycler is also missing.
      id = R.id.cancel_text_button;
      TextView cancelTextButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextButton == null) {
        break missingId;
      }

      id = R.id.search_empty;
      EmptyErrorStateView searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.search_headers;
      TextView searchHeaders = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaders == null) {
        break missingId;
      }

      id = R.id.search_progress;
      CircularProgressIndicator searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      VFEPaddingRecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.search_station_text;
      TextInputEditText searchStationText = ViewBindings.findChildViewById(rootView, id);
      if (searchStationText == null) {
        break missingId;
      }

      id = R.id.search_station_textfield_layout;
      TextInputLayout searchStationTextfieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchStationTextfieldLayout == null) {
        break missingId;
      }

      // Only reached once all seven views are non-null, which the constructor's NonNull parameters
      // rely on.
      return new FragmentSearchStationBinding((LinearLayout) rootView, cancelTextButton,
          searchEmpty, searchHeaders, searchProgress, searchRecycler, searchStationText,
          searchStationTextfieldLayout);
    }
    // The id still holds the value from the failed lookup, because a break leaves the block before
    // the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
