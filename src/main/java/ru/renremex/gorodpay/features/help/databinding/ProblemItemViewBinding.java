/*
 * View binding for the problem_item_view layout, whose root is a ProblemItemView holding an icon
 * and a text. inflate builds the tree and delegates to bind, which finds the icon and then the
 * text by id. bind returns a binding only when both exist and otherwise throws, naming the first
 * one missing.
 */
package ru.renremex.gorodpay.features.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.features.help.R;
import ru.renremex.gorodpay.features.help.presentation.view.ProblemItemView;

public final class ProblemItemViewBinding implements ViewBinding {
  /**
   * Typed as ProblemItemView, so getRoot hands callers the custom view directly without a cast.
   */
  @NonNull
  private final ProblemItemView rootView;

  @NonNull
  public final ImageView problemItemIcon;

  @NonNull
  public final TextView problemItemText;

  private ProblemItemViewBinding(@NonNull ProblemItemView rootView,
      @NonNull ImageView problemItemIcon, @NonNull TextView problemItemText) {
    this.rootView = rootView;
    this.problemItemIcon = problemItemIcon;
    this.problemItemText = problemItemText;
  }

  @Override
  @NonNull
  public ProblemItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so that addView below decides attaching, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.problem_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Labeled block: a missing icon or text breaks out to the error path.
    missingId: {
      id = R.id.problem_item_icon;
      ImageView problemItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (problemItemIcon == null) {
        break missingId;
      }

      id = R.id.problem_item_text;
      TextView problemItemText = ViewBindings.findChildViewById(rootView, id);
      if (problemItemText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ProblemItemView, so binding any other root
      // throws ClassCastException.
      return new ProblemItemViewBinding((ProblemItemView) rootView, problemItemIcon,
          problemItemText);
    }
    // id holds the last id tried. If the icon is present but the text is not, the message names
    // problem_item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
