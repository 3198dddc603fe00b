/*
 * Binds a four-box code entry layout, R.layout.view_otp_entry, to typed fields: four OtpEditText
 * inputs and four TextInputLayout wrappers, numbered 1 to 4. inflate parses the layout, and bind
 * looks up all eight ids before calling the private constructor, so an instance always holds every
 * box. A missing id aborts binding with a NullPointerException that names it.
 */
package ru.renremex.gorodpay.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.renremex.gorodpay.authorization.R;
import ru.renremex.gorodpay.authorization.presentation.view.otpView.OtpEditText;

public final class ViewOtpEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The inputs and the layouts are separate fields paired only by the number in their names;
   * nothing in this class links input1 to inputLayout1.
   */
  @NonNull
  public final OtpEditText input1;

  @NonNull
  public final OtpEditText input2;

  @NonNull
  public final OtpEditText input3;

  @NonNull
  public final OtpEditText input4;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final TextInputLayout inputLayout4;

  /**
   * Private; bind is the only caller, and only after all eight views are found.
   */
  private ViewOtpEntryBinding(@NonNull LinearLayout rootView, @NonNull OtpEditText input1,
      @NonNull OtpEditText input2, @NonNull OtpEditText input3, @NonNull OtpEditText input4,
      @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2,
      @NonNull TextInputLayout inputLayout3, @NonNull TextInputLayout inputLayout4) {
    this.rootView = rootView;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtpEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated unattached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtpEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the addView below attaches the root and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_otp_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtpEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All four inputs are looked up before any layout, so if input3 and inputLayout1 were both
    // missing, the message would name input3.
    missingId: {
      id = R.id.input1;
      OtpEditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input2;
      OtpEditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.input3;
      OtpEditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.input4;
      OtpEditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      // These ids are camelCase in R.id, matching the layout; renaming one in the layout breaks
      // this lookup until the reference here is renamed too.
      id = R.id.inputLayout1;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.inputLayout2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = R.id.inputLayout3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = R.id.inputLayout4;
      TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout's root element
      // to be a LinearLayout.
      return new ViewOtpEntryBinding((LinearLayout) rootView, input1, input2, input3, input4,
          inputLayout1, inputLayout2, inputLayout3, inputLayout4);
    }
    // The exception names the first missing id by its full resource name, for example one ending
    // in :id/inputLayout1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
