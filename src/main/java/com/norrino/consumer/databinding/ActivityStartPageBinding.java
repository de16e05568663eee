/*
 * Declares the data-binding contract for activity_start_page: four views with ids, and a view
 * model variable for the layout's binding expressions. Every static inflate and bind overload goes
 * through ViewDataBinding with the activity_start_page layout id and returns the binding built for
 * it. The overloads without a component use DataBindingUtil's default component. Subclasses
 * implement setViewModel, and getViewModel returns whatever was last stored in mViewModel.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.common.searchbar.SearchBar;
import com.norrino.consumer.submitpath.startpage.StartPageViewModelInterface;

public abstract class ActivityStartPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final TextView discountHeaderText;

  @NonNull
  public final SearchBar search;

  @NonNull
  public final LinearLayout startPageRoot;

  @Bindable
  protected StartPageViewModelInterface mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the four views come
   * from the subclass once it has mapped the inflated hierarchy.
   */
  protected ActivityStartPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cardRecyclerView, TextView discountHeaderText, SearchBar search,
      LinearLayout startPageRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRecyclerView = cardRecyclerView;
    this.discountHeaderText = discountHeaderText;
    this.search = search;
    this.startPageRoot = startPageRoot;
  }

  public abstract void setViewModel(@Nullable StartPageViewModelInterface viewModel);

  @Nullable
  public StartPageViewModelInterface getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the declared return type; inflateInternal inflates the layout
    // and builds the binding registered for it.
    return ViewDataBinding.<ActivityStartPageBinding>inflateInternal(inflater, R.layout.activity_start_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityStartPageBinding>inflateInternal(inflater, R.layout.activity_start_page, null, false, component);
  }

  @NonNull
  public static ActivityStartPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding for activity_start_page, so the view
    // must come from that layout.
    return (ActivityStartPageBinding)bind(component, view, R.layout.activity_start_page);
  }
}
