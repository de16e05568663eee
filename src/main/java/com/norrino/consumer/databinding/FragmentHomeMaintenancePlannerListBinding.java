/*
 * Declares the typed view fields of the maintenance planner list layout on top of the data binding
 * base class. The layout holds an app bar with a collapsing toolbar and header text, a checklist
 * RecyclerView and a swipe refresh. Every static factory ends in a ViewDataBinding call:
 * inflateInternal to inflate, or bind for an existing view. Each call names this layout and casts
 * the result to this type. The overloads without a component argument supply DataBindingUtil's
 * default component, and the deprecated ones let the caller pass one explicitly.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrino.consumer.R;

public abstract class FragmentHomeMaintenancePlannerListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView checklist;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The base constructor receives the binding component, the root view and the local field count.
   * The six view references are stored exactly as given, with no null checks here.
   */
  protected FragmentHomeMaintenancePlannerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, RecyclerView checklist,
      CollapsingToolbarLayout collapsingToolbarLayout, TextView header,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.checklist = checklist;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.header = header;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentHomeMaintenancePlannerListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both inflate paths share
    // one route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMaintenancePlannerListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMaintenancePlannerListBinding>inflateInternal(inflater, R.layout.fragment_home_maintenance_planner_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMaintenancePlannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMaintenancePlannerListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false means the inflated layout gets no container layout
    // params and is returned unattached.
    return ViewDataBinding.<FragmentHomeMaintenancePlannerListBinding>inflateInternal(inflater, R.layout.fragment_home_maintenance_planner_list, null, false, component);
  }

  @NonNull
  public static FragmentHomeMaintenancePlannerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMaintenancePlannerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID passed here tells the data binding library which layout's binding to create
    // for the view. The cast assumes the view came from this layout.
    return (FragmentHomeMaintenancePlannerListBinding)bind(component, view, R.layout.fragment_home_maintenance_planner_list);
  }
}
