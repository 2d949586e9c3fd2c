/*
 * Binds the item_not_found_fragment resource, with a FrameLayout root, to two buttons and two text
 * views for barcode and title. Either inflate method ends in bind, which searches the root for
 * four IDs in order and throws, naming the first absent one, or returns the filled holder.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

/**
 * Its fields are final and set only through bind, so they keep pointing at the views of the root
 * they were bound to.
 */
public final class ItemNotFoundFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button itemNotFoundAddItemButton;

  @NonNull
  public final Button itemNotFoundCartButton;

  @NonNull
  public final TextView itemNotFoundItemBarcodeTextView;

  @NonNull
  public final TextView itemNotFoundItemTitleTextView;

  private ItemNotFoundFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button itemNotFoundAddItemButton, @NonNull Button itemNotFoundCartButton,
      @NonNull TextView itemNotFoundItemBarcodeTextView,
      @NonNull TextView itemNotFoundItemTitleTextView) {
    this.rootView = rootView;
    this.itemNotFoundAddItemButton = itemNotFoundAddItemButton;
    this.itemNotFoundCartButton = itemNotFoundCartButton;
    this.itemNotFoundItemBarcodeTextView = itemNotFoundItemBarcodeTextView;
    this.itemNotFoundItemTitleTextView = itemNotFoundItemTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotFoundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotFoundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. It is attached below only when asked, and that
    // call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_not_found_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotFoundFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.item_not_found_add_item_button;
      Button itemNotFoundAddItemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemNotFoundAddItemButton == null) {
        break missingId;
      }

      id = R.id.item_not_found_cart_button;
      Button itemNotFoundCartButton = ViewBindings.findChildViewById(rootView, id);
      if (itemNotFoundCartButton == null) {
        break missingId;
      }

      // Third check, so a missing barcode view is reported only when both buttons were found.
      id = R.id.item_not_found_item_barcode_text_view;
      TextView itemNotFoundItemBarcodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNotFoundItemBarcodeTextView == null) {
        break missingId;
      }

      id = R.id.item_not_found_item_title_text_view;
      TextView itemNotFoundItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNotFoundItemTitleTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ItemNotFoundFragmentBinding((FrameLayout) rootView, itemNotFoundAddItemButton,
          itemNotFoundCartButton, itemNotFoundItemBarcodeTextView, itemNotFoundItemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With, say, the barcode and title views both absent, the message names only the barcode view,
    // the one whose check ran first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
