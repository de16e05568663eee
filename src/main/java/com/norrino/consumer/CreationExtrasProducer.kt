package com.norrino.consumer

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal fun CreationExtrasProducer(extrasProducer: Function0<CreationExtras?>?,
    activity: ComponentActivity): Function0<CreationExtras> = {
    extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
