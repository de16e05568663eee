package com.norrino.consumer

internal class CachedAuthEntityLoader(private val activity: SMBaseActivity) {
  public fun load() {
    activity.authenticationRepository?.getCachedAuthEntity()
  }
}
