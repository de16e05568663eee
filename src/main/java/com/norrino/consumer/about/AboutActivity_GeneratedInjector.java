/*
 * Declares the one method through which Dagger injects dependencies into an AboutActivity
 * instance.
 */
package com.norrino.consumer.about;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
