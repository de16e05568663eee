/*
 * Declares the component hook that fills a BookAgainInterstitialActivity's injected fields.
 */
package com.norrino.consumer.submitpath.home2020.bookagain;

public interface BookAgainInterstitialActivity_GeneratedInjector {
  void injectBookAgainInterstitialActivity(BookAgainInterstitialActivity bookAgainInterstitialActivity);
}
