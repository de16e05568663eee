/*
 * Declares the view fields and the item variable for the planner row that shows a Fence item as a
 * heading, subheading, icon and retry button, plus static helpers that create it. The inflate
 * overloads without a component pass the default DataBindingComponent to the deprecated ones,
 * which inflate item_hmp_list_fence. bind attaches to a view already inflated from that layout.
 * The subclass's setItem stores the item in mItem, which getItem returns.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerChecklistModel;

public abstract class ItemHmpListFenceBinding extends ViewDataBinding {
  public final TextView errorPageHeading;

  public final ImageView errorPageIcon;

  public final Button errorPageRetryButton;

  public final TextView errorPageSubheading;

  /**
   * Bindable field the subclass reads on each rebind; it is null until setItem runs.
   */
  @Bindable
  @Nullable
  protected HomeMaintenancePlannerChecklistModel.Fence mItem;

  /**
   * The views are handed in by the subclass, which takes them from its mapped binding array.
   */
  protected ItemHmpListFenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorPageHeading, ImageView errorPageIcon, Button errorPageRetryButton,
      TextView errorPageSubheading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorPageHeading = errorPageHeading;
    this.errorPageIcon = errorPageIcon;
    this.errorPageRetryButton = errorPageRetryButton;
    this.errorPageSubheading = errorPageSubheading;
  }

  public abstract void setItem(@Nullable HomeMaintenancePlannerChecklistModel.Fence item);

  @Nullable
  public HomeMaintenancePlannerChecklistModel.Fence getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHmpListFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHmpListFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is returned
    // unattached.
    return ViewDataBinding.<ItemHmpListFenceBinding>inflateInternal(inflater, R.layout.item_hmp_list_fence, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHmpListFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHmpListFenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHmpListFenceBinding>inflateInternal(inflater, R.layout.item_hmp_list_fence, null, false, component);
  }

  public static ItemHmpListFenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHmpListFenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing item_hmp_list_fence view with the given component, then
    // casts it to this type.
    return (ItemHmpListFenceBinding)bind(component, view, R.layout.item_hmp_list_fence);
  }
}
