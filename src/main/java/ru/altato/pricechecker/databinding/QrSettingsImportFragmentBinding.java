/*
 * Binds the qr_settings_import_fragment layout: a ScrollView root and five TextViews named for the
 * steps of an import, with no button. Inflation goes through inflate, which may attach the root to
 * a parent and always ends in bind. bind resolves the five views by id in order and returns a
 * binding only when none is missing. Otherwise it throws NullPointerException carrying the
 * resource name of the first missing view.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

public final class QrSettingsImportFragmentBinding implements ViewBinding {
  /**
   * Typed as ScrollView since bind casts the root to it; getRoot hands back this same instance.
   */
  @NonNull
  private final ScrollView rootView;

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
   * Only reachable from bind, after every lookup returned a view.
   */
  private QrSettingsImportFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView step1WaitingForFile, @NonNull TextView step2ValidateFile,
      @NonNull TextView step3DeserializeSettings, @NonNull TextView step4WriteSettings,
      @NonNull TextView step5Done) {
    this.rootView = rootView;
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
  public static QrSettingsImportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrSettingsImportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching is done below, and a null parent
    // with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.qr_settings_import_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrSettingsImportFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With step1 and step2 present and step3_deserialize_settings absent, the break happens with
      // id set to R.id.step3_deserialize_settings, and steps 4 and 5 are not looked up.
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

      // Throws ClassCastException if the root is not a ScrollView.
      return new QrSettingsImportFragmentBinding((ScrollView) rootView, step1WaitingForFile,
          step2ValidateFile, step3DeserializeSettings, step4WriteSettings, step5Done);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
