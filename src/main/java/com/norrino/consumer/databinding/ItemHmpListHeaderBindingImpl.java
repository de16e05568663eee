/*
 * Binds a Header item to its row by setting the header text, and shows the top border only when
 * the item asks for it. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears them under the lock before writing both views. No click
 * listeners are attached, so taps on this row are not routed anywhere by this class.
 */
package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerChecklistModel;

public class ItemHmpListHeaderBindingImpl extends ItemHmpListHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view in this layout has a binding tag, so none is looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemHmpListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the top border at 1, and the header text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHmpListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        this.header.setTag(null);
        this.headerTopBorder.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the views are written on the first pass even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; assigning it replaces the all-ones start value of the field.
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
        // Only variable id 9 is handled; other ids return false, and a non-Header value for id 9
        // throws ClassCastException.
        if (9 == variableId) {
            setItem((HomeMaintenancePlannerChecklistModel.Header) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeMaintenancePlannerChecklistModel.Header Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during binding set new bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        int itemShowTopBorderVisibleGone = 0;
        boolean itemShowTopBorder = false;
        HomeMaintenancePlannerChecklistModel.Header item = mItem;

        // A null item leaves the title null and showTopBorder false, giving an empty header and a
        // hidden border.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.showTopBorder
                    itemShowTopBorder = item.getShowTopBorder();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowTopBorder) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.showTopBorder ? VISIBLE : GONE
                itemShowTopBorderVisibleGone = ((itemShowTopBorder) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, showTopBorder true makes the border VISIBLE. False makes it GONE, so the
        // border takes no space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.header, itemTitle);
            this.headerTopBorder.setVisibility(itemShowTopBorderVisibleGone);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
