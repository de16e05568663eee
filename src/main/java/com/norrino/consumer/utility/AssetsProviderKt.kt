/*
 * Parses a text asset as JSON into reified T; the TypeToken keeps generic element types.
 */
@file:JvmName("AssetsProviderKt")

package com.norrino.consumer.utility

import com.google.common.reflect.TypeToken
import com.google.gson.Gson

inline fun <reified T> AssetProviderInterface.readJson(filename: String): T {
    val token = object : TypeToken<T>(){}
    return Gson().fromJson(readTextFile(filename), token.type)
}
