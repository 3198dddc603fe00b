/*
 * Gives typed access to the four children of item_info_view under an InfoItemView root: an action
 * GpbButton, a LinearLayout named as a bullet list container, and description and title text
 * views. inflate builds the hierarchy and passes it to bind, and bind can also be called directly
 * on a view already inflated from this layout. Each field is assigned once in the private
 * constructor and is never null, because bind throws before construction if any child is absent.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.InfoItemView;

public final class ItemInfoViewBinding implements ViewBinding {
  @NonNull
  private final InfoItemView rootView;

  @NonNull
  public final GpbButton actionButton;

  @NonNull
  public final LinearLayout bulletListContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemInfoViewBinding(@NonNull InfoItemView rootView, @NonNull GpbButton actionButton,
      @NonNull LinearLayout bulletListContainer, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bulletListContainer = bulletListContainer;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public InfoItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only as a source of layout params. The view joins the parent through
    // addView when attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order action_button, bullet_list_container, description, title. When
      // several are missing only the first is reported, so a layout lacking both description and
      // title yields a message for description.
      id = R.id.action_button;
      GpbButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bullet_list_container;
      LinearLayout bulletListContainer = ViewBindings.findChildViewById(rootView, id);
      if (bulletListContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemInfoViewBinding((InfoItemView) rootView, actionButton, bulletListContainer,
          description, title);
    }
    // Reached only by a break, and id is set before every lookup, so it always holds the ID whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
