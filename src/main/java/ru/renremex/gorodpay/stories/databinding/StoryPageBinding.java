/*
 * Holds typed references to every view of a single story page: the image and its load progress
 * bar, title and text, button, close icon, progress view, and the previous and next views. inflate
 * creates the layout and hands its root to bind. bind resolves each child by ID in a fixed order
 * and throws on the first one missing. The root FrameLayout is exposed twice, through getRoot and
 * as storyPageLayout, so callers can reach the page container by name.
 */
package ru.renremex.gorodpay.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.stories.R;
import ru.renremex.gorodpay.stories.presentation.view.StoryProgressView;

public final class StoryPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GpbButton storyButton;

  @NonNull
  public final ImageView storyClose;

  @NonNull
  public final ImageView storyImage;

  @NonNull
  public final ProgressBar storyLoadProgress;

  @NonNull
  public final View storyNext;

  /**
   * Same object as rootView; bind takes it from the root itself instead of looking it up by ID.
   */
  @NonNull
  public final FrameLayout storyPageLayout;

  @NonNull
  public final View storyPrevious;

  @NonNull
  public final StoryProgressView storyProgress;

  @NonNull
  public final TextView storyText;

  @NonNull
  public final TextView storyTitle;

  private StoryPageBinding(@NonNull FrameLayout rootView, @NonNull GpbButton storyButton,
      @NonNull ImageView storyClose, @NonNull ImageView storyImage,
      @NonNull ProgressBar storyLoadProgress, @NonNull View storyNext,
      @NonNull FrameLayout storyPageLayout, @NonNull View storyPrevious,
      @NonNull StoryProgressView storyProgress, @NonNull TextView storyText,
      @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.storyButton = storyButton;
    this.storyClose = storyClose;
    this.storyImage = storyImage;
    this.storyLoadProgress = storyLoadProgress;
    this.storyNext = storyNext;
    this.storyPageLayout = storyPageLayout;
    this.storyPrevious = storyPrevious;
    this.storyProgress = storyProgress;
    this.storyText = storyText;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the XML root are not resolved, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the XML layout params are resolved against it, but attaching is left to
    // attachToParent; true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.story_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so only the first missing view in the sequence is reported. For
      // example, with both story_close and story_title absent, the message names story_close.
      id = R.id.story_button;
      GpbButton storyButton = ViewBindings.findChildViewById(rootView, id);
      if (storyButton == null) {
        break missingId;
      }

      id = R.id.story_close;
      ImageView storyClose = ViewBindings.findChildViewById(rootView, id);
      if (storyClose == null) {
        break missingId;
      }

      id = R.id.story_image;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.story_load_progress;
      ProgressBar storyLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (storyLoadProgress == null) {
        break missingId;
      }

      id = R.id.story_next;
      View storyNext = ViewBindings.findChildViewById(rootView, id);
      if (storyNext == null) {
        break missingId;
      }

      // The page layout is the root itself, so it needs no lookup or null check, though the cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout storyPageLayout = (FrameLayout) rootView;

      id = R.id.story_previous;
      View storyPrevious = ViewBindings.findChildViewById(rootView, id);
      if (storyPrevious == null) {
        break missingId;
      }

      id = R.id.story_progress;
      StoryProgressView storyProgress = ViewBindings.findChildViewById(rootView, id);
      if (storyProgress == null) {
        break missingId;
      }

      id = R.id.story_text;
      TextView storyText = ViewBindings.findChildViewById(rootView, id);
      if (storyText == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving the same FrameLayout instance as
      // storyPageLayout.
      return new StoryPageBinding((FrameLayout) rootView, storyButton, storyClose, storyImage,
          storyLoadProgress, storyNext, storyPageLayout, storyPrevious, storyProgress, storyText,
          storyTitle);
    }
    // getResourceName yields the full package:type/name form of the ID, so the message identifies
    // the resource exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
