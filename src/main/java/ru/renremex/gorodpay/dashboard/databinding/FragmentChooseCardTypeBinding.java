/*
 * Binds the card-type chooser layout, rooted at a FrameLayout, to a content group, a list, a
 * toolbar and a circular loading indicator. inflate creates the root and passes it to bind. bind
 * must find all four children before building the binding, and otherwise throws, naming the first
 * one it could not find.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.renremex.gorodpay.dashboard.R;

public final class FragmentChooseCardTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout addCardContentGroup;

  @NonNull
  public final CircularProgressIndicator addCardLoading;

  @NonNull
  public final RecyclerView addCardRecycler;

  @NonNull
  public final MaterialToolbar addCardToolbar;

  private FragmentChooseCardTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addCardContentGroup,
      @NonNull CircularProgressIndicator addCardLoading, @NonNull RecyclerView addCardRecycler,
      @NonNull MaterialToolbar addCardToolbar) {
    this.rootView = rootView;
    this.addCardContentGroup = addCardContentGroup;
    this.addCardLoading = addCardLoading;
    this.addCardRecycler = addCardRecycler;
    this.addCardToolbar = addCardToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, and its XML layout_* attributes are not
    // resolved until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent. The explicit
    // addView then attaches it when asked, and bind always works on the root.
    View root = inflater.inflate(R.layout.fragment_choose_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCardTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id in `id`.
    int id;
    missingId: {
      // Checked in declaration order. If add_card_content_group exists but add_card_loading does
      // not, the break leaves id at R.id.add_card_loading.
      id = R.id.add_card_content_group;
      ConstraintLayout addCardContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (addCardContentGroup == null) {
        break missingId;
      }

      id = R.id.add_card_loading;
      CircularProgressIndicator addCardLoading = ViewBindings.findChildViewById(rootView, id);
      if (addCardLoading == null) {
        break missingId;
      }

      id = R.id.add_card_recycler;
      RecyclerView addCardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addCardRecycler == null) {
        break missingId;
      }

      id = R.id.add_card_toolbar;
      MaterialToolbar addCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addCardToolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout; bind given any other root type fails at this cast rather
      // than at a lookup.
      return new FragmentChooseCardTypeBinding((FrameLayout) rootView, addCardContentGroup,
          addCardLoading, addCardRecycler, addCardToolbar);
    }
    // Reached only through a break. The message names the full resource entry of the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
