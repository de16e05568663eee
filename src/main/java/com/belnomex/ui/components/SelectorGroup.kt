/*
 * Tracks which SelectorButton child of this layout is checked and unchecks the previously checked
 * one whenever another becomes checked. The constructors read the orientation and an optional
 * initial checked id from XML, and init installs a pass-through hierarchy listener. That listener
 * gives each added SelectorButton an id and wires it to CheckedStateTracker. The tracker, check
 * and addView all funnel into setCheckedId, which records the id and notifies the client listener.
 * While the group itself flips child states, protectFromCheckedChange is raised so the children's
 * callbacks do not re-enter the tracker.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.belnomex.ui.R

class SelectorGroup : LinearLayoutCompat {
    /**
     * NO_ID means nothing is checked; the XML constructor sets it without notifying, every later
     * write goes through setCheckedId.
     */
    var checkedSelectorButtonId = NO_ID
        private set
    /**
     * Raised while the group changes children itself, so CheckedStateTracker returns early instead
     * of recursing.
     */
    private var protectFromCheckedChange = false
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private var passThroughListener: PassThroughHierarchyChangeListener? = null
    private var childOnCheckedChangeListener: SelectorButton.OnCheckedChangeListener? = null

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SelectorGroup)
        // Only the id is stored here, because children are not inflated yet; onFinishInflate
        // applies it to the button.
        checkedSelectorButtonId = attributes.getResourceId(R.styleable.SelectorGroup_checkedButtonId, NO_ID)
        val orientation = attributes.getInt(R.styleable.SelectorGroup_android_orientation, VERTICAL)
        this.orientation = orientation
        attributes.recycle()
        init()
    }

    private fun init() {
        childOnCheckedChangeListener = CheckedStateTracker()
        passThroughListener = PassThroughHierarchyChangeListener()
        // Installs the pass-through via super, because the overridden setter below only stores a
        // client listener inside it, so callers cannot displace the id and callback wiring.
        super.setOnHierarchyChangeListener(passThroughListener)
    }

    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        passThroughListener?.onHierarchyChangeListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // After inflation the button exists, so it is checked under the guard, then setCheckedId
        // notifies with the same id.
        checkedSelectorButtonId.takeIf { it != NO_ID }?.let {
            protectFromCheckedChange = true
            setCheckedStateForView(it, true)
            protectFromCheckedChange = false
            setCheckedId(checkedSelectorButtonId)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // A child added already checked takes over: the old button is unchecked and the new id is
        // recorded before super.addView attaches the child.
        if (child is SelectorButton && child.isChecked) {
            protectFromCheckedChange = true
            if (checkedSelectorButtonId != NO_ID) {
                setCheckedStateForView(checkedSelectorButtonId, false)
            }
            protectFromCheckedChange = false
            setCheckedId(child.id)
        }
        super.addView(child, index, params)
    }

    fun check(id: Int) {
        // Re-checking the current id returns without notifying, but NO_ID passes, so clearCheck
        // notifies even when nothing was checked. Example: with 3 checked, check(5) unchecks 3,
        // checks 5, and the listener gets 5.
        if (id != NO_ID && id == checkedSelectorButtonId) {
            return
        }
        protectFromCheckedChange = true
        if (checkedSelectorButtonId != NO_ID) {
            setCheckedStateForView(checkedSelectorButtonId, false)
        }
        if (id != NO_ID) {
            setCheckedStateForView(id, true)
        }
        protectFromCheckedChange = false
        setCheckedId(id)
    }

    private fun setCheckedId(id: Int) {
        checkedSelectorButtonId = id
        onCheckedChangeListener?.onCheckedChanged(this, id)
    }

    private fun setCheckedStateForView(viewId: Int, checked: Boolean) {
        (findViewById<View>(viewId) as? SelectorButton)?.isChecked = checked
    }

    fun clearCheck() {
        check(NO_ID)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /** Interface definition for a callback to be invoked when a selector group changes. */
    fun interface OnCheckedChangeListener {
        /**
         * Called when the checked selector button has changed. When the selection is cleared, checkedId
         * is [NO_ID].
         *
         * @param group the group in which the checked selector button has changed
         * @param checkedId the unique identifier of the newly checked selector button
         */
        fun onCheckedChanged(group: SelectorGroup, @IdRes checkedId: Int)
    }

    /**
    * A pass-through listener that listens for hierarchy change events and updates the check state
    * accordingly.
    */
    private inner class PassThroughHierarchyChangeListener : OnHierarchyChangeListener {
        /**
         * Client listener, called after the group's own handling of each event.
         */
        var onHierarchyChangeListener: OnHierarchyChangeListener? = null

        override fun onChildViewAdded(parent: View, child: View) {
            if (parent === this@SelectorGroup && child is SelectorButton) {
                // Selection is tracked by id, so every SelectorButton needs a real one.
                if (child.id == NO_ID) {
                    // Generate an id if this view hasn't got one yet
                    child.id = generateViewId()
                }
                child.setOnCheckedChangeWidgetListener(childOnCheckedChangeListener)
            }
            onHierarchyChangeListener?.onChildViewAdded(parent, child)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent === this@SelectorGroup && child is SelectorButton) {
                // Unhooks the tracker so a removed button no longer changes this group's
                // selection.
                child.setOnCheckedChangeWidgetListener(null)
            }
            onHierarchyChangeListener?.onChildViewRemoved(parent, child)
        }
    }

    /**
     * A listener that listens for checked state changes from child selector buttons.
     */
    private inner class CheckedStateTracker : SelectorButton.OnCheckedChangeListener {
        /**
         * Runs for any toggle regardless of isChecked: unchecks the recorded button, whose own
         * callback hits the guard, then records this button's id.
         */
        override fun onCheckedChanged(buttonView: SelectorButton, isChecked: Boolean) {
            // prevents from infinite recursion
            if (protectFromCheckedChange) {
                return
            }
            protectFromCheckedChange = true
            if (checkedSelectorButtonId != NO_ID) {
                setCheckedStateForView(checkedSelectorButtonId, false)
            }
            protectFromCheckedChange = false
            val id = buttonView.id
            setCheckedId(id)
        }
    }
}
