/*
 * Binds a Fence item to its row. The heading, subheading and retry button take their text from
 * string resource ids on the item, and a tap on the retry button calls the item's onButtonTapped.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock, writes the texts when either bit is set, and attaches the
 * click listener only on a full rebind. The listener reads mItem at tap time, so it acts on the
 * current item.
 */
package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;
import com.norrino.consumer.generated.callback.OnClickListener;
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerChecklistModel;

public class ItemHmpListFenceBindingImpl extends ItemHmpListFenceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon has an id but no binding expression, so it is found by id and stored at index
        // 4. Indices 1 to 3 hold the heading, subheading and retry button.
        sViewsWithIds.put(R.id.errorPageIcon, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemHmpListFenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root ConstraintLayout at 0, the three bound views at 1 to 3, and the
        // icon at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHmpListFenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            );
        this.errorPageHeading.setTag(null);
        this.errorPageRetryButton.setTag(null);
        this.errorPageSubheading.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with a full rebind so the first pass sets the texts and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, while 0x1, set by setItem, marks only an item change.
                // Assigning replaces the all-ones start value.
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
        // Only variable id 9 is handled; other ids return false, and a non-Fence value for id 9
        // throws ClassCastException.
        if (9 == variableId) {
            setItem((HomeMaintenancePlannerChecklistModel.Fence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeMaintenancePlannerChecklistModel.Fence Item) {
        // Stores the item before flagging it, so the requested rebind reads the new value.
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
            // Snapshot and clear under the lock, so a change made during binding is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // These are ints passed to setText(int), so the item supplies string resource ids rather
        // than text.
        int itemTitle = 0;
        int itemSubtitle = 0;
        HomeMaintenancePlannerChecklistModel.Fence item = mItem;
        int itemButton = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.button
                    itemButton = item.getButton();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.errorPageHeading.setText(itemTitle);
            this.errorPageRetryButton.setText(itemButton);
            this.errorPageSubheading.setText(itemSubtitle);
        }
        // The listener depends on no item value, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.errorPageRetryButton.setOnClickListener(mCallback1);
        }
    }
    // --------------------
    // component listeners
    // --------------------
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because mCallback1 is the only listener. A null item makes the
        // tap do nothing.
        HomeMaintenancePlannerChecklistModel.Fence item = mItem;
        if (item != null) {
            // item.onButtonTapped()
            item.onButtonTapped();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
