/*
 * Binds the slides_fragment layout: a FrameLayout root holding an ImageView, a TextView, a
 * VideoView, a RelativeLayout and a FrameLayout. The inflate overloads build this tree, attach it
 * to parent only when asked, and pass it to bind. bind finds the five children by id in a fixed
 * order. It returns a binding with all of them set, or throws NullPointerException naming the
 * first one not found.
 */
package ru.altato.pricechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.altato.pricechecker.R;

public final class SlidesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView win1Image;

  @NonNull
  public final TextView win1Tv;

  @NonNull
  public final VideoView win1Video;

  @NonNull
  public final RelativeLayout winRel;

  /**
   * A FrameLayout child found by id, separate from the FrameLayout root that getRoot returns.
   */
  @NonNull
  public final FrameLayout winStub;

  /**
   * Private; bind is the only caller, after all five lookups succeed.
   */
  private SlidesFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView win1Image,
      @NonNull TextView win1Tv, @NonNull VideoView win1Video, @NonNull RelativeLayout winRel,
      @NonNull FrameLayout winStub) {
    this.rootView = rootView;
    this.win1Image = win1Image;
    this.win1Tv = win1Tv;
    this.win1Video = win1Video;
    this.winRel = winRel;
    this.winStub = winStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.slides_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here decides the error: if win1_video is missing, id holds R.id.win1_video at
      // the break and win_rel and win_stub are not checked.
      id = R.id.win1_image;
      ImageView win1Image = ViewBindings.findChildViewById(rootView, id);
      if (win1Image == null) {
        break missingId;
      }

      id = R.id.win1_tv;
      TextView win1Tv = ViewBindings.findChildViewById(rootView, id);
      if (win1Tv == null) {
        break missingId;
      }

      id = R.id.win1_video;
      VideoView win1Video = ViewBindings.findChildViewById(rootView, id);
      if (win1Video == null) {
        break missingId;
      }

      id = R.id.win_rel;
      RelativeLayout winRel = ViewBindings.findChildViewById(rootView, id);
      if (winRel == null) {
        break missingId;
      }

      id = R.id.win_stub;
      FrameLayout winStub = ViewBindings.findChildViewById(rootView, id);
      if (winStub == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a different root type throws ClassCastException.
      return new SlidesFragmentBinding((FrameLayout) rootView, win1Image, win1Tv, win1Video,
          winRel, winStub);
    }
    // Reached only through a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
