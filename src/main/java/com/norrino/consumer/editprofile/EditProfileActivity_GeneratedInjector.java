/*
 * Hook through which Hilt injects fields into an EditProfileActivity.
 */
package com.norrino.consumer.editprofile;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
