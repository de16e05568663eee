/*
 * Concrete binding for the Pos member-user-option layout: it styles and fills tvBestValue from two
 * inputs, discountPercent and isAngiKeyBranding. Each setter stores its value, sets its bit in
 * mDirtyFlags under the instance lock, notifies listeners and requests a rebind. executeBindings
 * later snapshots those bits and updates only what they touch. Branding drives the background,
 * start and end padding, and text; discountPercent matters only when branding is true, when it is
 * formatted into a string resource. The low three bits are inputs, and executeBindings adds branch
 * bits such as 0x200 and 0x400 to its local copy.
 */
package com.norrino.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;

public class MembershipPosMemberUserOptionBindingImpl extends MembershipPosMemberUserOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_member, 2);
        sViewsWithIds.put(R.id.tv_member_title, 3);
        sViewsWithIds.put(R.id.tv_member_descr, 4);
        sViewsWithIds.put(R.id.tv_member_price, 5);
    }

    public MembershipPosMemberUserOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, tvBestValue found by tag at 1, and the four id-mapped views at
        // 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MembershipPosMemberUserOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.clMemberPrice.setTag(null);
        this.tvBestValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate bit. The first executeBindings sees it and sets every
                // property of tvBestValue, with null branding treated as false.
                mDirtyFlags = 0x4L;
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
        // 6 is the binding id of discountPercent, 7 that of isAngiKeyBranding
        if (6 == variableId) {
            setDiscountPercent((String) variable);
        }
        else if (7 == variableId) {
            // Accepts null; a non-Boolean value throws ClassCastException.
            setIsAngiKeyBranding((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountPercent(@Nullable String DiscountPercent) {
        this.mDiscountPercent = DiscountPercent;
        synchronized(this) {
            // Sets only bit 0x1, so a discount change skips the background and padding work, which
            // checks mask 0x6.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsAngiKeyBranding(@Nullable Boolean IsAngiKeyBranding) {
        this.mIsAngiKeyBranding = IsAngiKeyBranding;
        synchronized(this) {
            // Bit 0x2 falls in both masks 0x6 and 0x7, so a branding change redoes the background,
            // paddings and text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            // Copy and clear happen under one lock, so a setter that runs after this point leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String discountPercent = mDiscountPercent;
        java.lang.Boolean isAngiKeyBranding = mIsAngiKeyBranding;
        // These defaults stand when the branch that computes them is skipped, and in that case
        // they are not written to any view either.
        float tvBestValueAndroidDimenTwoOptionOptionBestValuePaddingEndAngiKeyTvBestValueAndroidDimenTwoOptionOptionBestValuePaddingEnd = 0f;
        java.lang.String tvBestValueAndroidStringMembershipBestValueAngiKeyDiscountPercent = null;
        java.lang.String tvBestValueIsAngiKeyBrandingTvBestValueAndroidStringMembershipBestValueTvBestValueAndroidStringMembershipBestValueAngiKeyDiscountPercent = null;
        float tvBestValueAndroidDimenTwoOptionOptionBestValuePaddingStartAngiKeyTvBestValueAndroidDimenTwoOptionOptionBestValuePaddingStart = 0f;
        android.graphics.drawable.Drawable tvBestValueAndroidDrawableRoundedAngiKeyBackgroundTvBestValueAndroidDrawableRoundedSecondaryBackground = null;
        boolean isAngiKeyBrandingBoolean = false;

        // Any input bit enters this block. safeUnbox turns a null Boolean into false, so unset
        // branding picks the non-branded resources.
        if ((dirtyFlags & 0x7L) != 0) {
            // read ViewDataBinding.safeUnbox(isAngiKeyBranding)
            isAngiKeyBrandingBoolean = ViewDataBinding.safeUnbox(isAngiKeyBranding);
            // Branch bits are added to the local copy only; mDirtyFlags has already been cleared.
            if((dirtyFlags & 0x6L) != 0) {
                if(isAngiKeyBrandingBoolean) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }
            // Records which text branch applies: 0x400 when branding is true, 0x200 when false.
            // Bit 0x400 gates the formatting step below.
            if((dirtyFlags & 0x7L) != 0) {
                if(isAngiKeyBrandingBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Runs on a branding change or an invalidate, not on a discount change. Both
            // dimensions and the drawable are resolved from tvBestValue's resources and context.
            if((dirtyFlags & 0x6L) != 0) {
                // read (ViewDataBinding.safeUnbox(isAngiKeyBranding)) ? (tvBestValue.resources.getDimension(R.dimen.two_option_option_best_value_paddingEnd_angi_key)) : (tvBestValue.resources.getDimension(R.dimen.two_option_option_best_value_paddingEnd))
                tvBestValueAndroidDimenTwoOptionOptionBestValuePaddingEndAngiKeyTvBestValueAndroidDimenTwoOptionOptionBestValuePaddingEnd = ((isAngiKeyBrandingBoolean) ? (tvBestValue.getResources().getDimension(R.dimen.two_option_option_best_value_paddingEnd_angi_key)) : (tvBestValue.getResources().getDimension(R.dimen.two_option_option_best_value_paddingEnd)));
                // read (ViewDataBinding.safeUnbox(isAngiKeyBranding)) ? (tvBestValue.resources.getDimension(R.dimen.two_option_option_best_value_paddingStart_angi_key)) : (tvBestValue.resources.getDimension(R.dimen.two_option_option_best_value_paddingStart))
                tvBestValueAndroidDimenTwoOptionOptionBestValuePaddingStartAngiKeyTvBestValueAndroidDimenTwoOptionOptionBestValuePaddingStart = ((isAngiKeyBrandingBoolean) ? (tvBestValue.getResources().getDimension(R.dimen.two_option_option_best_value_paddingStart_angi_key)) : (tvBestValue.getResources().getDimension(R.dimen.two_option_option_best_value_paddingStart)));
                // read (ViewDataBinding.safeUnbox(isAngiKeyBranding)) ? (AppCompatResources.getDrawable(tvBestValue.context, R.drawable.rounded_angi_key_background)) : (AppCompatResources.getDrawable(tvBestValue.context, R.drawable.rounded_secondary_background))
                tvBestValueAndroidDrawableRoundedAngiKeyBackgroundTvBestValueAndroidDrawableRoundedSecondaryBackground = ((isAngiKeyBrandingBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvBestValue.getContext(), R.drawable.rounded_angi_key_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvBestValue.getContext(), R.drawable.rounded_secondary_background)));
            }
        }
        // Example: with branding true, setDiscountPercent("15") gives flags 0x1, then 0x400 is
        // added, so the branded resource is formatted with "15". With branding false, 0x400 is
        // never set and the discount is not read.
        if ((dirtyFlags & 0x400L) != 0) {
            tvBestValueAndroidStringMembershipBestValueAngiKeyDiscountPercent = java.lang.String.format(tvBestValue.getResources().getString(R.string.membership_best_value_angi_key), discountPercent);
        }
        // With branding false, the fixed membership_best_value string is used, whatever
        // discountPercent holds.
        if ((dirtyFlags & 0x7L) != 0) {
            tvBestValueIsAngiKeyBrandingTvBestValueAndroidStringMembershipBestValueTvBestValueAndroidStringMembershipBestValueAngiKeyDiscountPercent = ((isAngiKeyBrandingBoolean) ? (tvBestValueAndroidStringMembershipBestValueAngiKeyDiscountPercent) : (tvBestValue.getResources().getString(R.string.membership_best_value)));
        }
        // getDimension yields pixel values as floats, and ViewBindingAdapter applies them as
        // relative start and end padding, so they swap sides in right-to-left layouts.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvBestValue, tvBestValueAndroidDrawableRoundedAngiKeyBackgroundTvBestValueAndroidDrawableRoundedSecondaryBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.tvBestValue, tvBestValueAndroidDimenTwoOptionOptionBestValuePaddingStartAngiKeyTvBestValueAndroidDimenTwoOptionOptionBestValuePaddingStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.tvBestValue, tvBestValueAndroidDimenTwoOptionOptionBestValuePaddingEndAngiKeyTvBestValueAndroidDimenTwoOptionOptionBestValuePaddingEnd);
        }
        // The text is set on every pass that has any input bit. So a discount change alone still
        // rewrites the text, even when branding is false and the text stays the same.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBestValue, tvBestValueIsAngiKeyBrandingTvBestValueAndroidStringMembershipBestValueTvBestValueAndroidStringMembershipBestValueAngiKeyDiscountPercent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discountPercent
        flag 1 (0x2L): isAngiKeyBranding
        flag 2 (0x4L): null
        flag 9 (0x200L): isAngiKeyBranding is false
        flag 10 (0x400L): isAngiKeyBranding is true
    flag mapping end*/
}
