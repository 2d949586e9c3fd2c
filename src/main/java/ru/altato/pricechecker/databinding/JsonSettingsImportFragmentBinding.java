/*
 * Binds the views of the json_settings_import_fragment layout to typed fields: a ScrollView root,
 * one button and five step TextViews. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or call bind on a view tree they already hold. bind looks up every
 * child by id before it builds the object. A binding is therefore returned only with all fields
 * set, and a missing view raises NullPointerException naming its resource.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

public final class JsonSettingsImportFragmentBinding implements ViewBinding {
  /**
   * Held as ScrollView because bind casts the root to that type; getRoot returns this same
   * instance.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button pickFileButton;

  @NonNull
  public final TextView step1WaitingForFile;

  @NonNull
  public final TextView step2ValidateFile;

  @NonNull
  public final TextView step3DeserializeSettings;

  @NonNull
  public final TextView step4WriteSettings;

  @NonNull
  public final TextView step5Done;

  /**
   * Private, so instances come only from bind after each view was found, and no field is ever
   * null.
   */
  private JsonSettingsImportFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button pickFileButton, @NonNull TextView step1WaitingForFile,
      @NonNull TextView step2ValidateFile, @NonNull TextView step3DeserializeSettings,
      @NonNull TextView step4WriteSettings, @NonNull TextView step5Done) {
    this.rootView = rootView;
    this.pickFileButton = pickFileButton;
    this.step1WaitingForFile = step1WaitingForFile;
    this.step2ValidateFile = step2ValidateFile;
    this.step3DeserializeSettings = step3DeserializeSettings;
    this.step4WriteSettings = step4WriteSettings;
    this.step5Done = step5Done;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JsonSettingsImportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JsonSettingsImportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only lets LayoutInflater build
    // layout params for the root, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.json_settings_import_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JsonSettingsImportFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; e.g. if pick_file_button exists but step1_waiting_for_file
      // does not, id holds R.id.step1_waiting_for_file at the break and the later lookups are
      // skipped.
      id = R.id.pick_file_button;
      Button pickFileButton = ViewBindings.findChildViewById(rootView, id);
      if (pickFileButton == null) {
        break missingId;
      }

      id = R.id.step1_waiting_for_file;
      TextView step1WaitingForFile = ViewBindings.findChildViewById(rootView, id);
      if (step1WaitingForFile == null) {
        break missingId;
      }

      id = R.id.step2_validate_file;
      TextView step2ValidateFile = ViewBindings.findChildViewById(rootView, id);
      if (step2ValidateFile == null) {
        break missingId;
      }

      id = R.id.step3_deserialize_settings;
      TextView step3DeserializeSettings = ViewBindings.findChildViewById(rootView, id);
      if (step3DeserializeSettings == null) {
        break missingId;
      }

      id = R.id.step4_write_settings;
      TextView step4WriteSettings = ViewBindings.findChildViewById(rootView, id);
      if (step4WriteSettings == null) {
        break missingId;
      }

      id = R.id.step5_done;
      TextView step5Done = ViewBindings.findChildViewById(rootView, id);
      if (step5Done == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new JsonSettingsImportFragmentBinding((ScrollView) rootView, pickFileButton,
          step1WaitingForFile, step2ValidateFile, step3DeserializeSettings, step4WriteSettings,
          step5Done);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
