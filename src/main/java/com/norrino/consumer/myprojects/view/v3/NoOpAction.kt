package com.norrino.consumer.myprojects.view.v3

/** Empty action (no-op). */
private object NoOpAction : () -> Unit {
    /**
     * Calling it does nothing, so it fits wherever a callback is required.
     */
    override fun invoke() {
        // Intentionally empty
    }
}
