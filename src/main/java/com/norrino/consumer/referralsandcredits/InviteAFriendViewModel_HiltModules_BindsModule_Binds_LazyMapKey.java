/*
 * Stores InviteAFriendViewModel's fully qualified name as a key, with a static field declared as
 * that class.
 */
package com.norrino.consumer.referralsandcredits;

public final class InviteAFriendViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.referralsandcredits.InviteAFriendViewModel";

    static InviteAFriendViewModel keepFieldType;
}
