package com.norrino.consumer

import androidx.lifecycle.ViewModelProvider

internal class BottomNavViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = SMBaseActivity.bottomNavViewModelFactory
}
