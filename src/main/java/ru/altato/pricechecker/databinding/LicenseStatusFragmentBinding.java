/*
 * Binds the license_status_fragment layout: a ScrollView root holding three TextViews and a
 * support button. inflate builds the tree, optionally adds it to a parent and calls bind; bind can
 * also be used alone on an existing tree. Every view is looked up by id in a fixed order. bind
 * either returns a binding with all four set or throws NullPointerException naming the first one
 * missing.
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

public final class LicenseStatusFragmentBinding implements ViewBinding {
  /**
   * Held as ScrollView because bind casts the root to that type; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView licenseStatusTextView;

  @NonNull
  public final TextView licensingMethodTextView;

  @NonNull
  public final TextView serialNoTextView;

  @NonNull
  public final Button supportButton;

  /**
   * Private, so the only path to an instance runs through bind's checks.
   */
  private LicenseStatusFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView licenseStatusTextView, @NonNull TextView licensingMethodTextView,
      @NonNull TextView serialNoTextView, @NonNull Button supportButton) {
    this.rootView = rootView;
    this.licenseStatusTextView = licenseStatusTextView;
    this.licensingMethodTextView = licensingMethodTextView;
    this.serialNoTextView = serialNoTextView;
    this.supportButton = supportButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent; the parent only gives the root its layout params,
    // and addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.license_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseStatusFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is license status, licensing method, serial number, support button; e.g. a
      // layout lacking only support_button fails with that id after the three TextViews were
      // found.
      id = R.id.license_status_text_view;
      TextView licenseStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (licenseStatusTextView == null) {
        break missingId;
      }

      id = R.id.licensing_method_text_view;
      TextView licensingMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (licensingMethodTextView == null) {
        break missingId;
      }

      id = R.id.serial_no_text_view;
      TextView serialNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialNoTextView == null) {
        break missingId;
      }

      id = R.id.support_button;
      Button supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      return new LicenseStatusFragmentBinding((ScrollView) rootView, licenseStatusTextView,
          licensingMethodTextView, serialNoTextView, supportButton);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
