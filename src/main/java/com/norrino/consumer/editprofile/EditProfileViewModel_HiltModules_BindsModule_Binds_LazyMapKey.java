/*
 * Pairs a static EditProfileViewModel field with that class's fully qualified name as a string
 * key.
 */
package com.norrino.consumer.editprofile;

public final class EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EditProfileViewModel keepFieldType;
  public static String lazyClassKeyName = "com.norrino.consumer.editprofile.EditProfileViewModel";
}
