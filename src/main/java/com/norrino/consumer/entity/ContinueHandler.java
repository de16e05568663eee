/*
 * Single-method callback interface; implementers supply the code run when onContinue is called.
 */
package com.norrino.consumer.entity;

public interface ContinueHandler {
  void onContinue();
}
