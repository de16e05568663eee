/*
 * Binds a layout whose content is inflated straight into a container supplied by the caller, using
 * that container as the root. There is one inflate method and it requires a parent. It adds the
 * layout's views to the parent and then binds against the parent itself. bind looks up thirteen
 * children, a gradient view, a container and eleven texts in value and title pairs, and builds the
 * holder only when all are found. Because the root is never cast, any view can be passed to bind.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MyHomeValueHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because bind takes the root as given; after inflate this is the parent
   * container, not a view created by the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Plain View, so callers get no narrower type for it.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final LinearLayout llNearbyValuesContainer;

  @NonNull
  public final AppCompatTextView tvAvgSalePrice;

  @NonNull
  public final AppCompatTextView tvAvgSalePriceTitle;

  @NonNull
  public final AppCompatTextView tvCompareNearbyTitle;

  @NonNull
  public final AppCompatTextView tvHomeValue;

  @NonNull
  public final AppCompatTextView tvHomeValueTitle;

  @NonNull
  public final AppCompatTextView tvHomesSold;

  @NonNull
  public final AppCompatTextView tvHomesSoldTitle;

  @NonNull
  public final AppCompatTextView tvLastChange;

  @NonNull
  public final AppCompatTextView tvLastChangeTitle;

  @NonNull
  public final AppCompatTextView tvNearbyHomeValues;

  @NonNull
  public final AppCompatTextView tvNearbyHomeValuesTitle;

  private MyHomeValueHeaderBinding(@NonNull View rootView, @NonNull View gradientView,
      @NonNull LinearLayout llNearbyValuesContainer, @NonNull AppCompatTextView tvAvgSalePrice,
      @NonNull AppCompatTextView tvAvgSalePriceTitle,
      @NonNull AppCompatTextView tvCompareNearbyTitle, @NonNull AppCompatTextView tvHomeValue,
      @NonNull AppCompatTextView tvHomeValueTitle, @NonNull AppCompatTextView tvHomesSold,
      @NonNull AppCompatTextView tvHomesSoldTitle, @NonNull AppCompatTextView tvLastChange,
      @NonNull AppCompatTextView tvLastChangeTitle, @NonNull AppCompatTextView tvNearbyHomeValues,
      @NonNull AppCompatTextView tvNearbyHomeValuesTitle) {
    this.rootView = rootView;
    this.gradientView = gradientView;
    this.llNearbyValuesContainer = llNearbyValuesContainer;
    this.tvAvgSalePrice = tvAvgSalePrice;
    this.tvAvgSalePriceTitle = tvAvgSalePriceTitle;
    this.tvCompareNearbyTitle = tvCompareNearbyTitle;
    this.tvHomeValue = tvHomeValue;
    this.tvHomeValueTitle = tvHomeValueTitle;
    this.tvHomesSold = tvHomesSold;
    this.tvHomesSoldTitle = tvHomesSoldTitle;
    this.tvLastChange = tvLastChange;
    this.tvLastChangeTitle = tvLastChangeTitle;
    this.tvNearbyHomeValues = tvNearbyHomeValues;
    this.tvNearbyHomeValuesTitle = tvNearbyHomeValuesTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload; it has no attachToParent flag because the content always goes into
   * parent.
   */
  @NonNull
  public static MyHomeValueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent; its
    // return value is not used because binding is done against parent.
    inflater.inflate(R.layout.my_home_value_header, parent);
    // The lookups search all of parent's children, so if parent already holds another view with
    // one of these IDs, that view can be found instead of the newly inflated one.
    return bind(parent);
  }

  /**
   * Accepts any view as root; nothing here checks its type, only that all thirteen children exist
   * beneath it.
   */
  @NonNull
  public static MyHomeValueHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept in id.
    int id;
    missingId: {
      // Lookups run in this order, so gradient_view is reported first when several are missing.
      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.ll_nearby_values_container;
      LinearLayout llNearbyValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNearbyValuesContainer == null) {
        break missingId;
      }

      id = R.id.tv_avg_sale_price;
      AppCompatTextView tvAvgSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_avg_sale_price_title;
      AppCompatTextView tvAvgSalePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSalePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_compare_nearby_title;
      AppCompatTextView tvCompareNearbyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareNearbyTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_value;
      AppCompatTextView tvHomeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeValue == null) {
        break missingId;
      }

      id = R.id.tv_home_value_title;
      AppCompatTextView tvHomeValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_homes_sold;
      AppCompatTextView tvHomesSold = ViewBindings.findChildViewById(rootView, id);
      if (tvHomesSold == null) {
        break missingId;
      }

      id = R.id.tv_homes_sold_title;
      AppCompatTextView tvHomesSoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomesSoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_change;
      AppCompatTextView tvLastChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLastChange == null) {
        break missingId;
      }

      id = R.id.tv_last_change_title;
      AppCompatTextView tvLastChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastChangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_nearby_home_values;
      AppCompatTextView tvNearbyHomeValues = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyHomeValues == null) {
        break missingId;
      }

      id = R.id.tv_nearby_home_values_title;
      AppCompatTextView tvNearbyHomeValuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyHomeValuesTitle == null) {
        break missingId;
      }

      // rootView is stored as passed, with no cast.
      return new MyHomeValueHeaderBinding(rootView, gradientView, llNearbyValuesContainer,
          tvAvgSalePrice, tvAvgSalePriceTitle, tvCompareNearbyTitle, tvHomeValue, tvHomeValueTitle,
          tvHomesSold, tvHomesSoldTitle, tvLastChange, tvLastChangeTitle, tvNearbyHomeValues,
          tvNearbyHomeValuesTitle);
    }
    // For example, if only tv_home_value is absent, the sixth lookup breaks out with id equal to
    // R.id.tv_home_value, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
