/*
 * Exposes the item_map_object layout as a MapObjectItemView root with an icon, a title, a
 * description and an actions button. Inflation and binding are split the same way as in the other
 * item bindings: inflating builds the view tree, and bind resolves the four children and fails
 * fast if any is absent. The resulting fields stay fixed for the life of the object, and getRoot
 * hands back the root with its concrete type.
 */
package ru.renremex.gorodpay.features.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.map.R;
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItemView;

public final class ItemMapObjectBinding implements ViewBinding {
  @NonNull
  private final MapObjectItemView rootView;

  @NonNull
  public final ImageView mapObjectActionsButton;

  @NonNull
  public final TextView mapObjectDescription;

  @NonNull
  public final ImageView mapObjectIcon;

  @NonNull
  public final TextView mapObjectTitle;

  private ItemMapObjectBinding(@NonNull MapObjectItemView rootView,
      @NonNull ImageView mapObjectActionsButton, @NonNull TextView mapObjectDescription,
      @NonNull ImageView mapObjectIcon, @NonNull TextView mapObjectTitle) {
    this.rootView = rootView;
    this.mapObjectActionsButton = mapObjectActionsButton;
    this.mapObjectDescription = mapObjectDescription;
    this.mapObjectIcon = mapObjectIcon;
    this.mapObjectTitle = mapObjectTitle;
  }

  @Override
  @NonNull
  public MapObjectItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated item itself rather
    // than the parent. That keeps bind's cast valid even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_map_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view whose tree contains the four ids, not only on one produced by inflate.
   * The checks go actions button, description, icon, title. If both the icon and the title are
   * missing, the error reports map_object_icon, because it is checked first.
   */
  @NonNull
  public static ItemMapObjectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.map_object_actions_button;
      ImageView mapObjectActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (mapObjectActionsButton == null) {
        break missingId;
      }

      id = R.id.map_object_description;
      TextView mapObjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (mapObjectDescription == null) {
        break missingId;
      }

      id = R.id.map_object_icon;
      ImageView mapObjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapObjectIcon == null) {
        break missingId;
      }

      id = R.id.map_object_title;
      TextView mapObjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapObjectTitle == null) {
        break missingId;
      }

      // The cast happens only after all children are found, so a missing child is reported before
      // a wrong root type would be.
      return new ItemMapObjectBinding((MapObjectItemView) rootView, mapObjectActionsButton,
          mapObjectDescription, mapObjectIcon, mapObjectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
