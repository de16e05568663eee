package com.norrino.consumer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal fun ViewModelStoreProducer(activity: ComponentActivity):
    Function0<ViewModelStore> = { activity.viewModelStore }
