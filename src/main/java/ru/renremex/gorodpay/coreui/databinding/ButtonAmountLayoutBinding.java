/*
 * View binding for the button_amount_layout layout, whose root is itself a TextView and is also
 * exposed as suggest. inflate() builds the view and hands it to bind(), which only null-checks and
 * wraps it.
 */
package ru.renremex.gorodpay.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.renremex.gorodpay.coreui.R;

public final class ButtonAmountLayoutBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView suggest;

  private ButtonAmountLayoutBinding(TextView rootView, TextView suggest) {
    this.rootView = rootView;
    this.suggest = suggest;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ButtonAmountLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonAmountLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag returns the inflated root rather than the parent, and attaching is done by
    // the explicit addView; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.button_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonAmountLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and suggest are the same view, so no child lookup is needed.
    TextView suggest = (TextView) rootView;

    return new ButtonAmountLayoutBinding((TextView) rootView, suggest);
  }
}
