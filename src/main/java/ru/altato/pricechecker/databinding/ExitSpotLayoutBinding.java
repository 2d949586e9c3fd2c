/*
 * Inflates exit_spot_layout and binds its ConstraintLayout root to one required plain View,
 * exposed as exitSpot. Both inflate overloads end in bind, which throws a NullPointerException
 * naming exit_spot if that child is missing.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

public final class ExitSpotLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so whatever widget class carries the exit_spot id is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View exitSpot;

  private ExitSpotLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View exitSpot) {
    this.rootView = rootView;
    this.exitSpot = exitSpot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitSpotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitSpotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_spot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitSpotLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.exit_spot;
      View exitSpot = ViewBindings.findChildViewById(rootView, id);
      if (exitSpot == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; a root of any other class throws ClassCastException
      // at this cast.
      return new ExitSpotLayoutBinding((ConstraintLayout) rootView, exitSpot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
