/*
 * Enumerates three fixed kinds with no fields or behavior of their own.
 */
package com.norrino.consumer.entity

enum class ProType{
    HA,
    AL,
    MHC
}
