/*
 * Stores one display filter per signed-in user in SharedPreferences, under a key built from the
 * cached auth entity's entity id, with the filter serialized to JSON by Gson. Saving and loading
 * both wrap their work in Rx fromCallable, so nothing is read or written until subscription, and
 * the work runs on whatever scheduler the subscriber picks. When no auth entity is cached, saving
 * writes nothing and loading yields an empty wrapper.
 */
package com.norrino.consumer.myprojects.rxmanager

import android.content.SharedPreferences

import com.google.gson.GsonBuilder
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.myprojects.model.MyProjectsDisplayFilter
import com.norrino.consumer.myprojects.model.SavedFilterWrapper

import io.reactivex.Completable
import io.reactivex.Single

class MyProjectsFilterRepositoryImpl(
    val sharedPreferences: SharedPreferences,
    val authenticationRepository: AuthenticationRepository
) : MyProjectsFilterRepository {
    private val gson = GsonBuilder().create()

    override fun saveMyProjectsFilter(filter: MyProjectsDisplayFilter?): Completable {
        return Completable.fromCallable {
            // With no cached auth entity the let block is skipped, and the Completable still
            // completes normally without touching preferences.
            authenticationRepository.getCachedAuthEntity()?.let { authEntity ->
                if (filter == null) {
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously, so a load right after this already sees the removal.
                    sharedPreferences.edit()
                        .remove(getUserEntityIdAsString(authEntity))
                        .apply()
                } else {
                    sharedPreferences.edit()
                        .putString(
                            getUserEntityIdAsString(authEntity),
                            gson.toJson(filter)
                        )
                        .apply()
                }
            }
        }
    }

    override fun loadMyProjectsFilter(): Single<SavedFilterWrapper> {
        return Single.fromCallable {
            authenticationRepository.getCachedAuthEntity()?.let { authEntity ->
                val filterJson = sharedPreferences.getString(
                    getUserEntityIdAsString(authEntity),
                    null
                )

                // A missing key and a stored empty string both give an empty wrapper; malformed
                // JSON makes Gson throw, which fromCallable delivers as an error on the Single.
                if (filterJson.isNullOrEmpty()) SavedFilterWrapper()
                else SavedFilterWrapper(MyProjectsDisplayFilter::class.java.let {
                    gson.fromJson(filterJson, it)
                })
            } ?: SavedFilterWrapper()
        }
    }

    /**
     * Using the entity id's string form gives each user one preference key in the shared file.
     */
    private fun getUserEntityIdAsString(authEntity: AuthenticationEntity): String {
        return authEntity.entityId.toString()
    }
}
