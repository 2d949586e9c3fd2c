/*
 * Wraps the smb_credentials_layout view tree, whose root is a ScrollView, in an object that holds
 * typed references to its text input layouts and edit texts. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each required child by ID and builds the
 * instance. Callers may also call bind directly on a view they inflated themselves. Once built,
 * the fields are final and point into the same view tree that getRoot returns.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.altato.pricechecker.R;

public final class SmbCredentialsLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView. getRoot returns it so callers can place or attach
   * the whole form.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found through R.id.ftp_credentials_username_text_input_layout. Like every public view field
   * here, it is set once in the constructor and is non-null once bind succeeds.
   */
  @NonNull
  public final TextInputLayout ftpCredentialsUsernameTextInputLayout;

  @NonNull
  public final TextInputEditText smbCredentialsDomainEditText;

  @NonNull
  public final TextInputEditText smbCredentialsHostEditText;

  @NonNull
  public final TextInputEditText smbCredentialsPasswordEditText;

  @NonNull
  public final TextInputLayout smbCredentialsPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText smbCredentialsPortEditText;

  @NonNull
  public final TextInputLayout smbCredentialsPortTextInputLayout;

  @NonNull
  public final TextInputEditText smbCredentialsShareEditText;

  @NonNull
  public final TextInputLayout smbCredentialsShareTextInputLayout;

  @NonNull
  public final TextInputEditText smbCredentialsUsernameEditText;

  @NonNull
  public final TextInputLayout smbCredentialsUsernameTextInputLayout;

  @NonNull
  public final TextInputLayout smbHostTextInputLayout;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private SmbCredentialsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout ftpCredentialsUsernameTextInputLayout,
      @NonNull TextInputEditText smbCredentialsDomainEditText,
      @NonNull TextInputEditText smbCredentialsHostEditText,
      @NonNull TextInputEditText smbCredentialsPasswordEditText,
      @NonNull TextInputLayout smbCredentialsPasswordTextInputLayout,
      @NonNull TextInputEditText smbCredentialsPortEditText,
      @NonNull TextInputLayout smbCredentialsPortTextInputLayout,
      @NonNull TextInputEditText smbCredentialsShareEditText,
      @NonNull TextInputLayout smbCredentialsShareTextInputLayout,
      @NonNull TextInputEditText smbCredentialsUsernameEditText,
      @NonNull TextInputLayout smbCredentialsUsernameTextInputLayout,
      @NonNull TextInputLayout smbHostTextInputLayout) {
    this.rootView = rootView;
    this.ftpCredentialsUsernameTextInputLayout = ftpCredentialsUsernameTextInputLayout;
    this.smbCredentialsDomainEditText = smbCredentialsDomainEditText;
    this.smbCredentialsHostEditText = smbCredentialsHostEditText;
    this.smbCredentialsPasswordEditText = smbCredentialsPasswordEditText;
    this.smbCredentialsPasswordTextInputLayout = smbCredentialsPasswordTextInputLayout;
    this.smbCredentialsPortEditText = smbCredentialsPortEditText;
    this.smbCredentialsPortTextInputLayout = smbCredentialsPortTextInputLayout;
    this.smbCredentialsShareEditText = smbCredentialsShareEditText;
    this.smbCredentialsShareTextInputLayout = smbCredentialsShareTextInputLayout;
    this.smbCredentialsUsernameEditText = smbCredentialsUsernameEditText;
    this.smbCredentialsUsernameTextInputLayout = smbCredentialsUsernameTextInputLayout;
    this.smbHostTextInputLayout = smbHostTextInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbCredentialsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbCredentialsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the returned view is the
    // ScrollView itself and not the parent, which is what bind needs for its cast.
    View root = inflater.inflate(R.layout.smb_credentials_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbCredentialsLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a failed lookup the code after the block
    // can report which view was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below and skips the
    // constructor. Reaching the return means all twelve children were found.
    missingId: {
      id = R.id.ftp_credentials_username_text_input_layout;
      // Lookups run in a fixed order, so when several views are absent, only the first one in this
      // order is reported.
      TextInputLayout ftpCredentialsUsernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ftpCredentialsUsernameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.smb_credentials_domain_edit_text;
      TextInputEditText smbCredentialsDomainEditText = ViewBindings.findChildViewById(rootView, id);
      if (smbCredentialsDomainEditText == null) {
        break missingId;
      }

      id = R.id.smb_credentials_host_edit_text;
      TextInputEditText smbCredentialsHostEditText = ViewBindings.findChildViewById(rootView, id);
      if (smbCredentialsHostEditText == null) {
        break missingId;
      }

      id = R.id.smb_credentials_password_edit_text;
      TextInputEditText smbCredentialsPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (smbCredentialsPasswordEditText == null) {
        break missingId;
      }

      id = R.id.smb_credentials_password_text_input_layout;
      TextInputLayout smbCredentialsPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (smbCredentialsPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.smb_credentials_port_edit_text;
      TextInputEditText smbCredentialsPortEditText = ViewBindings.findChildViewById(rootView, id);
      if (smbCredentialsPortEditText == null) {
        break missingId;
      }

      id = R.id.smb_credentials_port_text_input_layout;
      TextInputLayout smbCredentialsPortTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (smbCredentialsPortTextInputLayout == null) {
        break missingId;
      }

      id = R.id.smb_credentials_share_edit_text;
      TextInputEditText smbCredentialsShareEditText = ViewBindings.findChildViewById(rootView, id);
      if (smbCredentialsShareEditText == null) {
        break missingId;
      }

      id = R.id.smb_credentials_share_text_input_layout;
      TextInputLayout smbCredentialsShareTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (smbCredentialsShareTextInputLayout == null) {
        break missingId;
      }

      id = R.id.smb_credentials_username_edit_text;
      TextInputEditText smbCredentialsUsernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (smbCredentialsUsernameEditText == null) {
        break missingId;
      }

      id = R.id.smb_credentials_username_text_input_layout;
      TextInputLayout smbCredentialsUsernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (smbCredentialsUsernameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.smb_host_text_input_layout;
      TextInputLayout smbHostTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (smbHostTextInputLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView. A root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new SmbCredentialsLayoutBinding((ScrollView) rootView,
          ftpCredentialsUsernameTextInputLayout, smbCredentialsDomainEditText,
          smbCredentialsHostEditText, smbCredentialsPasswordEditText,
          smbCredentialsPasswordTextInputLayout, smbCredentialsPortEditText,
          smbCredentialsPortTextInputLayout, smbCredentialsShareEditText,
          smbCredentialsShareTextInputLayout, smbCredentialsUsernameEditText,
          smbCredentialsUsernameTextInputLayout, smbHostTextInputLayout);
    }
    // Turns the numeric ID into its resource name, such as
    // ru.altato.pricechecker:id/smb_host_text_input_layout, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required child fails at bind time rather than later, when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
