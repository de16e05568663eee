/*
 * Declares the view fields and item variable for a planner section header: a title text and a top
 * border view. The inflate overloads without a component pass the default DataBindingComponent to
 * deprecated overloads that inflate item_hmp_list_header, and bind wraps a view already inflated
 * from it. getItem returns mItem, which the subclass's setItem assigns.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerChecklistModel;

public abstract class ItemHmpListHeaderBinding extends ViewDataBinding {
  public final TextView header;

  public final View headerTopBorder;

  /**
   * Null until setItem runs; the subclass reads it on each rebind.
   */
  @Bindable
  @Nullable
  protected HomeMaintenancePlannerChecklistModel.Header mItem;

  /**
   * The views come from the subclass's mapped binding array.
   */
  protected ItemHmpListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, View headerTopBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.headerTopBorder = headerTopBorder;
  }

  public abstract void setItem(@Nullable HomeMaintenancePlannerChecklistModel.Header item);

  @Nullable
  public HomeMaintenancePlannerChecklistModel.Header getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHmpListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHmpListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the row is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemHmpListHeaderBinding>inflateInternal(inflater, R.layout.item_hmp_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHmpListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHmpListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout params from the XML are not applied until the
    // row is added to one.
    return ViewDataBinding.<ItemHmpListHeaderBinding>inflateInternal(inflater, R.layout.item_hmp_list_header, null, false, component);
  }

  public static ItemHmpListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHmpListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHmpListHeaderBinding)bind(component, view, R.layout.item_hmp_list_header);
  }
}
