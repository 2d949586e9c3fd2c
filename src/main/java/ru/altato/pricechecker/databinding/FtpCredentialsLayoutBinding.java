/*
 * Binds the ftp_credentials_layout resource to typed fields: three TextInputLayout wrappers for
 * password, port and username, a TextInputLayout for the host, and four TextInputEditText fields.
 * Callers inflate through either inflate method or pass a ready root to bind. bind searches
 * beneath the root for eight IDs one after another and stops at the first one absent, throwing
 * with its resource name. Otherwise it returns a holder whose fields all reference live views of
 * that root.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.altato.pricechecker.R;

/**
 * Every public field is set once by the private constructor, which only bind calls, so none can be
 * null or swapped later.
 */
public final class FtpCredentialsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText ftpCredentialsHostEditText;

  @NonNull
  public final TextInputEditText ftpCredentialsPasswordEditText;

  /**
   * Held apart from its edit text, so the wrapper and the text field are separate references.
   */
  @NonNull
  public final TextInputLayout ftpCredentialsPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText ftpCredentialsPortEditText;

  @NonNull
  public final TextInputLayout ftpCredentialsPortTextInputLayout;

  @NonNull
  public final TextInputEditText ftpCredentialsUsernameEditText;

  @NonNull
  public final TextInputLayout ftpCredentialsUsernameTextInputLayout;

  @NonNull
  public final TextInputLayout ftpHostTextInputLayout;

  private FtpCredentialsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText ftpCredentialsHostEditText,
      @NonNull TextInputEditText ftpCredentialsPasswordEditText,
      @NonNull TextInputLayout ftpCredentialsPasswordTextInputLayout,
      @NonNull TextInputEditText ftpCredentialsPortEditText,
      @NonNull TextInputLayout ftpCredentialsPortTextInputLayout,
      @NonNull TextInputEditText ftpCredentialsUsernameEditText,
      @NonNull TextInputLayout ftpCredentialsUsernameTextInputLayout,
      @NonNull TextInputLayout ftpHostTextInputLayout) {
    this.rootView = rootView;
    this.ftpCredentialsHostEditText = ftpCredentialsHostEditText;
    this.ftpCredentialsPasswordEditText = ftpCredentialsPasswordEditText;
    this.ftpCredentialsPasswordTextInputLayout = ftpCredentialsPasswordTextInputLayout;
    this.ftpCredentialsPortEditText = ftpCredentialsPortEditText;
    this.ftpCredentialsPortTextInputLayout = ftpCredentialsPortTextInputLayout;
    this.ftpCredentialsUsernameEditText = ftpCredentialsUsernameEditText;
    this.ftpCredentialsUsernameTextInputLayout = ftpCredentialsUsernameTextInputLayout;
    this.ftpHostTextInputLayout = ftpHostTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtpCredentialsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtpCredentialsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from adding the root itself. The manual addView
    // below then runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.ftp_credentials_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtpCredentialsLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Lookups run in ascending order of the ID names, so a missing host field is reported before
      // any other missing view.
      id = R.id.ftp_credentials_host_edit_text;
      TextInputEditText ftpCredentialsHostEditText = ViewBindings.findChildViewById(rootView, id);
      if (ftpCredentialsHostEditText == null) {
        break missingId;
      }

      id = R.id.ftp_credentials_password_edit_text;
      TextInputEditText ftpCredentialsPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (ftpCredentialsPasswordEditText == null) {
        break missingId;
      }

      id = R.id.ftp_credentials_password_text_input_layout;
      TextInputLayout ftpCredentialsPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ftpCredentialsPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.ftp_credentials_port_edit_text;
      TextInputEditText ftpCredentialsPortEditText = ViewBindings.findChildViewById(rootView, id);
      if (ftpCredentialsPortEditText == null) {
        break missingId;
      }

      id = R.id.ftp_credentials_port_text_input_layout;
      TextInputLayout ftpCredentialsPortTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ftpCredentialsPortTextInputLayout == null) {
        break missingId;
      }

      id = R.id.ftp_credentials_username_edit_text;
      TextInputEditText ftpCredentialsUsernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (ftpCredentialsUsernameEditText == null) {
        break missingId;
      }

      id = R.id.ftp_credentials_username_text_input_layout;
      TextInputLayout ftpCredentialsUsernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ftpCredentialsUsernameTextInputLayout == null) {
        break missingId;
      }

      // Checked last because its name lacks the ftp_credentials prefix and so sorts after the
      // others, although it wraps the host field checked first.
      id = R.id.ftp_host_text_input_layout;
      TextInputLayout ftpHostTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ftpHostTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FtpCredentialsLayoutBinding((LinearLayout) rootView, ftpCredentialsHostEditText,
          ftpCredentialsPasswordEditText, ftpCredentialsPasswordTextInputLayout,
          ftpCredentialsPortEditText, ftpCredentialsPortTextInputLayout,
          ftpCredentialsUsernameEditText, ftpCredentialsUsernameTextInputLayout,
          ftpHostTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the port wrapper and the username edit text are absent, the port
    // wrapper is reported, because its check is fifth and the username's is sixth.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
