/*
 * Binds the info layout, a constraint layout root holding a recycler and a toolbar, to typed
 * fields. The inflate overloads inflate the layout and delegate to bind, which looks up both
 * required children by id and throws naming the first one that is missing.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.dashboard.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardInfoRecycler;

  @NonNull
  public final MaterialToolbar cardInfoToolbar;

  private FragmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardInfoRecycler, @NonNull MaterialToolbar cardInfoToolbar) {
    this.rootView = rootView;
    this.cardInfoRecycler = cardInfoRecycler;
    this.cardInfoToolbar = cardInfoToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never attaches there; attaching, if
    // requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports whichever of the two ids was not found.
    int id;
    missingId: {
      id = R.id.card_info_recycler;
      RecyclerView cardInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoRecycler == null) {
        break missingId;
      }

      id = R.id.card_info_toolbar;
      MaterialToolbar cardInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentInfoBinding((ConstraintLayout) rootView, cardInfoRecycler,
          cardInfoToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
