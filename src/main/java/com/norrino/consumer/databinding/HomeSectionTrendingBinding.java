/*
 * Wraps the trending section layout, a FrameLayout root holding a RealtimeBlurView, an entry
 * button, a container, a RecyclerView and a text view. inflate builds the tree and passes it to
 * bind, which looks up all five children in a fixed order. bind either returns an instance with
 * every field set or throws an exception naming the first child it failed to find. The fields are
 * final, so they keep pointing at the views found at bind time.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.norrino.consumer.R;

public final class HomeSectionTrendingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The type comes from the external com.github.mmin18 blur widget library, so the layout must
   * declare that widget at blur_view for the lookup to succeed.
   */
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatButton enterZipButton;

  @NonNull
  public final LinearLayout preZipContainer;

  @NonNull
  public final RecyclerView trendingList;

  @NonNull
  public final TextView trendingZip;

  private HomeSectionTrendingBinding(@NonNull FrameLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull AppCompatButton enterZipButton,
      @NonNull LinearLayout preZipContainer, @NonNull RecyclerView trendingList,
      @NonNull TextView trendingZip) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.enterZipButton = enterZipButton;
    this.preZipContainer = preZipContainer;
    this.trendingList = trendingList;
    this.trendingZip = trendingZip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come only from the layout itself until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below runs on it when attachToParent is
    // true, so it must then be non-null.
    View root = inflater.inflate(R.layout.home_section_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionTrendingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run as blur_view, enter_zip_button, pre_zip_container, trending_list, trending_zip.
    // If trending_list and trending_zip are both absent, only trending_list is reported, because
    // the block exits at the first null.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.enter_zip_button;
      AppCompatButton enterZipButton = ViewBindings.findChildViewById(rootView, id);
      if (enterZipButton == null) {
        break missingId;
      }

      id = R.id.pre_zip_container;
      LinearLayout preZipContainer = ViewBindings.findChildViewById(rootView, id);
      if (preZipContainer == null) {
        break missingId;
      }

      id = R.id.trending_list;
      RecyclerView trendingList = ViewBindings.findChildViewById(rootView, id);
      if (trendingList == null) {
        break missingId;
      }

      id = R.id.trending_zip;
      TextView trendingZip = ViewBindings.findChildViewById(rootView, id);
      if (trendingZip == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException rather than the
      // missing-view exception.
      return new HomeSectionTrendingBinding((FrameLayout) rootView, blurView, enterZipButton,
          preZipContainer, trendingList, trendingZip);
    }
    // id names the lookup that broke out, rendered by getResourceName as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
