package app.touch

import android.os.Build
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.RequiresApi

// TouchWindowCallback wraps an existing window callback and allows us a hook where touch events can be processed
// without checking every activity entry point.
class TouchWindowCallback(private val touchCallback: (MotionEvent) -> Unit): Window.Callback {
    // The original callback being wrapped, or null if not yet initialized
    var delegate: Window.Callback? = null

    /**
     * Every override forwards to delegate unchanged. While delegate is null, boolean dispatches
     * return false (not handled), void callbacks are dropped and nullable lookups return null, so
     * delegate must be set before the window dispatches anything.
     */
    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        // Called when a generic motion event is dispatched.
        // Pass the event to the wrapped callback (e.g., Activity)
        return delegate?.dispatchGenericMotionEvent(event) ?: false
    }

    /**
     * Key events never reach touchCallback. Only dispatchTouchEvent feeds the hook.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Called when a key event is dispatched.
        // Pass the event to the wrapped callback
        return delegate?.dispatchKeyEvent(event) ?: false
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        // Called when a key shortcut event is dispatched.
        // Pass the event to the wrapped callback
        return delegate?.dispatchKeyShortcutEvent(event) ?: false
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        // Called when an accessibility event is about to be dispatched.
        // Pass the event to the wrapped callback
        return delegate?.dispatchPopulateAccessibilityEvent(event) ?: false
    }

    /**
     * touchCallback sees every touch after the delegate has handled it, and it never changes the
     * returned value. Since also runs on a null receiver too, the hook still fires while delegate
     * is null, and the result is then false.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Called when a touch event is dispatched.
        // Store the result of the wrapped callback or default to false if delegate is null
        return delegate?.dispatchTouchEvent(event).also {
            // Invoke the custom touch callback with the event
            touchCallback.invoke(event)
        } ?: false
    }

    /**
     * Trackball and generic motion events bypass touchCallback as well.
     */
    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        // Called when a trackball event is dispatched.
        // Pass the event to the wrapped callback
        return delegate?.dispatchTrackballEvent(event) ?: false
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        // Called when an action mode (used for contextual actions) is finished.
        // Forward this event to the wrapped callback
        delegate?.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        // Called when an action mode (used for contextual actions) is started.
        // Forward this event to the wrapped callback
        delegate?.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        // Called when the window is attached.
        // Forward this event to the wrapped callback
        delegate?.onAttachedToWindow()
    }

    override fun onContentChanged() {
        // Called when the contents of the window have changed.
        // Forward this event to the wrapped callback
        delegate?.onContentChanged()
    }

    /**
     * With no delegate, false means the panel menu is not shown.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        // Called when a panel's menu is being created.
        // Pass the event to the wrapped callback
        return delegate?.onCreatePanelMenu(featureId, menu) ?: false
    }

    /**
     * A null view leaves the window to build its default panel view.
     */
    override fun onCreatePanelView(featureId: Int): View? {
        // Called when a panel view is being created.
        // Pass the event to the wrapped callback
        return delegate?.onCreatePanelView(featureId)
    }

    override fun onDetachedFromWindow() {
        // Called when the window is detached.
        // Forward this event to the wrapped callback
        delegate?.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        // Called when a menu item is selected.
        // Pass the event to the wrapped callback
        return delegate?.onMenuItemSelected(featureId, item) ?: false
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Called when a menu is opened.
        // Pass the event to the wrapped callback
        return delegate?.onMenuOpened(featureId, menu) ?: false
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        // Called when a panel is closed.
        // Forward this event to the wrapped callback
        delegate?.onPanelClosed(featureId, menu)
    }

    /**
     * With no delegate, false here also keeps the panel from being displayed.
     */
    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        // Called when a panel is about to be shown.
        // Pass the event to the wrapped callback
        return delegate?.onPreparePanel(featureId, view, menu) ?: false
    }

    override fun onSearchRequested(): Boolean {
        // Called when a search is requested (e.g., user presses the search button).
        // Pass the event to the wrapped callback
        return delegate?.onSearchRequested() ?: false
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onSearchRequested(searchEvent: SearchEvent): Boolean {
        // Called when a search is requested with a SearchEvent (API level 23+).
        // Pass the event to the wrapped callback
        return delegate?.onSearchRequested(searchEvent) ?: false
    }

    override fun onWindowAttributesChanged(params: WindowManager.LayoutParams?) {
        // Called when window attributes change.
        // Forward this event to the wrapped callback
        delegate?.onWindowAttributesChanged(params)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Called when the window focus changes.
        // Forward this event to the wrapped callback
        delegate?.onWindowFocusChanged(hasFocus)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        // Called when a new action mode is starting.
        // Pass the event to the wrapped callback
        return delegate?.onWindowStartingActionMode(callback)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        // Called when a new action mode is starting with a specific type (API level 23+).
        // Pass the event to the wrapped callback
        return delegate?.onWindowStartingActionMode(callback, type)
    }
}
