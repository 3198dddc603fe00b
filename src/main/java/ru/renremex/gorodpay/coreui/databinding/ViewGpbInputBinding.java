/*
 * Binds view_gpb_input, a LinearLayoutCompat holding a chips RecyclerView, a GpbInputLayout and a
 * TextInputEditText. inflate creates the layout and optionally attaches it. bind then finds the
 * three children by id. If any child is absent, it throws with the first missing id's resource
 * name.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.renremex.gorodpay.coreui.R;
import ru.renremex.gorodpay.coreui.view.input.GpbInputLayout;

public final class ViewGpbInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView chipsRecyclerView;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final GpbInputLayout textInputLayout;

  private ViewGpbInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView chipsRecyclerView, @NonNull TextInputEditText textInputEditText,
      @NonNull GpbInputLayout textInputLayout) {
    this.rootView = rootView;
    this.chipsRecyclerView = chipsRecyclerView;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGpbInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGpbInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params without attaching; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gpb_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGpbInputBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so after a break it names the view that is missing. For
    // example, if the recycler view is found but the edit text is not, the message names
    // textInputEditText.
    missingId: {
      id = R.id.chipsRecyclerView;
      RecyclerView chipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chipsRecyclerView == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      GpbInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a missing child is reported before
      // a wrong root type could raise ClassCastException.
      return new ViewGpbInputBinding((LinearLayoutCompat) rootView, chipsRecyclerView,
          textInputEditText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
