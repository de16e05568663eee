/*
 * Concrete binding for activity_start_page, which places the inflated views into the parent's
 * fields and tracks pending work in one dirty-flag word. The constructor maps the hierarchy into
 * an array, passes the slots to the superclass, tags the root and marks everything dirty.
 * executeBindings writes nothing to the views and only clears the flags. setViewModel stores the
 * model without marking anything dirty.
 */
package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.common.searchbar.SearchBar;
import com.norrino.consumer.submitpath.startpage.StartPageViewModelInterface;

public class ActivityStartPageBindingImpl extends ActivityStartPageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array built by mapBindings; slot 0 holds the root, so
    // these ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search, 1);
    sViewsWithIds.put(R.id.cardRecyclerView, 2);
    sViewsWithIds.put(R.id.discount_header_text, 3);
  }

  /**
   * Starts with all bits set, so a binding counts as pending even before the constructor's
   * invalidateAll narrows the flags.
   */
  private long mDirtyFlags = -1;

  public ActivityStartPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 4 covers the root in slot 0 plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityStartPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, since onFieldChange observes nothing; the indices follow sViewsWithIds,
    // so bindings[2] is cardRecyclerView and bindings[0] is the root.
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[2]
      , (TextView) bindings[3]
      , (SearchBar) bindings[1]
      , (LinearLayout) bindings[0]
      );
    // Clears the root's own tag before setRootTag marks the root, so the view can be mapped back
    // to this binding.
    this.startPageRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings report true until executeBindings zeroes the
        // flags.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The view model is the only variable this binding accepts; any other id returns false to show
    // the value was not taken.
    if (13 == variableId) {
      setViewModel((StartPageViewModelInterface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StartPageViewModelInterface ViewModel) {
    // Only stores the reference; it neither sets a dirty bit nor calls requestRebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the base class that no tracked field changed, so no rebind follows.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared under the same lock that invalidateAll and hasPendingBindings use, so they see
      // either the old flags or zero.
      mDirtyFlags = 0;
    }
  }
}
