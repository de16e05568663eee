/*
 * Same name key and typed field for InviteAFriendViewModel, used on the provide side rather than
 * binds.
 */
package com.norrino.consumer.referralsandcredits;

public final class InviteAFriendViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.norrino.consumer.referralsandcredits.InviteAFriendViewModel";

    static InviteAFriendViewModel keepFieldType;
}
