/*
 * View binding for the fragment_questions layout, which holds a question list, a title and a
 * toolbar. inflate builds the tree and then delegates to bind. bind checks the three children in
 * order: recycler view, title, toolbar. It returns a binding only when all three are present and
 * otherwise throws, naming the first missing id. The typed fields stay valid for as long as the
 * caller keeps this binding.
 */
package ru.renremex.gorodpay.features.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.features.help.R;

public final class FragmentQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view, looked up first, so its absence is reported even if the other two views are
   * also missing.
   */
  @NonNull
  public final RecyclerView helpQuestionsRecyclerView;

  @NonNull
  public final TextView helpQuestionsTitle;

  @NonNull
  public final MaterialToolbar helpQuestionsToolbar;

  private FragmentQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView helpQuestionsRecyclerView, @NonNull TextView helpQuestionsTitle,
      @NonNull MaterialToolbar helpQuestionsToolbar) {
    this.rootView = rootView;
    this.helpQuestionsRecyclerView = helpQuestionsRecyclerView;
    this.helpQuestionsTitle = helpQuestionsTitle;
    this.helpQuestionsToolbar = helpQuestionsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so that addView below decides attaching, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_questions, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Labeled block: any failed lookup jumps past the constructor to the error path.
    missingId: {
      id = R.id.help_questions_recycler_view;
      RecyclerView helpQuestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helpQuestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.help_questions_title;
      TextView helpQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpQuestionsTitle == null) {
        break missingId;
      }

      id = R.id.help_questions_toolbar;
      MaterialToolbar helpQuestionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (helpQuestionsToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentQuestionsBinding((LinearLayout) rootView, helpQuestionsRecyclerView,
          helpQuestionsTitle, helpQuestionsToolbar);
    }
    // The id left from the last lookup is the missing one. For example, if only the toolbar is
    // absent, the message names help_questions_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
