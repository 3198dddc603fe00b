/*
 * Ties the views of the new-documents popup layout to typed fields. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing view to bind. Both paths end in
 * bind, which looks up four child views by id and throws if any is absent. The root must be a
 * ConstraintLayout, because bind casts it, and getRoot returns it.
 */
package ru.renremex.gorodpay.databinding;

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

import com.google.android.material.button.MaterialButton;

import ru.renremex.gorodpay.R;

public final class FragmentNewDocumentsPopupScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newDocumentsPopupBackground;

  @NonNull
  public final MaterialButton newDocumentsPopupButton;

  @NonNull
  public final TextView newDocumentsPopupSubtitle;

  @NonNull
  public final TextView newDocumentsPopupTitle;

  private FragmentNewDocumentsPopupScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newDocumentsPopupBackground,
      @NonNull MaterialButton newDocumentsPopupButton,
      @NonNull TextView newDocumentsPopupSubtitle, @NonNull TextView newDocumentsPopupTitle) {
    this.rootView = rootView;
    this.newDocumentsPopupBackground = newDocumentsPopupBackground;
    this.newDocumentsPopupButton = newDocumentsPopupButton;
    this.newDocumentsPopupSubtitle = newDocumentsPopupSubtitle;
    this.newDocumentsPopupTitle = newDocumentsPopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDocumentsPopupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDocumentsPopupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the root can be attached below and still be returned, rather
    // than the parent being returned.
    View root = inflater.inflate(R.layout.fragment_new_documents_popup_screen, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDocumentsPopupScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id names the
    // first view that was not found. Lookups run in the order background, button, subtitle, title.
    missingId: {
      id = R.id.new_documents_popup_background;
      ImageView newDocumentsPopupBackground = ViewBindings.findChildViewById(rootView, id);
      if (newDocumentsPopupBackground == null) {
        break missingId;
      }

      id = R.id.new_documents_popup_button;
      MaterialButton newDocumentsPopupButton = ViewBindings.findChildViewById(rootView, id);
      if (newDocumentsPopupButton == null) {
        break missingId;
      }

      id = R.id.new_documents_popup_subtitle;
      TextView newDocumentsPopupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (newDocumentsPopupSubtitle == null) {
        break missingId;
      }

      id = R.id.new_documents_popup_title;
      TextView newDocumentsPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (newDocumentsPopupTitle == null) {
        break missingId;
      }

      return new FragmentNewDocumentsPopupScreenBinding((ConstraintLayout) rootView,
          newDocumentsPopupBackground, newDocumentsPopupButton, newDocumentsPopupSubtitle,
          newDocumentsPopupTitle);
    }
    // Reached only when a view is missing. The id becomes a resource name of the form
    // package:id/new_documents_popup_title, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
