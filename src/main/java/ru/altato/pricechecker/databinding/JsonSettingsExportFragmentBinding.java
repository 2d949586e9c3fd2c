/*
 * Binds the json_settings_export_fragment resource, with a ScrollView root, to a pick-file button
 * and five TextViews named step1 through step5. The inflate methods build the root and pass it to
 * bind. bind looks up the six IDs under the root, button first and then the steps in ascending
 * number, stopping at the first missing one with a NullPointerException.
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

/**
 * Bound only through bind, so an instance always carries all six views of one inflated root.
 */
public final class JsonSettingsExportFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button pickFileButton;

  /**
   * The five step fields are independent references; this holder keeps no link or ordering between
   * them beyond their names.
   */
  @NonNull
  public final TextView step1WaitingForFile;

  @NonNull
  public final TextView step2CollectSettings;

  @NonNull
  public final TextView step3SerializeSettings;

  @NonNull
  public final TextView step4WriteSettings;

  @NonNull
  public final TextView step5Done;

  private JsonSettingsExportFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button pickFileButton, @NonNull TextView step1WaitingForFile,
      @NonNull TextView step2CollectSettings, @NonNull TextView step3SerializeSettings,
      @NonNull TextView step4WriteSettings, @NonNull TextView step5Done) {
    this.rootView = rootView;
    this.pickFileButton = pickFileButton;
    this.step1WaitingForFile = step1WaitingForFile;
    this.step2CollectSettings = step2CollectSettings;
    this.step3SerializeSettings = step3SerializeSettings;
    this.step4WriteSettings = step4WriteSettings;
    this.step5Done = step5Done;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JsonSettingsExportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JsonSettingsExportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, leaving the addView below as the only place the
    // root joins a parent, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.json_settings_export_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JsonSettingsExportFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.pick_file_button;
      Button pickFileButton = ViewBindings.findChildViewById(rootView, id);
      if (pickFileButton == null) {
        break missingId;
      }

      // The step views are checked in ascending number, so a gap reports the lowest-numbered
      // missing step.
      id = R.id.step1_waiting_for_file;
      TextView step1WaitingForFile = ViewBindings.findChildViewById(rootView, id);
      if (step1WaitingForFile == null) {
        break missingId;
      }

      id = R.id.step2_collect_settings;
      TextView step2CollectSettings = ViewBindings.findChildViewById(rootView, id);
      if (step2CollectSettings == null) {
        break missingId;
      }

      id = R.id.step3_serialize_settings;
      TextView step3SerializeSettings = ViewBindings.findChildViewById(rootView, id);
      if (step3SerializeSettings == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new JsonSettingsExportFragmentBinding((ScrollView) rootView, pickFileButton,
          step1WaitingForFile, step2CollectSettings, step3SerializeSettings, step4WriteSettings,
          step5Done);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if step3 and step5 are both absent, the message names step3, the fourth lookup,
    // and step5 is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
