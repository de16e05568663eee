package com.norrino.consumer.fixedpricepath.flexscheduling

/**
 * The scheduling screen's loading dialog: Idle before the first time-window load (it may still
 * come up), Loading while it shows, Dismiss once it is gone for good.
 */
enum class LoadingDialogState {
    Idle,
    Loading,
    Dismiss
}
