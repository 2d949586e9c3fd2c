/*
 * Binds the item_details_fragment resource, with a FrameLayout root, to typed fields: two buttons,
 * an image view and three text views for description, price and title. inflate creates the root
 * and passes it to bind. bind checks six IDs in a fixed order and either builds the holder or
 * throws a NullPointerException naming the first missing one. Callers then reach the views through
 * the public fields and the root through getRoot.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

/**
 * Only bind constructs this holder, and only after every lookup succeeded, so the annotations on
 * the fields hold for every instance.
 */
public final class ItemDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button itemDetailsAddToCartButton;

  @NonNull
  public final Button itemDetailsCartButton;

  @NonNull
  public final TextView itemDetailsItemDescriptionTextView;

  @NonNull
  public final ImageView itemDetailsItemImageView;

  @NonNull
  public final TextView itemDetailsItemPriceTextView;

  @NonNull
  public final TextView itemDetailsItemTitleTextView;

  private ItemDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button itemDetailsAddToCartButton, @NonNull Button itemDetailsCartButton,
      @NonNull TextView itemDetailsItemDescriptionTextView,
      @NonNull ImageView itemDetailsItemImageView,
      @NonNull TextView itemDetailsItemPriceTextView,
      @NonNull TextView itemDetailsItemTitleTextView) {
    this.rootView = rootView;
    this.itemDetailsAddToCartButton = itemDetailsAddToCartButton;
    this.itemDetailsCartButton = itemDetailsCartButton;
    this.itemDetailsItemDescriptionTextView = itemDetailsItemDescriptionTextView;
    this.itemDetailsItemImageView = itemDetailsItemImageView;
    this.itemDetailsItemPriceTextView = itemDetailsItemPriceTextView;
    this.itemDetailsItemTitleTextView = itemDetailsItemTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater never attaches the root. Attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // The two buttons are checked first, so a missing button is reported ahead of any missing
      // text or image view.
      id = R.id.item_details_add_to_cart_button;
      Button itemDetailsAddToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsAddToCartButton == null) {
        break missingId;
      }

      id = R.id.item_details_cart_button;
      Button itemDetailsCartButton = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsCartButton == null) {
        break missingId;
      }

      id = R.id.item_details_item_description_text_view;
      TextView itemDetailsItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.item_details_item_image_view;
      ImageView itemDetailsItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsItemImageView == null) {
        break missingId;
      }

      id = R.id.item_details_item_price_text_view;
      TextView itemDetailsItemPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsItemPriceTextView == null) {
        break missingId;
      }

      id = R.id.item_details_item_title_text_view;
      TextView itemDetailsItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailsItemTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemDetailsFragmentBinding((FrameLayout) rootView, itemDetailsAddToCartButton,
          itemDetailsCartButton, itemDetailsItemDescriptionTextView, itemDetailsItemImageView,
          itemDetailsItemPriceTextView, itemDetailsItemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is reported even if several views are missing. For example, with both the image
    // view and the title absent, the image view, fourth in order, is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
