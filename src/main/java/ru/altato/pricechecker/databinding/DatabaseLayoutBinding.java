/*
 * Inflates database_layout and binds its LinearLayout root to the one required RecyclerView, which
 * it exposes as a final field. inflate builds the view tree and bind validates it, throwing a
 * NullPointerException naming database_records_recycler_view when that view is absent.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

public final class DatabaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView databaseRecordsRecyclerView;

  private DatabaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView databaseRecordsRecyclerView) {
    this.rootView = rootView;
    this.databaseRecordsRecyclerView = databaseRecordsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; if attachToParent is
    // true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.database_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabaseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.database_records_recycler_view;
      // The found view must be a RecyclerView; a view of another class with this id raises
      // ClassCastException at this assignment.
      RecyclerView databaseRecordsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (databaseRecordsRecyclerView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind accepts only roots of that class.
      return new DatabaseLayoutBinding((LinearLayout) rootView, databaseRecordsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
