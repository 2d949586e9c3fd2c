/*
 * Binds the views of the file_picker_layout resource to typed fields so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and bind can also be given a root
 * that is already inflated. bind looks up each required child in a fixed order and either builds
 * the holder or throws, naming the first absent ID. The holder only keeps references and changes
 * no view state.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null once an instance exists.
 */
public final class FilePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton filePickerBackButton;

  /**
   * This is the same object that getRoot returns, because bind assigns it from the cast root
   * instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout filePickerContainer;

  @NonNull
  public final TextView filePickerCurrentPathTextView;

  @NonNull
  public final ProgressBar filePickerFilesLoader;

  @NonNull
  public final RecyclerView filePickerFilesRecyclerView;

  @NonNull
  public final RelativeLayout filePickerHeader;

  @NonNull
  public final ImageButton filePickerHomeButton;

  @NonNull
  public final View filePickerInactiveGradient;

  private FilePickerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton filePickerBackButton, @NonNull RelativeLayout filePickerContainer,
      @NonNull TextView filePickerCurrentPathTextView, @NonNull ProgressBar filePickerFilesLoader,
      @NonNull RecyclerView filePickerFilesRecyclerView, @NonNull RelativeLayout filePickerHeader,
      @NonNull ImageButton filePickerHomeButton, @NonNull View filePickerInactiveGradient) {
    this.rootView = rootView;
    this.filePickerBackButton = filePickerBackButton;
    this.filePickerContainer = filePickerContainer;
    this.filePickerCurrentPathTextView = filePickerCurrentPathTextView;
    this.filePickerFilesLoader = filePickerFilesLoader;
    this.filePickerFilesRecyclerView = filePickerFilesRecyclerView;
    this.filePickerHeader = filePickerHeader;
    this.filePickerHomeButton = filePickerHomeButton;
    this.filePickerInactiveGradient = filePickerInactiveGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that it can supply layout params without the root being
    // added yet. Adding happens only in the next step, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.file_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilePickerLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.file_picker_back_button;
      ImageButton filePickerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (filePickerBackButton == null) {
        break missingId;
      }

      // The root doubles as the container. The cast throws ClassCastException if the layout's root
      // is not a RelativeLayout, before the remaining lookups run.
      RelativeLayout filePickerContainer = (RelativeLayout) rootView;

      id = R.id.file_picker_current_path_text_view;
      TextView filePickerCurrentPathTextView = ViewBindings.findChildViewById(rootView, id);
      if (filePickerCurrentPathTextView == null) {
        break missingId;
      }

      id = R.id.file_picker_files_loader;
      ProgressBar filePickerFilesLoader = ViewBindings.findChildViewById(rootView, id);
      if (filePickerFilesLoader == null) {
        break missingId;
      }

      id = R.id.file_picker_files_recycler_view;
      RecyclerView filePickerFilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filePickerFilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.file_picker_header;
      RelativeLayout filePickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (filePickerHeader == null) {
        break missingId;
      }

      id = R.id.file_picker_home_button;
      ImageButton filePickerHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (filePickerHomeButton == null) {
        break missingId;
      }

      id = R.id.file_picker_inactive_gradient;
      View filePickerInactiveGradient = ViewBindings.findChildViewById(rootView, id);
      if (filePickerInactiveGradient == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FilePickerLayoutBinding((RelativeLayout) rootView, filePickerBackButton,
          filePickerContainer, filePickerCurrentPathTextView, filePickerFilesLoader,
          filePickerFilesRecyclerView, filePickerHeader, filePickerHomeButton,
          filePickerInactiveGradient);
    }
    // Names read as "package:type/entry", e.g. "ru.altato.pricechecker:id/file_picker_header".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported. For example, if both the loader and
    // the home button are absent, the message names the loader, because its check runs third and
    // the home button's runs sixth.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
