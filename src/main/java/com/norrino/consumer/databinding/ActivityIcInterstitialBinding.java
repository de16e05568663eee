/*
 * Holds typed references to the views of the activity_ic_interstitial layout: a Mapbox MapView, an
 * image, a ping layout, progress layouts and views, a rating bar and several text views. Callers
 * either call inflate, which builds the layout and hands its root to bind, or call bind on a view
 * already inflated from this layout. bind looks up each required child by ID in a fixed order and
 * constructs the object only after every lookup succeeds, so no public field is ever null. The
 * object stores references only and keeps no other state.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.norrino.consumer.R;
import com.norrino.consumer.submitpath.interstitial.custom.InterstitialProgressView;
import com.norrino.consumer.submitpath.interstitial.custom.PingLayoutView;

public final class ActivityIcInterstitialBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; mapBoxContainer points to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView defaultMapImage;

  @NonNull
  public final LinearLayout icProgressLayoutPro;

  @NonNull
  public final LinearLayout icProgressLayoutText;

  /**
   * Not a separate child: bind sets it to rootView itself, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final RelativeLayout mapBoxContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final PingLayoutView pingsLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final AppCompatTextView progressTitle;

  @NonNull
  public final InterstitialProgressView progressView;

  @NonNull
  public final LinearLayout ratingInfo;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvNoRatings;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvServiceProviderPoints;

  @NonNull
  public final AppCompatTextView tvTotalRatings;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private ActivityIcInterstitialBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView defaultMapImage, @NonNull LinearLayout icProgressLayoutPro,
      @NonNull LinearLayout icProgressLayoutText, @NonNull RelativeLayout mapBoxContainer,
      @NonNull MapView mapView, @NonNull PingLayoutView pingsLayout,
      @NonNull LinearLayout progressLayout, @NonNull AppCompatTextView progressTitle,
      @NonNull InterstitialProgressView progressView, @NonNull LinearLayout ratingInfo,
      @NonNull RatingBar rbRating, @NonNull AppCompatTextView tvCompanyName,
      @NonNull AppCompatTextView tvNoRatings, @NonNull AppCompatTextView tvPhoneNumber,
      @NonNull AppCompatTextView tvServiceProviderPoints,
      @NonNull AppCompatTextView tvTotalRatings) {
    this.rootView = rootView;
    this.defaultMapImage = defaultMapImage;
    this.icProgressLayoutPro = icProgressLayoutPro;
    this.icProgressLayoutText = icProgressLayoutText;
    this.mapBoxContainer = mapBoxContainer;
    this.mapView = mapView;
    this.pingsLayout = pingsLayout;
    this.progressLayout = progressLayout;
    this.progressTitle = progressTitle;
    this.progressView = progressView;
    this.ratingInfo = ratingInfo;
    this.rbRating = rbRating;
    this.tvCompanyName = tvCompanyName;
    this.tvNoRatings = tvNoRatings;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvServiceProviderPoints = tvServiceProviderPoints;
    this.tvTotalRatings = tvTotalRatings;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout parameters are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static ActivityIcInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIcInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so layout parameters are
    // built for that parent's type, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ic_interstitial, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and the first failure wins: if both ic_progress_layout_pro
   * and map_view are absent, the error names ic_progress_layout_pro.
   */
  @NonNull
  public static ActivityIcInterstitialBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.default_map_image;
      // findChildViewById searches below rootView and does not match rootView itself, which is why
      // the container that is the root is taken by cast rather than by lookup.
      ImageView defaultMapImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultMapImage == null) {
        break missingId;
      }

      id = R.id.ic_progress_layout_pro;
      LinearLayout icProgressLayoutPro = ViewBindings.findChildViewById(rootView, id);
      if (icProgressLayoutPro == null) {
        break missingId;
      }

      id = R.id.ic_progress_layout_text;
      LinearLayout icProgressLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (icProgressLayoutText == null) {
        break missingId;
      }

      // This cast sits after three lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException here only if those three children were found.
      RelativeLayout mapBoxContainer = (RelativeLayout) rootView;

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pings_layout;
      PingLayoutView pingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pingsLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_title;
      AppCompatTextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.progress_view;
      InterstitialProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rating_info;
      LinearLayout ratingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfo == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_no_ratings;
      AppCompatTextView tvNoRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRatings == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_service_provider_points;
      AppCompatTextView tvServiceProviderPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProviderPoints == null) {
        break missingId;
      }

      id = R.id.tv_total_ratings;
      AppCompatTextView tvTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView goes in twice, once as the root and
      // once as mapBoxContainer.
      return new ActivityIcInterstitialBinding((RelativeLayout) rootView, defaultMapImage,
          icProgressLayoutPro, icProgressLayoutText, mapBoxContainer, mapView, pingsLayout,
          progressLayout, progressTitle, progressView, ratingInfo, rbRating, tvCompanyName,
          tvNoRatings, tvPhoneNumber, tvServiceProviderPoints, tvTotalRatings);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into package:id/name
    // form, so a missing tv_phone_number yields a message ending in :id/tv_phone_number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
