/*
 * Abstraction over reading asset text files by name.
 */
package com.norrino.consumer.utility

interface AssetProviderInterface {
    fun readTextFile(filename: String): String
}
