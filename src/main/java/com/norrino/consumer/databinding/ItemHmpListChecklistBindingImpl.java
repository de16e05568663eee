/*
 * Binds one checklist row of the planner list to a Checklist item. It fills the title, subtitle
 * and tag text, ticks the checkbox, and shows or hides the overdue label, the tag and the tag
 * container. Taps on the row and on the checkbox area go to the item's callbacks. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and writes only the views they cover. The click listeners read
 * the item at tap time, so they act on whichever item is current.
 */
package com.norrino.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norrino.consumer.R;
import com.norrino.consumer.generated.callback.OnClickListener;
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerChecklistModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ItemHmpListChecklistBindingImpl extends ItemHmpListChecklistBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow has an id but no binding expression, so mapBindings finds it by id and stores
        // it at index 8, after the views placed by their binding tags.
        sViewsWithIds.put(R.id.arrow, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Listener for the whole row; its tap arrives in _internalCallbackOnClick as source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Listener for the checkbox container; its tap arrives as source id 2.
     */
    @Nullable
    private final View.OnClickListener mCallback5;

    public ItemHmpListChecklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into a nine-slot array: the root ConstraintLayout at 0, the seven
        // bound views at 1 to 7, and the arrow at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHmpListChecklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[4]
            , (CheckBox) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            );
        // Clears the tags the bound views carried for mapBindings, now that each view sits in its
        // array slot.
        this.checkBoxContainer.setTag(null);
        this.checkbox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overdue.setTag(null);
        this.subtitle.setTag(null);
        this.tag.setTag(null);
        this.tagContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // The numbers 1 and 2 given here come back as sourceId, which is how the one callback
        // method tells the two taps apart.
        mCallback5 = new OnClickListener(this, 2);
        // Marks a full rebind so the first pass writes every view and attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces the all-ones start value of the field.
                // Bit 0x1 is not needed here because every item read tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change from setItem or invalidateAll has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, and any other id returns false. A value of the wrong
        // type for id 9 throws ClassCastException.
        if (9 == variableId) {
            setItem((HomeMaintenancePlannerChecklistModel.Checklist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeMaintenancePlannerChecklistModel.Checklist Item) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // item. A null item is allowed: it yields empty texts, an unchecked box, and hidden
        // overdue, tag and container views.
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
            // Copies and clears the flags under the lock. A setItem that arrives while the views
            // are being written sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        int tagContainerVisibility = 0;
        boolean itemTagShown = false;
        String itemTag = null;
        int tagVisibility = 0;
        boolean itemOverdue = false;
        HomeMaintenancePlannerChecklistModel.Checklist item = mItem;
        String itemSubtitle = null;
        int overdueVisibility = 0;
        boolean itemChecked = false;

        // Either bit, 0x1 for an item change or 0x2 for a full rebind, means the item fields are
        // read again. With a null item, the defaults declared above stay.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.tagShown
                    itemTagShown = item.getTagShown();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.overdue
                    itemOverdue = item.getOverdue();
                    // read item.tag
                    itemTag = item.getTag();
                    // read item.checked
                    itemChecked = item.getChecked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTagShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOverdue) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }
                // read item.tagShown ? VISIBLE : GONE
                tagVisibility = ((itemTagShown) ? (View.VISIBLE) : (View.GONE));
                // read item.overdue ? VISIBLE : GONE
                overdueVisibility = ((itemOverdue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the tag container is shown for overdue items as well as for tagged ones
            boolean itemOverdueOrTagShown = itemOverdue || itemTagShown;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOverdueOrTagShown) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // For example, overdue true and tagShown false gives overdue VISIBLE, tag GONE and
                // the container VISIBLE. When both are false, all three are GONE.
                tagContainerVisibility = ((itemOverdueOrTagShown) ? (View.VISIBLE) : (View.GONE));
        }
        // The listeners depend on no item value, so they are attached only on a full rebind and
        // not on each setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            this.checkBoxContainer.setOnClickListener(mCallback5);
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapters change the checkbox and the texts only when the new value differs from
            // what the view already shows.
            CompoundButtonBindingAdapter.setChecked(this.checkbox, itemChecked);
            this.overdue.setVisibility(overdueVisibility);
            TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
            TextViewBindingAdapter.setText(this.tag, itemTag);
            this.tag.setVisibility(tagVisibility);
            this.tagContainer.setVisibility(tagContainerVisibility);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // --------------------
    // component listeners
    // --------------------
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given when each listener was built: 1 for the row, 2 for the
        // checkbox container.
        switch(sourceId) {
            case 1: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                HomeMaintenancePlannerChecklistModel.Checklist item = mItem;
                // item.viewTapped != null
                boolean itemViewTappedJavaLangObjectNull = false;
                // item.viewTapped
                Function1<HomeMaintenancePlannerChecklistModel.Checklist, Unit> itemViewTapped = null;

                // The item is read at tap time. A null item or a null viewTapped callback makes
                // the tap do nothing.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    itemViewTapped = item.getViewTapped();

                    itemViewTappedJavaLangObjectNull = (itemViewTapped) != (null);
                    if (itemViewTappedJavaLangObjectNull) {

                        itemViewTapped.invoke(item);
                    }
                }
                break;
            }
            case 2: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                HomeMaintenancePlannerChecklistModel.Checklist item = mItem;
                // item.checkboxTapped
                Function1<HomeMaintenancePlannerChecklistModel.Checklist, Unit> itemCheckboxTapped = null;
                // item.checkboxTapped != null
                boolean itemCheckboxTappedJavaLangObjectNull = false;

                // Only the item's checkboxTapped callback runs here, and the checkbox is left
                // unchanged. Its state comes from item.checked on the next rebind, and a null item
                // or callback makes the tap do nothing.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    itemCheckboxTapped = item.getCheckboxTapped();

                    itemCheckboxTappedJavaLangObjectNull = (itemCheckboxTapped) != (null);
                    if (itemCheckboxTappedJavaLangObjectNull) {

                        itemCheckboxTapped.invoke(item);
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
