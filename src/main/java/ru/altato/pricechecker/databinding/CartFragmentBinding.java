/*
 * Binds the cart_fragment layout: a ConstraintLayout root and eleven required children, made up of
 * two LinearLayouts, a plain View, two Buttons, four TextViews, a FrameLayout and a RecyclerView.
 * A caller gets an instance through inflate or bind. Both routes run bind, which resolves all
 * eleven ids in a fixed order and constructs the binding only when each one is present. The fields
 * are public and final, so a binding exposes the views directly and never changes after
 * construction.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

public final class CartFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cartButtonsLinearLayout;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup, and callers get
   * only View methods on it.
   */
  @NonNull
  public final View cartDivider;

  @NonNull
  public final Button cartEmptyButton;

  @NonNull
  public final TextView cartHeaderTextView;

  @NonNull
  public final FrameLayout cartItemsFrameLayout;

  @NonNull
  public final TextView cartItemsPlaceholder;

  @NonNull
  public final RecyclerView cartItemsRecyclerView;

  @NonNull
  public final Button cartReturnButton;

  @NonNull
  public final TextView cartTotalItemsTextView;

  @NonNull
  public final TextView cartTotalPriceTextView;

  @NonNull
  public final LinearLayout cartTotalsLinearLayout;

  private CartFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cartButtonsLinearLayout, @NonNull View cartDivider,
      @NonNull Button cartEmptyButton, @NonNull TextView cartHeaderTextView,
      @NonNull FrameLayout cartItemsFrameLayout, @NonNull TextView cartItemsPlaceholder,
      @NonNull RecyclerView cartItemsRecyclerView, @NonNull Button cartReturnButton,
      @NonNull TextView cartTotalItemsTextView, @NonNull TextView cartTotalPriceTextView,
      @NonNull LinearLayout cartTotalsLinearLayout) {
    this.rootView = rootView;
    this.cartButtonsLinearLayout = cartButtonsLinearLayout;
    this.cartDivider = cartDivider;
    this.cartEmptyButton = cartEmptyButton;
    this.cartHeaderTextView = cartHeaderTextView;
    this.cartItemsFrameLayout = cartItemsFrameLayout;
    this.cartItemsPlaceholder = cartItemsPlaceholder;
    this.cartItemsRecyclerView = cartItemsRecyclerView;
    this.cartReturnButton = cartReturnButton;
    this.cartTotalItemsTextView = cartTotalItemsTextView;
    this.cartTotalPriceTextView = cartTotalPriceTextView;
    this.cartTotalsLinearLayout = cartTotalsLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind needs; attaching is left to addView.
    View root = inflater.inflate(R.layout.cart_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws NullPointerException
      // here, after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The first null lookup breaks out, skipping every later lookup and the constructor call, and
    // leaves id holding the absent view's id. For example, if both cart_divider and
    // cart_empty_button are missing, id stays at cart_divider because that lookup runs first.
    missingId: {
      id = R.id.cart_buttons_linear_layout;
      // The variable's declared type picks the generic return type, so a view with this id but of
      // another class fails with ClassCastException at this assignment rather than producing null.
      LinearLayout cartButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.cart_divider;
      View cartDivider = ViewBindings.findChildViewById(rootView, id);
      if (cartDivider == null) {
        break missingId;
      }

      id = R.id.cart_empty_button;
      Button cartEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (cartEmptyButton == null) {
        break missingId;
      }

      id = R.id.cart_header_text_view;
      TextView cartHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartHeaderTextView == null) {
        break missingId;
      }

      id = R.id.cart_items_frame_layout;
      FrameLayout cartItemsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsFrameLayout == null) {
        break missingId;
      }

      id = R.id.cart_items_placeholder;
      TextView cartItemsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsPlaceholder == null) {
        break missingId;
      }

      id = R.id.cart_items_recycler_view;
      RecyclerView cartItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.cart_return_button;
      Button cartReturnButton = ViewBindings.findChildViewById(rootView, id);
      if (cartReturnButton == null) {
        break missingId;
      }

      id = R.id.cart_total_items_text_view;
      TextView cartTotalItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalItemsTextView == null) {
        break missingId;
      }

      id = R.id.cart_total_price_text_view;
      TextView cartTotalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalPriceTextView == null) {
        break missingId;
      }

      id = R.id.cart_totals_linear_layout;
      LinearLayout cartTotalsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalsLinearLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new CartFragmentBinding((ConstraintLayout) rootView, cartButtonsLinearLayout,
          cartDivider, cartEmptyButton, cartHeaderTextView, cartItemsFrameLayout,
          cartItemsPlaceholder, cartItemsRecyclerView, cartReturnButton, cartTotalItemsTextView,
          cartTotalPriceTextView, cartTotalsLinearLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
