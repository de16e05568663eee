package com.norrino.consumer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun ViewModelFactoryProducer(activity: ComponentActivity):
    Function0<ViewModelProvider.Factory> = { activity.defaultViewModelProviderFactory }
