package com.norrino.consumer

public interface SMBaseActivityInterface {
  public fun logPageOmniture()
}
