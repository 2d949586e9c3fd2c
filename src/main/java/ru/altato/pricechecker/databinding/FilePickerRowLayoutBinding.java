/*
 * Binds the file_picker_row_layout resource to typed fields: a LinearLayout root holding a path
 * TextView and a thumbnail ImageView. inflate builds the root and hands it to bind, which looks up
 * both children in order and throws, naming the first one that is absent.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

/**
 * Built only through bind, so both child fields and the root are non-null.
 */
public final class FilePickerRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filePickerRowPathTextView;

  @NonNull
  public final ImageView filePickerRowThumbnailImageView;

  private FilePickerRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filePickerRowPathTextView,
      @NonNull ImageView filePickerRowThumbnailImageView) {
    this.rootView = rootView;
    this.filePickerRowPathTextView = filePickerRowPathTextView;
    this.filePickerRowThumbnailImageView = filePickerRowThumbnailImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilePickerRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilePickerRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. attachToParent set to
    // true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.file_picker_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilePickerRowLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.file_picker_row_path_text_view;
      TextView filePickerRowPathTextView = ViewBindings.findChildViewById(rootView, id);
      if (filePickerRowPathTextView == null) {
        break missingId;
      }

      // Checked second, so a missing thumbnail is reported only when the path text view was found.
      id = R.id.file_picker_row_thumbnail_image_view;
      ImageView filePickerRowThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (filePickerRowThumbnailImageView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FilePickerRowLayoutBinding((LinearLayout) rootView, filePickerRowPathTextView,
          filePickerRowThumbnailImageView);
    }
    // The id still holds whichever lookup failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
