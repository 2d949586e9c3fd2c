/*
 * Binds database_row_layout: a ConstraintLayout root with two LinearLayouts and four TextViews,
 * all required. inflate creates the tree, and bind fetches each of the six children once and keeps
 * them in final fields. The private constructor is reached only when none of them is missing. The
 * fields hold the same view objects that sit in the hierarchy, so setting text through them
 * changes what the inflated layout shows.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

public final class DatabaseRowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout databaseRowBarcodeAndTitleLinearLayout;

  @NonNull
  public final TextView databaseRowBarcodeTextView;

  @NonNull
  public final TextView databaseRowDescriptionTextView;

  @NonNull
  public final LinearLayout databaseRowPriceAndDescriptionLinearLayout;

  @NonNull
  public final TextView databaseRowPriceTextView;

  @NonNull
  public final TextView databaseRowTitleTextView;

  /**
   * The six parameters arrive in the same order bind passes them; four share the TextView type, so
   * the compiler cannot catch a swap among those four.
   */
  private DatabaseRowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout databaseRowBarcodeAndTitleLinearLayout,
      @NonNull TextView databaseRowBarcodeTextView,
      @NonNull TextView databaseRowDescriptionTextView,
      @NonNull LinearLayout databaseRowPriceAndDescriptionLinearLayout,
      @NonNull TextView databaseRowPriceTextView, @NonNull TextView databaseRowTitleTextView) {
    this.rootView = rootView;
    this.databaseRowBarcodeAndTitleLinearLayout = databaseRowBarcodeAndTitleLinearLayout;
    this.databaseRowBarcodeTextView = databaseRowBarcodeTextView;
    this.databaseRowDescriptionTextView = databaseRowDescriptionTextView;
    this.databaseRowPriceAndDescriptionLinearLayout = databaseRowPriceAndDescriptionLinearLayout;
    this.databaseRowPriceTextView = databaseRowPriceTextView;
    this.databaseRowTitleTextView = databaseRowTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabaseRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters are not generated from any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabaseRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root, which bind requires; the
    // optional attach follows separately.
    View root = inflater.inflate(R.layout.database_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabaseRowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If only database_row_price_text_view and database_row_title_text_view were missing, four
    // lookups would succeed and the fifth would break out, so the message would name
    // database_row_price_text_view.
    missingId: {
      id = R.id.database_row_barcode_and_title_linear_layout;
      // The generic return is unchecked, so the LinearLayout type is enforced by a cast at this
      // assignment; a view of another class with this id gives ClassCastException.
      LinearLayout databaseRowBarcodeAndTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (databaseRowBarcodeAndTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.database_row_barcode_text_view;
      TextView databaseRowBarcodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (databaseRowBarcodeTextView == null) {
        break missingId;
      }

      id = R.id.database_row_description_text_view;
      TextView databaseRowDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (databaseRowDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.database_row_price_and_description_linear_layout;
      LinearLayout databaseRowPriceAndDescriptionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (databaseRowPriceAndDescriptionLinearLayout == null) {
        break missingId;
      }

      id = R.id.database_row_price_text_view;
      TextView databaseRowPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (databaseRowPriceTextView == null) {
        break missingId;
      }

      id = R.id.database_row_title_text_view;
      TextView databaseRowTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (databaseRowTitleTextView == null) {
        break missingId;
      }

      // Reached only with all six views found; the ConstraintLayout cast fails for a root of any
      // other class.
      return new DatabaseRowLayoutBinding((ConstraintLayout) rootView,
          databaseRowBarcodeAndTitleLinearLayout, databaseRowBarcodeTextView,
          databaseRowDescriptionTextView, databaseRowPriceAndDescriptionLinearLayout,
          databaseRowPriceTextView, databaseRowTitleTextView);
    }
    // id holds the value from the failing lookup, never a later one, because the break skips all
    // later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
