/*
 * Defines the source of the home hub's address and keeps one process-wide instance of it.
 * getInstance builds a HomeHubManagerImpl on first use, and setInstanceForTesting replaces it
 * under the same lock.
 */
package com.norrino.consumer.homehub.manager

import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.address.manager.AddressesFetchObserver
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.homehub.repository.HomeHubRepository

import kotlin.jvm.JvmStatic

interface HomeHubManager : AddressesFetchObserver {
    fun fetchAddress()
    fun getHomeAddress(): ConsumerAddress?

    companion object {
        // Single shared instance, created lazily with double-checked locking
        @Volatile
        private var INSTANCE: HomeHubManager? = null

        fun getInstance(
            consumerManager: ConsumerManager,
            homeHubRepository: HomeHubRepository,
            addressManager: AddressManager
        ): HomeHubManager {
            // The read outside the lock skips synchronization once the instance is set. The second
            // read inside the lock catches a thread that created the instance while this one
            // waited. Once an instance exists, later calls ignore their arguments.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?:
                    HomeHubManagerImpl(
                        consumerManager,
                        homeHubRepository,
                        addressManager
                    )
                INSTANCE = instance
                instance
            }
        }

        @JvmStatic
        fun setInstanceForTesting(newInstance: HomeHubManager) {
            synchronized(this) {
                INSTANCE = newInstance
            }
        }
    }
}
