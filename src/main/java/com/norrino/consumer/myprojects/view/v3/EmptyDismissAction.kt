package com.norrino.consumer.myprojects.view.v3

/** Empty dismiss action (no-op). */
private object EmptyDismissAction : () -> Unit {
    /**
     * Calling it does nothing, so it fits wherever a dismiss callback is required.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
