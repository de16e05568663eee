/*
 * Tracks which of the four values changed in a bit mask and recomputes only the affected views.
 * Each setter stores its value, sets its bit, notifies listeners and requests a rebind;
 * executeBindings then snapshots and clears the mask, derives title and subtitle from savingAmount
 * and the two flags, and pushes discountPercent and the branding flag into memberPriceOption.
 * invalidateAll sets a bit that every mask tests, forcing a full pass.
 */
package com.norrino.consumer.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrino.consumer.R;

public class MembershipPosTwoOptionsBindingImpl extends MembershipPosTwoOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only regularPriceOption is located by id, at slot 4; mapBindings fills slots 0 to 3 with
        // the other views, whose tags the constructor then clears.
        sViewsWithIds.put(R.id.regular_price_option, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MembershipPosTwoOptionsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MembershipPosTwoOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norrino.consumer.membershippos.MembershipPOSMemberOption) bindings[3]
            , (com.norrino.consumer.membershippos.MembershipPOSRegularOption) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberPriceOption.setTag(null);
        this.tvPosSubtitle.setTag(null);
        this.tvPosTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask executeBindings tests (0x11, 0x12, 0x14, 0x1d),
                // so the next pass updates all views.
                mDirtyFlags = 0x10L;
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
        // The ids match those each setter passes to notifyPropertyChanged; a value of the wrong
        // type throws ClassCastException, and an unknown id returns false with no change.
        if (10 == variableId) {
            setSavingAmount((String) variable);
        }
        else if (6 == variableId) {
            setDiscountPercent((String) variable);
        }
        else if (7 == variableId) {
            setIsAngiKeyBranding((Boolean) variable);
        }
        else if (8 == variableId) {
            setIsMemberPriceLower((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSavingAmount(@Nullable String SavingAmount) {
        // Bit 0x1 marks savingAmount; the setters below use 0x2, 0x4 and 0x8 for discountPercent,
        // the branding flag and the member-price flag.
        this.mSavingAmount = SavingAmount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setDiscountPercent(@Nullable String DiscountPercent) {
        this.mDiscountPercent = DiscountPercent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsAngiKeyBranding(@Nullable Boolean IsAngiKeyBranding) {
        this.mIsAngiKeyBranding = IsAngiKeyBranding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIsMemberPriceLower(@Nullable Boolean IsMemberPriceLower) {
        this.mIsMemberPriceLower = IsMemberPriceLower;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets its
            // bit again and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String savingAmount = mSavingAmount;
        java.lang.String discountPercent = mDiscountPercent;
        java.lang.Boolean isAngiKeyBranding = mIsAngiKeyBranding;
        boolean isAngiKeyBrandingUnboxed = false;
        java.lang.Boolean isMemberPriceLower = mIsMemberPriceLower;
        boolean isMemberPriceLowerUnboxed = false;
        java.lang.String subtitleText = null;
        java.lang.String titleFormat = null;
        java.lang.String formattedTitle = null;
        java.lang.String titleText = null;

        // The subtitle depends only on savingAmount, so it is rebuilt for bit 0x1 or a full pass.
        if ((dirtyFlags & 0x11L) != 0) {
            subtitleText = String.format(tvPosSubtitle.getResources().getString(R.string.membership_title_POS), savingAmount);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns null into false, so an unset branding flag selects the
            // membership_title_POS format.
            isAngiKeyBrandingUnboxed = ViewDataBinding.safeUnbox(isAngiKeyBranding);
            if ((dirtyFlags & 0x60L) != 0) {
                if (isAngiKeyBrandingUnboxed) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Mask 0x1d covers savingAmount, both flags and a full pass, so a discountPercent change
        // alone (0x2) skips all title work; one of 0x40 or 0x20 is always set here, so the block
        // below runs whenever this one does.
        if ((dirtyFlags & 0x1dL) != 0) {
            isMemberPriceLowerUnboxed = ViewDataBinding.safeUnbox(isMemberPriceLower);
            if (isMemberPriceLowerUnboxed) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            isAngiKeyBrandingUnboxed = ViewDataBinding.safeUnbox(isAngiKeyBranding);
            if (isAngiKeyBrandingUnboxed) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            Resources resources = tvPosTitle.getResources();
            // Example: setIsAngiKeyBranding(true) alone gives flags 0x4; the block above adds 0x20
            // or 0x40, the angi_key format is picked here, and the title is reformatted while the
            // subtitle stays.
            if (isAngiKeyBrandingUnboxed) {
                titleFormat = resources.getString(R.string.membership_regular_price_title_POS_angi_key);
            }
            else {
                titleFormat = resources.getString(R.string.membership_title_POS);
            }
            // the member-price branch uses formattedTitle; the other branch formats below
            if ((dirtyFlags & 0x40L) != 0) {
                formattedTitle = String.format(titleFormat, savingAmount);
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // In either case the title is the chosen format applied to savingAmount.
            titleText = isMemberPriceLowerUnboxed ? formattedTitle : String.format(titleFormat, savingAmount);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // memberPriceOption receives false when the flag is null.
            this.memberPriceOption.isAngiKeyBranding(isAngiKeyBrandingUnboxed);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.memberPriceOption.discountPercent(discountPercent);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.tvPosSubtitle.setText(subtitleText);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Same mask as the block that computes titleText, so the title is always computed
            // before it is set.
            this.tvPosTitle.setText(titleText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * The all-ones start is overwritten by the constructor's invalidateAll, which leaves 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
