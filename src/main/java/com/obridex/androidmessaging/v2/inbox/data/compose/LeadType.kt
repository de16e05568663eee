package com.obridex.androidmessaging.v2.inbox.data.compose

/**
 * The brand a lead came from.
 */
enum class LeadType {
    ObriDex,
    AngiesList,
    Handy,
}
