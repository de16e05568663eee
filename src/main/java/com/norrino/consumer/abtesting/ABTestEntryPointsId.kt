/*
 * Maps fixed integer IDs, one group for SMS and one for push, to their 1-based positions within
 * the group. Each getter builds a fresh HashMap per call, so a caller changing it leaves other
 * callers untouched.
 */
package com.norrino.consumer.abtesting

object ABTestEntryPointsId {

    private const val homeHubSmsTest = 34293812
    private const val homeHubSmsTestB = 34293813
    private const val homeHubSmsTestC = 34293814
    private const val homeHubSmsTestD = 34293815
    private const val homeHubSmsTestE = 34293816
    private const val homeHubSmsTestF = 34293817
    private const val homeHubSmsTestG = 34293818

    /**
     * Values run 1 to 7 in declaration order; an ID not listed gives null on lookup.
     */
    fun getHomeHubSMSMap(): HashMap<Int, Int> = hashMapOf(
        homeHubSmsTest to 1,
        homeHubSmsTestB to 2,
        homeHubSmsTestC to 3,
        homeHubSmsTestD to 4,
        homeHubSmsTestE to 5,
        homeHubSmsTestF to 6,
        homeHubSmsTestG to 7
    )

    private const val homeHubPushTest = 34293835
    private const val homeHubPushTestB = 34293843
    private const val homeHubPushTestC = 34293851
    private const val homeHubPushTestD = 34293859
    private const val homeHubPushTestE = 34293867
    private const val homeHubPushTestF = 34293875

    /**
     * Same pattern with six IDs, so values stop at 6.
     */
    fun getHomeHubPushMap(): HashMap<Int, Int> = hashMapOf(
        homeHubPushTest to 1,
        homeHubPushTestB to 2,
        homeHubPushTestC to 3,
        homeHubPushTestD to 4,
        homeHubPushTestE to 5,
        homeHubPushTestF to 6
    )
}
