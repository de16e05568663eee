package com.norrino.consumer

import androidx.lifecycle.viewmodel.CreationExtras
import com.norrino.consumer.bottomnav.BottomNavViewModel
import com.norrino.consumer.utility.managerfactory.ManagerFactory

internal class BottomNavViewModelInitializer : Function1<CreationExtras, BottomNavViewModel> {
  override fun invoke(extras: CreationExtras): BottomNavViewModel =
      BottomNavViewModel(ManagerFactory.getInstance().notificationCenterRepository)
}
