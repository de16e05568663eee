/*
 * Declares the data-binding holder for a checklist list item: eight typed view fields plus one
 * bindable checklist variable. The class is abstract, so the instances returned by
 * ViewDataBinding's inflate and bind helpers must be a concrete subclass. That subclass supplies
 * setItem, while getItem reads the stored field. The non-deprecated inflate and bind overloads
 * pass DataBindingUtil's default component, and the deprecated ones let callers pass their own.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerChecklistModel;

public abstract class ItemHmpListChecklistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout checkBoxContainer;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView overdue;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tag;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView title;

  @Bindable
  protected HomeMaintenancePlannerChecklistModel.Checklist mItem;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its slots for observed
   * fields.
   */
  protected ItemHmpListChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, LinearLayout checkBoxContainer, CheckBox checkbox, TextView overdue,
      TextView subtitle, TextView tag, LinearLayout tagContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.checkBoxContainer = checkBoxContainer;
    this.checkbox = checkbox;
    this.overdue = overdue;
    this.subtitle = subtitle;
    this.tag = tag;
    this.tagContainer = tagContainer;
    this.title = title;
  }

  /**
   * Abstract: how the item is stored and pushed to the views is left to the subclass; null is
   * accepted.
   */
  public abstract void setItem(
      @Nullable HomeMaintenancePlannerChecklistModel.Checklist item);

  /**
   * Returns null until an item has been stored.
   */
  @Nullable
  public HomeMaintenancePlannerChecklistModel.Checklist getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHmpListChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers do not need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHmpListChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and binds it in one call, using the given component.
    return ViewDataBinding.<ItemHmpListChecklistBinding>inflateInternal(inflater, R.layout.item_hmp_list_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHmpListChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached instance: no parent and attachToRoot false, through the overload that
    // uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHmpListChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHmpListChecklistBinding>inflateInternal(inflater, R.layout.item_hmp_list_checklist, null, false, component);
  }

  public static ItemHmpListChecklistBinding bind(@NonNull View view) {
    // Uses the default component, like the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHmpListChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to create for the view; the ViewDataBinding it
    // returns is then cast to this type.
    return (ItemHmpListChecklistBinding)bind(component, view, R.layout.item_hmp_list_checklist);
  }
}
