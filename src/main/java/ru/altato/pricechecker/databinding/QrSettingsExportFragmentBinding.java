/*
 * Binds the qr_settings_export_fragment layout: a ScrollView root, an ImageView, a start button
 * and five TextViews named for successive steps. The inflate overloads create the tree from the
 * layout resource, attach it to parent only on request, and return bind's result. bind checks the
 * seven children in field order and builds the binding only when all are found. The first absent
 * one ends the search and its resource name goes into a NullPointerException, so callers never get
 * a binding with a null field.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

public final class QrSettingsExportFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by id in bind before any other view, so a missing QR image stops the lookup at once.
   */
  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView step1WaitingForStart;

  @NonNull
  public final TextView step2CollectSettings;

  @NonNull
  public final TextView step3SerializeSettings;

  @NonNull
  public final TextView step4GenerateQR;

  @NonNull
  public final TextView step5Done;

  /**
   * Takes eight parameters in field order; only bind calls this.
   */
  private QrSettingsExportFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView qrImageView, @NonNull Button startButton,
      @NonNull TextView step1WaitingForStart, @NonNull TextView step2CollectSettings,
      @NonNull TextView step3SerializeSettings, @NonNull TextView step4GenerateQR,
      @NonNull TextView step5Done) {
    this.rootView = rootView;
    this.qrImageView = qrImageView;
    this.startButton = startButton;
    this.step1WaitingForStart = step1WaitingForStart;
    this.step2CollectSettings = step2CollectSettings;
    this.step3SerializeSettings = step3SerializeSettings;
    this.step4GenerateQR = step4GenerateQR;
    this.step5Done = step5Done;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QrSettingsExportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is not placed in any ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrSettingsExportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed so the root's layout params come from
    // it, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.qr_settings_export_fragment, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrSettingsExportFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.qr_image_view;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.step1_waiting_for_start;
      TextView step1WaitingForStart = ViewBindings.findChildViewById(rootView, id);
      if (step1WaitingForStart == null) {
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

      // The id keeps the uppercase QR of the layout name; e.g. if only this view is missing, the
      // message ends in step4_generate_QR.
      id = R.id.step4_generate_QR;
      TextView step4GenerateQR = ViewBindings.findChildViewById(rootView, id);
      if (step4GenerateQR == null) {
        break missingId;
      }

      id = R.id.step5_done;
      TextView step5Done = ViewBindings.findChildViewById(rootView, id);
      if (step5Done == null) {
        break missingId;
      }

      // The root is cast to ScrollView; any other root type throws ClassCastException here.
      return new QrSettingsExportFragmentBinding((ScrollView) rootView, qrImageView, startButton,
          step1WaitingForStart, step2CollectSettings, step3SerializeSettings, step4GenerateQR,
          step5Done);
    }
    // Only a break reaches this line, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
