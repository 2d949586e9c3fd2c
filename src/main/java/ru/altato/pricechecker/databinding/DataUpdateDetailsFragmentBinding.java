/*
 * Binds data_update_details_fragment: a LinearLayout root plus nine required children, seven
 * TextViews, one RecyclerView and one Button. Both inflate overloads inflate the layout
 * unattached, optionally add it to the given parent, and hand the root to bind. bind resolves the
 * nine ids in a fixed order and stops at the first one missing, turning its id into a resource
 * name for the NullPointerException message. Otherwise it passes all nine views to the private
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

public final class DataUpdateDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imagesInCacheCountTextView;

  @NonNull
  public final TextView inventoryItemsInDbCountTextView;

  @NonNull
  public final TextView lastSuccessfulUpdateTextView;

  @NonNull
  public final TextView lastSuccessfulUpdateTimestampTextView;

  @NonNull
  public final RecyclerView lastUpdateResultsRecyclerView;

  @NonNull
  public final TextView latestUpdateDurationTextView;

  @NonNull
  public final TextView latestUpdateErrorTextView;

  @NonNull
  public final TextView latestUpdateTextView;

  @NonNull
  public final Button logButton;

  /**
   * The parameter order matches the argument order in bind; because seven parameters share the
   * TextView type, swapping two would still compile but bind views to the wrong fields.
   */
  private DataUpdateDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imagesInCacheCountTextView,
      @NonNull TextView inventoryItemsInDbCountTextView,
      @NonNull TextView lastSuccessfulUpdateTextView,
      @NonNull TextView lastSuccessfulUpdateTimestampTextView,
      @NonNull RecyclerView lastUpdateResultsRecyclerView,
      @NonNull TextView latestUpdateDurationTextView, @NonNull TextView latestUpdateErrorTextView,
      @NonNull TextView latestUpdateTextView, @NonNull Button logButton) {
    this.rootView = rootView;
    this.imagesInCacheCountTextView = imagesInCacheCountTextView;
    this.inventoryItemsInDbCountTextView = inventoryItemsInDbCountTextView;
    this.lastSuccessfulUpdateTextView = lastSuccessfulUpdateTextView;
    this.lastSuccessfulUpdateTimestampTextView = lastSuccessfulUpdateTimestampTextView;
    this.lastUpdateResultsRecyclerView = lastUpdateResultsRecyclerView;
    this.latestUpdateDurationTextView = latestUpdateDurationTextView;
    this.latestUpdateErrorTextView = latestUpdateErrorTextView;
    this.latestUpdateTextView = latestUpdateTextView;
    this.logButton = logButton;
  }

  /**
   * The narrower LinearLayout return type, a covariant override of ViewBinding.getRoot, spares
   * callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataUpdateDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataUpdateDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than parent, and
    // attaching is left to addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.data_update_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataUpdateDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If the layout lacked both last_successful_update_text_view and log_button, the break happens
    // at the third lookup, so the message names last_successful_update_text_view and log_button is
    // never checked.
    missingId: {
      id = R.id.images_in_cache_count_text_view;
      TextView imagesInCacheCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (imagesInCacheCountTextView == null) {
        break missingId;
      }

      id = R.id.inventory_items_in_db_count_text_view;
      TextView inventoryItemsInDbCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (inventoryItemsInDbCountTextView == null) {
        break missingId;
      }

      id = R.id.last_successful_update_text_view;
      TextView lastSuccessfulUpdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastSuccessfulUpdateTextView == null) {
        break missingId;
      }

      id = R.id.last_successful_update_timestamp_text_view;
      // As with every lookup, a view with this id of a class other than TextView fails the
      // implicit cast with ClassCastException instead of yielding null.
      TextView lastSuccessfulUpdateTimestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastSuccessfulUpdateTimestampTextView == null) {
        break missingId;
      }

      id = R.id.last_update_results_recycler_view;
      RecyclerView lastUpdateResultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateResultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.latest_update_duration_text_view;
      TextView latestUpdateDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (latestUpdateDurationTextView == null) {
        break missingId;
      }

      id = R.id.latest_update_error_text_view;
      TextView latestUpdateErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (latestUpdateErrorTextView == null) {
        break missingId;
      }

      id = R.id.latest_update_text_view;
      TextView latestUpdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (latestUpdateTextView == null) {
        break missingId;
      }

      id = R.id.log_button;
      Button logButton = ViewBindings.findChildViewById(rootView, id);
      if (logButton == null) {
        break missingId;
      }

      // Reaching here means all nine lookups returned views; the root cast throws
      // ClassCastException unless rootView is a LinearLayout.
      return new DataUpdateDetailsFragmentBinding((LinearLayout) rootView,
          imagesInCacheCountTextView, inventoryItemsInDbCountTextView, lastSuccessfulUpdateTextView,
          lastSuccessfulUpdateTimestampTextView, lastUpdateResultsRecyclerView,
          latestUpdateDurationTextView, latestUpdateErrorTextView, latestUpdateTextView, logButton);
    }
    // The name is resolved through the resources of rootView's own context, from the id left by
    // the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // The resulting message ends with a package:id/entry name, for example one ending in
    // id/log_button when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
