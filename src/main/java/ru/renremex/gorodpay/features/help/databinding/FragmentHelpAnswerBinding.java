/*
 * View binding for the fragment_help_answer layout. It either inflates that layout or accepts an
 * existing view tree, finds the answer text, the title and the toolbar by id, and keeps them as
 * typed fields. Both inflate overloads end in bind. That is the one place that checks every
 * required child exists, and if one is absent it fails with that child's resource name.
 */
package ru.renremex.gorodpay.features.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.features.help.R;

public final class FragmentHelpAnswerBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpAnswersText;

  @NonNull
  public final TextView helpAnswersTitle;

  @NonNull
  public final MaterialToolbar helpAnswersToolbar;

  private FragmentHelpAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView helpAnswersText, @NonNull TextView helpAnswersTitle,
      @NonNull MaterialToolbar helpAnswersToolbar) {
    this.rootView = rootView;
    this.helpAnswersText = helpAnswersText;
    this.helpAnswersTitle = helpAnswersTitle;
    this.helpAnswersToolbar = helpAnswersToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so that addView below decides attaching, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_help_answer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpAnswerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor call.
    missingId: {
      id = R.id.help_answers_text;
      TextView helpAnswersText = ViewBindings.findChildViewById(rootView, id);
      if (helpAnswersText == null) {
        break missingId;
      }

      id = R.id.help_answers_title;
      TextView helpAnswersTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpAnswersTitle == null) {
        break missingId;
      }

      id = R.id.help_answers_toolbar;
      MaterialToolbar helpAnswersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpAnswersToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, so bind on a root of another type
      // throws ClassCastException.
      return new FragmentHelpAnswerBinding((LinearLayout) rootView, helpAnswersText,
          helpAnswersTitle, helpAnswersToolbar);
    }
    // getResourceName turns the int id into its package:type/name form. For example, an absent
    // title yields a message naming help_answers_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
