/*
 * Binds story_preview_item, whose root is a StoryPreviewView, to its preview image and text
 * children. The inflate overloads inflate the layout and delegate to bind, which finds both
 * children under the root, casts the root and builds the binding. Any missing child stops
 * construction with an exception that names it. getRoot returns the StoryPreviewView so callers
 * can use it without casting.
 */
package ru.renremex.gorodpay.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.dashboard.R;
import ru.renremex.gorodpay.dashboard.presentation.view.StoryPreviewView;

public final class StoryPreviewItemBinding implements ViewBinding {
  @NonNull
  private final StoryPreviewView rootView;

  @NonNull
  public final ImageView storyPreviewItemImage;

  @NonNull
  public final TextView storyPreviewItemText;

  private StoryPreviewItemBinding(@NonNull StoryPreviewView rootView,
      @NonNull ImageView storyPreviewItemImage, @NonNull TextView storyPreviewItemText) {
    this.rootView = rootView;
    this.storyPreviewItemImage = storyPreviewItemImage;
    this.storyPreviewItemText = storyPreviewItemText;
  }

  @Override
  @NonNull
  public StoryPreviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryPreviewItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The image is looked up first, so a layout missing both children reports
      // story_preview_item_image.
      id = R.id.story_preview_item_image;
      ImageView storyPreviewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (storyPreviewItemImage == null) {
        break missingId;
      }

      id = R.id.story_preview_item_text;
      TextView storyPreviewItemText = ViewBindings.findChildViewById(rootView, id);
      if (storyPreviewItemText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a StoryPreviewView; any other type throws
      // ClassCastException.
      return new StoryPreviewItemBinding((StoryPreviewView) rootView, storyPreviewItemImage,
          storyPreviewItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
