package com.norrino.consumer.submitpath.view.zipentry

private const val PERMISSION_RATIONALE_DIALOG = "PERMISSION_RATIONALE_DIALOG"

/**
 * Identifies the location settings result and must differ from every other request code this
 * screen handles.
 */
private const val REQUEST_CHECK_SETTINGS: Int = 2
