/*
 * Keeps the write-review form and a WriteProReviewViewModel in sync in both directions. Nine
 * StateFlow properties of the view model are observed in slots 0 through 8. When one emits,
 * onFieldChange sets its bit in mDirtyFlags, and the next executeBindings pass re-reads the
 * changed flows and pushes their values into the rating bars and text inputs. Bit 9 marks a new
 * view model and bit 10 a full invalidation, and every flow's update block also runs for either of
 * those. In the other direction, nine listener objects built in the constructor are attached on
 * the full pass; they route user edits by source id to the view model's setters, and all changes
 * to mDirtyFlags happen inside synchronized(this).
 */
package com.belnomex.feature.reviews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnomex.feature.reviews.BR;
import com.belnomex.feature.reviews.R;

/**
 * Implements both callback Listener interfaces so each listener object built in the constructor
 * can call back into _internalCallbackOnRatingChanged or _internalCallbackAfterTextChanged with
 * its own source id.
 */
public class FragmentWriteReviewBindingImpl extends FragmentWriteReviewBinding implements com.belnomex.feature.reviews.generated.callback.AfterTextChangedListener.Listener, com.belnomex.feature.reviews.generated.callback.OnRatingBarChangeListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id, with no bound expression; executeBindings never writes to any of
     * them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps each view id to a slot in the 38-entry bindings array, using slots 11 to 37. Slots
        // 0 to 10 are the root and the ten bound views, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index the private constructor casts. Slot 11 is read as
        // the ConstraintLayout and slot 29 as the Dropdown, so changing one side alone yields a
        // ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.review_form, 11);
        sViewsWithIds.put(R.id.intro_questions, 12);
        sViewsWithIds.put(R.id.avatar, 13);
        sViewsWithIds.put(R.id.business_name, 14);
        sViewsWithIds.put(R.id.address, 15);
        sViewsWithIds.put(R.id.divider_1, 16);
        sViewsWithIds.put(R.id.star_rating_title, 17);
        sViewsWithIds.put(R.id.divider_2, 18);
        sViewsWithIds.put(R.id.did_you_hire_pro_title, 19);
        sViewsWithIds.put(R.id.did_you_hire_pro_selector_group, 20);
        sViewsWithIds.put(R.id.did_you_hire_pro_choice_yes, 21);
        sViewsWithIds.put(R.id.did_you_hire_pro_choice_no, 22);
        sViewsWithIds.put(R.id.did_you_hire_pro_group, 23);
        sViewsWithIds.put(R.id.review_questions, 24);
        sViewsWithIds.put(R.id.why_did_not_hire_title, 25);
        // Slot 26 becomes the LinearLayout of reasons and slot 27 the CheckBox passed to the
        // superclass.
        sViewsWithIds.put(R.id.reviews_why_did_not_hire_reasons, 26);
        sViewsWithIds.put(R.id.reviews_why_did_not_hire_reason_other, 27);
        sViewsWithIds.put(R.id.choose_project_type_title, 28);
        sViewsWithIds.put(R.id.choose_project_type_dropdown, 29);
        sViewsWithIds.put(R.id.areas_star_ratings_title, 30);
        sViewsWithIds.put(R.id.would_you_recommend_selector_group, 31);
        sViewsWithIds.put(R.id.would_you_recommend_yes, 32);
        sViewsWithIds.put(R.id.would_you_recommend_no, 33);
        sViewsWithIds.put(R.id.free_form_add_title_title, 34);
        sViewsWithIds.put(R.id.free_form_review_title, 35);
        // Slot 36 is cast to the PrimaryButton.
        sViewsWithIds.put(R.id.submit_button, 36);
        // Slot 37 is the highest index, which is why mapBindings is asked for 38 entries.
        sViewsWithIds.put(R.id.write_review_progress_indicator, 37);
    }
    /**
     * Slot holder for source id 6. When fired, it sets the responsiveness rating and is attached
     * to areasStarRatingResponsive.
     */
    @Nullable
    private final android.widget.RatingBar.OnRatingBarChangeListener mCallback6;
    /**
     * Source id 2, attached to reviewsWhyDidNotHireTellUsMoreEditText; its text goes to
     * setDidNotHireReasonOther.
     */
    @Nullable
    private final com.belnomex.ui.adapter.AfterTextChangedListener mCallback2;
    /**
     * Source id 9, attached to freeFormReviewEditText; its text goes to setFreeFormReviewBody.
     */
    @Nullable
    private final com.belnomex.ui.adapter.AfterTextChangedListener mCallback9;
    /**
     * Source id 5, attached to areasStarRatingProfessional; it forwards to
     * setProfessionalismRating.
     */
    @Nullable
    private final android.widget.RatingBar.OnRatingBarChangeListener mCallback5;
    /**
     * Source id 1, attached to the overall starRatingBar; it forwards to setOverallRating.
     */
    @Nullable
    private final android.widget.RatingBar.OnRatingBarChangeListener mCallback1;
    /**
     * Source id 8, attached to freeFormAddTitleEditText; it forwards to setFreeFormReviewTitle.
     */
    @Nullable
    private final com.belnomex.ui.adapter.AfterTextChangedListener mCallback8;
    /**
     * Source id 4, attached to areasStarRatingValue; it forwards to setValueRating.
     */
    @Nullable
    private final android.widget.RatingBar.OnRatingBarChangeListener mCallback4;
    /**
     * Source id 7, attached to areasStarRatingPunctual; it forwards to setPunctualityRating.
     */
    @Nullable
    private final android.widget.RatingBar.OnRatingBarChangeListener mCallback7;
    /**
     * Source id 3, attached to areasStarRatingQuality; it forwards to setQualityRating.
     */
    @Nullable
    private final android.widget.RatingBar.OnRatingBarChangeListener mCallback3;

    /**
     * Resolves all 38 view slots from the inflated root first, then hands the resulting array to
     * the private constructor.
     */
    public FragmentWriteReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to super is the number of observable slots, matching indices 0 to 8 used in
     * updateStateFlowRegistration and onFieldChange. The casts must follow the slot layout
     * described at sViewsWithIds.
     */
    private FragmentWriteReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[15]
            , (com.belnomex.feature.reviews.ui.TitledStarRatingBar) bindings[6]
            , (com.belnomex.feature.reviews.ui.TitledStarRatingBar) bindings[8]
            , (com.belnomex.feature.reviews.ui.TitledStarRatingBar) bindings[4]
            , (com.belnomex.feature.reviews.ui.TitledStarRatingBar) bindings[7]
            , (com.belnomex.feature.reviews.ui.TitledStarRatingBar) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.belnomex.ui.components.Dropdown) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (com.belnomex.ui.components.SelectorButton) bindings[22]
            , (com.belnomex.ui.components.SelectorButton) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (com.belnomex.ui.components.SelectorGroup) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.divider.MaterialDivider) bindings[16]
            , (com.google.android.material.divider.MaterialDivider) bindings[18]
            , (com.belnomex.ui.components.input.AngiTextInput) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (com.belnomex.ui.components.inputtext.InputTextFieldComponent) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (com.belnomex.ui.components.input.AngiTextInput) bindings[3]
            , (com.belnomex.ui.components.StarRatingBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (com.belnomex.ui.components.button.PrimaryButton) bindings[36]
            , (android.widget.TextView) bindings[25]
            , (com.belnomex.ui.components.SelectorButton) bindings[33]
            , (com.belnomex.ui.components.SelectorGroup) bindings[31]
            , (com.belnomex.ui.components.SelectorButton) bindings[32]
            , (com.belnomex.ui.components.AngiCircularProgressIndicator) bindings[37]
            );
        // Clears the tags of the bound views, slots 0 to 10, now that they are held in fields.
        this.areasStarRatingProfessional.setTag(null);
        this.areasStarRatingPunctual.setTag(null);
        // Instead of null, the quality bar gets the reviews_hired_tag string resource as its tag,
        // as the value bar does below.
        this.areasStarRatingQuality.setTag(areasStarRatingQuality.getResources().getString(R.string.reviews_hired_tag));
        this.areasStarRatingResponsive.setTag(null);
        this.areasStarRatingValue.setTag(areasStarRatingValue.getResources().getString(R.string.reviews_hired_tag));
        this.freeFormAddTitleEditText.setTag(null);
        this.freeFormReviewEditText.setTag(null);
        this.reviewFormRoot.setTag(null);
        // The did-not-hire text input gets the reviews_did_not_hire_tag string as its tag rather
        // than null.
        this.reviewsWhyDidNotHireTellUsMoreEditText.setTag(reviewsWhyDidNotHireTellUsMoreEditText.getResources().getString(R.string.reviews_did_not_hire_tag));
        this.starRatingBar.setTag(null);
        this.starRatingDescription.setTag(null);
        // root tag
        setRootTag(root);
        // listener callbacks
        mCallback6 = new com.belnomex.feature.reviews.generated.callback.OnRatingBarChangeListener(this, 6);
        // Each source id given here must equal a case in the matching _internalCallback switch; an
        // id with no case makes the listener do nothing.
        mCallback2 = new com.belnomex.feature.reviews.generated.callback.AfterTextChangedListener(this, 2);
        mCallback9 = new com.belnomex.feature.reviews.generated.callback.AfterTextChangedListener(this, 9);
        mCallback5 = new com.belnomex.feature.reviews.generated.callback.OnRatingBarChangeListener(this, 5);
        mCallback1 = new com.belnomex.feature.reviews.generated.callback.OnRatingBarChangeListener(this, 1);
        mCallback8 = new com.belnomex.feature.reviews.generated.callback.AfterTextChangedListener(this, 8);
        mCallback4 = new com.belnomex.feature.reviews.generated.callback.OnRatingBarChangeListener(this, 4);
        mCallback7 = new com.belnomex.feature.reviews.generated.callback.OnRatingBarChangeListener(this, 7);
        mCallback3 = new com.belnomex.feature.reviews.generated.callback.OnRatingBarChangeListener(this, 3);
        // Runs last so that all nine final callback fields are set before a bind pass reads them.
        // It also overwrites the all-ones initial value of mDirtyFlags with 0x400.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so it drops any pending bits and leaves only bit 10. Every update
     * mask in executeBindings includes 0x400, so the one full pass still re-reads all nine flows
     * and also attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        // The lock is shared with every other reader and writer of mDirtyFlags, so a concurrent
        // onFieldChange cannot lose its bit.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any of the eleven flag bits is set. executeBindings zeroes the
     * field when it starts, so this turns false during a pass unless a new change arrives.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the writeProReviewViewModel variable id. Any other id returns false and changes
     * nothing. A non-null object of another type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.writeProReviewViewModel == variableId) {
            setWriteProReviewViewModel((com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Tells the caller whether the id was recognised, so it can try other bindings with
            // the same variable.
            return variableSet;
    }

    /**
     * Null is allowed. In that case every flow reference in the next pass stays null, each slot is
     * re-registered with null, and the adapters receive null values. Bit 0x200 makes all nine flow
     * blocks run against the new model. The listener block is not rerun, because the callbacks
     * read mWriteProReviewViewModel when they fire.
     */
    @Override
    public void setWriteProReviewViewModel(@Nullable com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel WriteProReviewViewModel) {
        // Stored before the flag is raised, so the pass triggered by requestRebind already sees
        // the new model.
        this.mWriteProReviewViewModel = WriteProReviewViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Lets anything observing this binding learn that the variable changed.
        notifyPropertyChanged(BR.writeProReviewViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateStateFlowRegistration in executeBindings, so these
     * cases must stay in step with those indices. For example, a change in overallRatingFlow
     * arrives as slot 7. Unknown slots return false and request no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWriteProReviewViewModelProfessionalismRatingFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeWriteProReviewViewModelResponsivenessRatingFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeWriteProReviewViewModelPunctualityRatingFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeWriteProReviewViewModelDidNotHireReasonOtherFlow((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeWriteProReviewViewModelQualityRatingFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeWriteProReviewViewModelFreeFormReviewTextFlow((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeWriteProReviewViewModelValueRatingFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeWriteProReviewViewModelOverallRatingFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Float>) object, fieldId);
            case 8 :
                return onChangeWriteProReviewViewModelFreeFormReviewTitleTextFlow((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        // Slots outside 0 to 8 are never registered, so they fall through here.
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId is BR._all, the id a whole-value change reports. It returns
     * true so a rebind gets scheduled, and any other fieldId is ignored with false. Each of the
     * eight handlers below follows the same pattern with its own bit.
     */
    private boolean onChangeWriteProReviewViewModelProfessionalismRatingFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Float> WriteProReviewViewModelProfessionalismRatingFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWriteProReviewViewModelResponsivenessRatingFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Float> WriteProReviewViewModelResponsivenessRatingFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWriteProReviewViewModelPunctualityRatingFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Float> WriteProReviewViewModelPunctualityRatingFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWriteProReviewViewModelDidNotHireReasonOtherFlow(kotlinx.coroutines.flow.StateFlow<java.lang.String> WriteProReviewViewModelDidNotHireReasonOtherFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Quality uses bit 0x10, which selects the 0x610 block in executeBindings.
     */
    private boolean onChangeWriteProReviewViewModelQualityRatingFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Float> WriteProReviewViewModelQualityRatingFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWriteProReviewViewModelFreeFormReviewTextFlow(kotlinx.coroutines.flow.StateFlow<java.lang.String> WriteProReviewViewModelFreeFormReviewTextFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWriteProReviewViewModelValueRatingFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Float> WriteProReviewViewModelValueRatingFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is the only one that drives two views, the overall starRatingBar and its
     * description text.
     */
    private boolean onChangeWriteProReviewViewModelOverallRatingFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Float> WriteProReviewViewModelOverallRatingFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is the highest flow bit; 0x200 and 0x400 are reserved for the model change and the
     * full invalidation.
     */
    private boolean onChangeWriteProReviewViewModelFreeFormReviewTitleTextFlow(kotlinx.coroutines.flow.StateFlow<java.lang.String> WriteProReviewViewModelFreeFormReviewTitleTextFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads the model, flows and values for whichever bits are
     * dirty, then applies them to the views under the same masks. For example, if only
     * overallRatingFlow emitted 4.0, dirtyFlags is 0x80, so only the 0x680 read block matches. The
     * pass then sets 4.0 on starRatingBar and its description, and every other view is left
     * untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change landing after this point sets a
        // fresh bit for the next pass instead of being wiped out by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float writeProReviewViewModelProfessionalismRatingFlow = null;
        java.lang.Float writeProReviewViewModelResponsivenessRatingFlow = null;
        java.lang.Float writeProReviewViewModelPunctualityRatingFlow = null;
        java.lang.String writeProReviewViewModelDidNotHireReasonOtherFlow = null;
        java.lang.Float writeProReviewViewModelQualityRatingFlow = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Float> writeProReviewViewModelProfessionalismRatingFlow1 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Float> writeProReviewViewModelResponsivenessRatingFlow1 = null;
        java.lang.String writeProReviewViewModelFreeFormReviewTextFlow = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> writeProReviewViewModelFreeFormReviewTitleTextFlow1 = null;
        java.lang.Float writeProReviewViewModelValueRatingFlow = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Float> writeProReviewViewModelPunctualityRatingFlow1 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> writeProReviewViewModelDidNotHireReasonOtherFlow1 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> writeProReviewViewModelFreeFormReviewTextFlow1 = null;
        java.lang.String writeProReviewViewModelFreeFormReviewTitleTextFlow = null;
        // The model is read once, so all blocks in this pass use the same instance even if the
        // setter runs concurrently.
        com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel writeProReviewViewModel = mWriteProReviewViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Float> writeProReviewViewModelValueRatingFlow1 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Float> writeProReviewViewModelQualityRatingFlow1 = null;
        java.lang.Float writeProReviewViewModelOverallRatingFlow = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Float> writeProReviewViewModelOverallRatingFlow1 = null;

        // 0x7ff covers all eleven bits; if none is set, there is nothing to read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 combines the professionalism bit 0x1 with the model bit 0x200 and the
            // full-pass bit 0x400. A new model or a full invalidation therefore also refreshes
            // this flow.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (writeProReviewViewModel != null) {
                        // read writeProReviewViewModel.professionalismRatingFlow
                        writeProReviewViewModelProfessionalismRatingFlow1 = writeProReviewViewModel.getProfessionalismRatingFlow();
                    }
                    // Re-registers slot 0 whenever this block runs, so the flow of a newly set
                    // model replaces the old subscription. With a null model, null is passed for
                    // the slot.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, writeProReviewViewModelProfessionalismRatingFlow1);


                    // When the flow is null, the value stays null and that null reaches the rating
                    // adapter below.
                    if (writeProReviewViewModelProfessionalismRatingFlow1 != null) {
                        // read writeProReviewViewModel.professionalismRatingFlow.getValue()
                        writeProReviewViewModelProfessionalismRatingFlow = writeProReviewViewModelProfessionalismRatingFlow1.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (writeProReviewViewModel != null) {
                        // read writeProReviewViewModel.responsivenessRatingFlow
                        writeProReviewViewModelResponsivenessRatingFlow1 = writeProReviewViewModel.getResponsivenessRatingFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, writeProReviewViewModelResponsivenessRatingFlow1);


                    if (writeProReviewViewModelResponsivenessRatingFlow1 != null) {
                        // read writeProReviewViewModel.responsivenessRatingFlow.getValue()
                        writeProReviewViewModelResponsivenessRatingFlow = writeProReviewViewModelResponsivenessRatingFlow1.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (writeProReviewViewModel != null) {
                        // read writeProReviewViewModel.punctualityRatingFlow
                        writeProReviewViewModelPunctualityRatingFlow1 = writeProReviewViewModel.getPunctualityRatingFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, writeProReviewViewModelPunctualityRatingFlow1);


                    if (writeProReviewViewModelPunctualityRatingFlow1 != null) {
                        // read writeProReviewViewModel.punctualityRatingFlow.getValue()
                        writeProReviewViewModelPunctualityRatingFlow = writeProReviewViewModelPunctualityRatingFlow1.getValue();
                    }
            }
            // 0x608 covers the did-not-hire text. Its value later feeds
            // reviewsWhyDidNotHireTellUsMoreEditText.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (writeProReviewViewModel != null) {
                        // read writeProReviewViewModel.didNotHireReasonOtherFlow
                        writeProReviewViewModelDidNotHireReasonOtherFlow1 = writeProReviewViewModel.getDidNotHireReasonOtherFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, writeProReviewViewModelDidNotHireReasonOtherFlow1);


                    if (writeProReviewViewModelDidNotHireReasonOtherFlow1 != null) {
                        // read writeProReviewViewModel.didNotHireReasonOtherFlow.getValue()
                        writeProReviewViewModelDidNotHireReasonOtherFlow = writeProReviewViewModelDidNotHireReasonOtherFlow1.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (writeProReviewViewModel != null) {
                        // read writeProReviewViewModel.qualityRatingFlow
                        writeProReviewViewModelQualityRatingFlow1 = writeProReviewViewModel.getQualityRatingFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, writeProReviewViewModelQualityRatingFlow1);


                    if (writeProReviewViewModelQualityRatingFlow1 != null) {
                        // read writeProReviewViewModel.qualityRatingFlow.getValue()
                        writeProReviewViewModelQualityRatingFlow = writeProReviewViewModelQualityRatingFlow1.getValue();
                    }
            }
            // Bit 0x20 carries the free-form body text, which is bound to freeFormReviewEditText
            // rather than to an AngiTextInput.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (writeProReviewViewModel != null) {
                        // read writeProReviewViewModel.freeFormReviewTextFlow
                        writeProReviewViewModelFreeFormReviewTextFlow1 = writeProReviewViewModel.getFreeFormReviewTextFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, writeProReviewViewModelFreeFormReviewTextFlow1);


                    if (writeProReviewViewModelFreeFormReviewTextFlow1 != null) {
                        // read writeProReviewViewModel.freeFormReviewTextFlow.getValue()
                        writeProReviewViewModelFreeFormReviewTextFlow = writeProReviewViewModelFreeFormReviewTextFlow1.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (writeProReviewViewModel != null) {
                        // read writeProReviewViewModel.valueRatingFlow
                        writeProReviewViewModelValueRatingFlow1 = writeProReviewViewModel.getValueRatingFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, writeProReviewViewModelValueRatingFlow1);


                    if (writeProReviewViewModelValueRatingFlow1 != null) {
                        // read writeProReviewViewModel.valueRatingFlow.getValue()
                        writeProReviewViewModelValueRatingFlow = writeProReviewViewModelValueRatingFlow1.getValue();
                    }
            }
            // The overall rating read here is reused for two views further down, so it is fetched
            // once.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (writeProReviewViewModel != null) {
                        // read writeProReviewViewModel.overallRatingFlow
                        writeProReviewViewModelOverallRatingFlow1 = writeProReviewViewModel.getOverallRatingFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, writeProReviewViewModelOverallRatingFlow1);


                    if (writeProReviewViewModelOverallRatingFlow1 != null) {
                        // read writeProReviewViewModel.overallRatingFlow.getValue()
                        writeProReviewViewModelOverallRatingFlow = writeProReviewViewModelOverallRatingFlow1.getValue();
                    }
            }
            // 0x700 is 0x100 plus the model and full-pass bits; the title text goes to
            // freeFormAddTitleEditText.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (writeProReviewViewModel != null) {
                        // read writeProReviewViewModel.freeFormReviewTitleTextFlow
                        writeProReviewViewModelFreeFormReviewTitleTextFlow1 = writeProReviewViewModel.getFreeFormReviewTitleTextFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, writeProReviewViewModelFreeFormReviewTitleTextFlow1);


                    if (writeProReviewViewModelFreeFormReviewTitleTextFlow1 != null) {
                        // read writeProReviewViewModel.freeFormReviewTitleTextFlow.getValue()
                        writeProReviewViewModelFreeFormReviewTitleTextFlow = writeProReviewViewModelFreeFormReviewTitleTextFlow1.getValue();
                    }
            }
        }
        // The rating adapters take a boxed Float that may be null when the model or its flow is
        // absent.
        if ((dirtyFlags & 0x601L) != 0) {

            com.belnomex.feature.reviews.ui.TitledStarRatingBar.setRating(this.areasStarRatingProfessional, writeProReviewViewModelProfessionalismRatingFlow);
        }
        // Runs only on a full invalidation, not on bit 0x200 alone. Listeners are therefore
        // attached once, and swapping the model never re-attaches them.
        if ((dirtyFlags & 0x400L) != 0) {

            com.belnomex.feature.reviews.ui.TitledStarRatingBar.setOnRatingChanged(this.areasStarRatingProfessional, mCallback5);
            com.belnomex.feature.reviews.ui.TitledStarRatingBar.setOnRatingChanged(this.areasStarRatingPunctual, mCallback7);
            com.belnomex.feature.reviews.ui.TitledStarRatingBar.setOnRatingChanged(this.areasStarRatingQuality, mCallback3);
            com.belnomex.feature.reviews.ui.TitledStarRatingBar.setOnRatingChanged(this.areasStarRatingResponsive, mCallback6);
            com.belnomex.feature.reviews.ui.TitledStarRatingBar.setOnRatingChanged(this.areasStarRatingValue, mCallback4);
            com.belnomex.ui.components.input.AngiTextInput.setAfterTextChangedListener(this.freeFormAddTitleEditText, mCallback8);
            com.belnomex.ui.components.inputtext.InputTextFieldComponent.setAfterTextChangedListener(this.freeFormReviewEditText, mCallback9);
            com.belnomex.ui.components.input.AngiTextInput.setAfterTextChangedListener(this.reviewsWhyDidNotHireTellUsMoreEditText, mCallback2);
            // The overall bar uses the platform RatingBar listener directly, while the five area
            // bars go through TitledStarRatingBar.setOnRatingChanged.
            this.starRatingBar.setOnRatingBarChangeListener(mCallback1);
        }
        // The area bars are applied in layout-field order, not slot order. Each mask still pairs
        // with its own flow bit, for example 0x604 with punctuality.
        if ((dirtyFlags & 0x604L) != 0) {

            com.belnomex.feature.reviews.ui.TitledStarRatingBar.setRating(this.areasStarRatingPunctual, writeProReviewViewModelPunctualityRatingFlow);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.belnomex.feature.reviews.ui.TitledStarRatingBar.setRating(this.areasStarRatingQuality, writeProReviewViewModelQualityRatingFlow);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.belnomex.feature.reviews.ui.TitledStarRatingBar.setRating(this.areasStarRatingResponsive, writeProReviewViewModelResponsivenessRatingFlow);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.belnomex.feature.reviews.ui.TitledStarRatingBar.setRating(this.areasStarRatingValue, writeProReviewViewModelValueRatingFlow);
        }
        // Bit 0x100 changes only the title input; the body and reason inputs have their own bits.
        if ((dirtyFlags & 0x700L) != 0) {

            com.belnomex.ui.components.input.AngiTextInput.setText(this.freeFormAddTitleEditText, writeProReviewViewModelFreeFormReviewTitleTextFlow);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.belnomex.ui.components.inputtext.InputTextFieldComponent.setText(this.freeFormReviewEditText, writeProReviewViewModelFreeFormReviewTextFlow);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The reason input is updated only when bit 0x8 or a model or full-pass bit is set.
            com.belnomex.ui.components.input.AngiTextInput.setText(this.reviewsWhyDidNotHireTellUsMoreEditText, writeProReviewViewModelDidNotHireReasonOtherFlow);
        }
        // One changed value updates both the star bar and, through ReviewsDataBindingAdapters, the
        // description text next to it.
        if ((dirtyFlags & 0x680L) != 0) {

            com.belnomex.ui.components.StarRatingBar.setRating(this.starRatingBar, writeProReviewViewModelOverallRatingFlow);
            com.belnomex.feature.reviews.ui.adapter.ReviewsDataBindingAdapters.setRatingDescription(this.starRatingDescription, writeProReviewViewModelOverallRatingFlow);
        }
    }
    /**
     * Dispatches rating changes by source id: 1 is overall, 3 quality, 4 value, 5 professionalism,
     * 6 responsiveness and 7 punctuality. An id with no case does nothing. callbackArg_1 is the
     * new rating and callbackArg_2 is the RatingBar fromUser flag.
     */
    @Override
    public final void _internalCallbackOnRatingChanged(int sourceId , android.widget.RatingBar callbackArg_0, float callbackArg_1, boolean callbackArg_2) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel writeProReviewViewModel = mWriteProReviewViewModel;
                // viewModel != null
                boolean writeProReviewViewModelJavaLangObjectNull = false;



        // A null model means the form is not bound yet, so the change is dropped rather than
        // stored anywhere.
        writeProReviewViewModelJavaLangObjectNull = (writeProReviewViewModel) != (null);
        // only ratings changed by the user are forwarded
        if (callbackArg_2 && writeProReviewViewModelJavaLangObjectNull) {





            // Ratings set from code report fromUser as false on a standard RatingBar, so values
            // pushed in by executeBindings are not written back here.
            writeProReviewViewModel.setOverallRating(callbackArg_1);
        }
                }
                break;
            // Quality follows the same rule as case 1: it is forwarded only for user changes with
            // a model present.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel writeProReviewViewModel = mWriteProReviewViewModel;
                // viewModel != null
                boolean writeProReviewViewModelJavaLangObjectNull = false;



        writeProReviewViewModelJavaLangObjectNull = (writeProReviewViewModel) != (null);
        if (callbackArg_2 && writeProReviewViewModelJavaLangObjectNull) {





            writeProReviewViewModel.setQualityRating(callbackArg_1);
        }
                }
                break;
            // Source id 4 belongs to areasStarRatingValue.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel writeProReviewViewModel = mWriteProReviewViewModel;
                // viewModel != null
                boolean writeProReviewViewModelJavaLangObjectNull = false;



        writeProReviewViewModelJavaLangObjectNull = (writeProReviewViewModel) != (null);
        if (callbackArg_2 && writeProReviewViewModelJavaLangObjectNull) {





            writeProReviewViewModel.setValueRating(callbackArg_1);
        }
                }
                break;
            // Source id 5 belongs to areasStarRatingProfessional, even though its callback field
            // is numbered 5 and not 1.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel writeProReviewViewModel = mWriteProReviewViewModel;
                // viewModel != null
                boolean writeProReviewViewModelJavaLangObjectNull = false;



        writeProReviewViewModelJavaLangObjectNull = (writeProReviewViewModel) != (null);
        if (callbackArg_2 && writeProReviewViewModelJavaLangObjectNull) {





            writeProReviewViewModel.setProfessionalismRating(callbackArg_1);
        }
                }
                break;
            // Source id 6 belongs to areasStarRatingResponsive.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel writeProReviewViewModel = mWriteProReviewViewModel;
                // viewModel != null
                boolean writeProReviewViewModelJavaLangObjectNull = false;



        writeProReviewViewModelJavaLangObjectNull = (writeProReviewViewModel) != (null);
        if (callbackArg_2 && writeProReviewViewModelJavaLangObjectNull) {





            writeProReviewViewModel.setResponsivenessRating(callbackArg_1);
        }
                }
                break;
            // Source id 7 belongs to areasStarRatingPunctual, the last rating case; ids 2, 8 and 9
            // reaching this method are ignored.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel writeProReviewViewModel = mWriteProReviewViewModel;
                // viewModel != null
                boolean writeProReviewViewModelJavaLangObjectNull = false;



        writeProReviewViewModelJavaLangObjectNull = (writeProReviewViewModel) != (null);
        if (callbackArg_2 && writeProReviewViewModelJavaLangObjectNull) {





            writeProReviewViewModel.setPunctualityRating(callbackArg_1);
        }
                }
                break;
        }
    }
    /**
     * Dispatches text changes by source id: 2 is the did-not-hire reason, 8 the review title and 9
     * the review body. There is no user-or-code flag here, so every string delivered is forwarded
     * whenever a model is set.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , java.lang.String callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel writeProReviewViewModel = mWriteProReviewViewModel;
                // viewModel != null
                boolean writeProReviewViewModelJavaLangObjectNull = false;



        writeProReviewViewModelJavaLangObjectNull = (writeProReviewViewModel) != (null);
        // Unlike the rating cases, only the model null check guards the call.
        if (writeProReviewViewModelJavaLangObjectNull) {





            writeProReviewViewModel.setDidNotHireReasonOther(callbackArg_0);
        }
                }
                break;
            // Source id 8 comes from freeFormAddTitleEditText.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel writeProReviewViewModel = mWriteProReviewViewModel;
                // viewModel != null
                boolean writeProReviewViewModelJavaLangObjectNull = false;



        writeProReviewViewModelJavaLangObjectNull = (writeProReviewViewModel) != (null);
        if (writeProReviewViewModelJavaLangObjectNull) {





            writeProReviewViewModel.setFreeFormReviewTitle(callbackArg_0);
        }
                }
                break;
            // Source id 9 comes from freeFormReviewEditText, which uses the
            // InputTextFieldComponent adapter.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel writeProReviewViewModel = mWriteProReviewViewModel;
                // viewModel != null
                boolean writeProReviewViewModelJavaLangObjectNull = false;



        writeProReviewViewModelJavaLangObjectNull = (writeProReviewViewModel) != (null);
        if (writeProReviewViewModelJavaLangObjectNull) {





            writeProReviewViewModel.setFreeFormReviewBody(callbackArg_0);
        }
                }
                // Any other source id falls out of the switch without touching the model.
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): writeProReviewViewModel.professionalismRatingFlow
        flag 1 (0x2L): writeProReviewViewModel.responsivenessRatingFlow
        flag 2 (0x4L): writeProReviewViewModel.punctualityRatingFlow
        flag 3 (0x8L): writeProReviewViewModel.didNotHireReasonOtherFlow
        flag 4 (0x10L): writeProReviewViewModel.qualityRatingFlow
        flag 5 (0x20L): writeProReviewViewModel.freeFormReviewTextFlow
        flag 6 (0x40L): writeProReviewViewModel.valueRatingFlow
        flag 7 (0x80L): writeProReviewViewModel.overallRatingFlow
        flag 8 (0x100L): writeProReviewViewModel.freeFormReviewTitleTextFlow
        flag 9 (0x200L): writeProReviewViewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
