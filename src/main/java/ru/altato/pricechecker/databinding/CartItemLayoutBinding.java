/*
 * Inflates cart_item_layout, whose root is a LinearLayout, and exposes its two TextViews and its
 * Button as fields so a caller can fill them without id lookups. Instances come only from inflate
 * or bind; bind checks all three children and throws a NullPointerException naming the first one
 * that is absent.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

public final class CartItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartItemPriceTextView;

  @NonNull
  public final Button cartItemRemoveButton;

  @NonNull
  public final TextView cartItemTitleTextView;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private CartItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cartItemPriceTextView, @NonNull Button cartItemRemoveButton,
      @NonNull TextView cartItemTitleTextView) {
    this.rootView = rootView;
    this.cartItemPriceTextView = cartItemPriceTextView;
    this.cartItemRemoveButton = cartItemRemoveButton;
    this.cartItemTitleTextView = cartItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false resolves the root's layout parameters against it
   * but leaves adding the view to the caller; true adds it at once through addView and then
   * requires a non-null parent.
   */
  @NonNull
  public static CartItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The lookup order is price, remove button, then title, so a layout lacking both the remove
    // button and the title produces a message naming cart_item_remove_button.
    missingId: {
      id = R.id.cart_item_price_text_view;
      TextView cartItemPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartItemPriceTextView == null) {
        break missingId;
      }

      id = R.id.cart_item_remove_button;
      Button cartItemRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (cartItemRemoveButton == null) {
        break missingId;
      }

      id = R.id.cart_item_title_text_view;
      TextView cartItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartItemTitleTextView == null) {
        break missingId;
      }

      // This cast ties the binding to a LinearLayout root; a root of another class throws
      // ClassCastException here.
      return new CartItemLayoutBinding((LinearLayout) rootView, cartItemPriceTextView,
          cartItemRemoveButton, cartItemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
