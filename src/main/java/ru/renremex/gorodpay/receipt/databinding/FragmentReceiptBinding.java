/*
 * Gives typed access to the eight child views of the fragment_receipt layout, whose root is a
 * LinearLayout. Either inflate overload turns the layout into a view tree and hands it to bind.
 * The bind method looks up each view by id in a fixed order and fails on the first one not found.
 * A binding therefore exists only when every view was present, so its public fields are never
 * null.
 */
package ru.renremex.gorodpay.receipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateView;
import ru.renremex.gorodpay.coreui.view.button.GpbButton;
import ru.renremex.gorodpay.receipt.R;

/**
 * Every field is assigned once in the constructor and never changes afterwards.
 */
public final class FragmentReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout receiptContentLayout;

  @NonNull
  public final EmptyErrorStateView receiptEmpty;

  @NonNull
  public final TextView receiptHeader;

  @NonNull
  public final TextView receiptInfoMessage;

  @NonNull
  public final ProgressBar receiptProgress;

  @NonNull
  public final RecyclerView receiptRecyclerView;

  @NonNull
  public final GpbButton receiptSaveActionButton;

  @NonNull
  public final MaterialToolbar receiptToolbar;

  private FragmentReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout receiptContentLayout, @NonNull EmptyErrorStateView receiptEmpty,
      @NonNull TextView receiptHeader, @NonNull TextView receiptInfoMessage,
      @NonNull ProgressBar receiptProgress, @NonNull RecyclerView receiptRecyclerView,
      @NonNull GpbButton receiptSaveActionButton, @NonNull MaterialToolbar receiptToolbar) {
    this.rootView = rootView;
    this.receiptContentLayout = receiptContentLayout;
    this.receiptEmpty = receiptEmpty;
    this.receiptHeader = receiptHeader;
    this.receiptInfoMessage = receiptInfoMessage;
    this.receiptProgress = receiptProgress;
    this.receiptRecyclerView = receiptRecyclerView;
    this.receiptSaveActionButton = receiptSaveActionButton;
    this.receiptToolbar = receiptToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the layout's own view rather than the parent, which
    // bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error code below,
    // with id still naming the view that was missing.
    missingId: {
      id = R.id.receipt_content_layout;
      // findChildViewById searches the root's descendants at any depth but not the root itself.
      LinearLayout receiptContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptContentLayout == null) {
        break missingId;
      }

      id = R.id.receipt_empty;
      EmptyErrorStateView receiptEmpty = ViewBindings.findChildViewById(rootView, id);
      if (receiptEmpty == null) {
        break missingId;
      }

      id = R.id.receipt_header;
      TextView receiptHeader = ViewBindings.findChildViewById(rootView, id);
      if (receiptHeader == null) {
        break missingId;
      }

      id = R.id.receipt_info_message;
      TextView receiptInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (receiptInfoMessage == null) {
        break missingId;
      }

      id = R.id.receipt_progress;
      ProgressBar receiptProgress = ViewBindings.findChildViewById(rootView, id);
      if (receiptProgress == null) {
        break missingId;
      }

      id = R.id.receipt_recycler_view;
      RecyclerView receiptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (receiptRecyclerView == null) {
        break missingId;
      }

      id = R.id.receipt_save_action_button;
      GpbButton receiptSaveActionButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptSaveActionButton == null) {
        break missingId;
      }

      id = R.id.receipt_toolbar;
      MaterialToolbar receiptToolbar = ViewBindings.findChildViewById(rootView, id);
      if (receiptToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new FragmentReceiptBinding((LinearLayout) rootView, receiptContentLayout,
          receiptEmpty, receiptHeader, receiptInfoMessage, receiptProgress, receiptRecyclerView,
          receiptSaveActionButton, receiptToolbar);
    }
    // For example, if receipt_progress is absent, id still holds R.id.receipt_progress and the
    // message names that resource; the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
