/*
 * Binds the prompt_fragment layout: a FrameLayout root with one ImageView and one TextView.
 * inflate creates the tree, adds it to parent on request, then hands it to bind. bind finds both
 * views by id and throws NullPointerException naming the first missing one instead of returning a
 * partly filled binding.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

public final class PromptFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView promptImageView;

  @NonNull
  public final TextView promptTextView;

  /**
   * Called only from bind once both views are found, so both fields are non-null.
   */
  private PromptFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView promptImageView,
      @NonNull TextView promptTextView) {
    this.rootView = rootView;
    this.promptImageView = promptImageView;
    this.promptTextView = promptTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater uses parent only for layout params here; addView below does the attaching,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.prompt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If prompt_image_view is absent, the error names it and prompt_text_view is never looked
      // up.
      id = R.id.prompt_image_view;
      ImageView promptImageView = ViewBindings.findChildViewById(rootView, id);
      if (promptImageView == null) {
        break missingId;
      }

      id = R.id.prompt_text_view;
      TextView promptTextView = ViewBindings.findChildViewById(rootView, id);
      if (promptTextView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new PromptFragmentBinding((FrameLayout) rootView, promptImageView, promptTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
