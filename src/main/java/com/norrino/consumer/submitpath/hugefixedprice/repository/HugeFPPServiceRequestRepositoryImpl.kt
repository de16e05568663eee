/*
 * Saves a service request DTO and a NewProject as Gson JSON strings under two keys of one private
 * SharedPreferences file, and reads them back. Each getter returns null while its key is absent.
 * deleteData clears the whole file, so both entries go together. A shared instance is built in the
 * companion object.
 */
package com.norrino.consumer.submitpath.hugefixedprice.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class HugeFPPServiceRequestRepositoryImpl(private val applicationContext: Context) : HugeFPPServiceRequestRepository {

    override fun saveServiceRequestData(hugeFPPServiceRequestRepositoryDTO: HugeFPPServiceRequestRepositoryDTO) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following get sees the new value.
        getSharedPreferences()
            .edit()
            .putString(
                HUGE_FPP_SERVICE_REQUEST_DTO,
                Gson().toJson(hugeFPPServiceRequestRepositoryDTO)
            ).apply()
    }

    override fun saveProjectData(project: NewProject) {
        getSharedPreferences()
            .edit()
            .putString(
                HUGE_NEW_PROJECT,
                Gson().toJson(project)
            ).apply()
    }

    override fun getServiceRequestRepositoryDTO(): HugeFPPServiceRequestRepositoryDTO? {
        // The null default marks a missing key, which turns into a null result instead of a parse
        // attempt.
        val json: String? = getSharedPreferences().getString(HUGE_FPP_SERVICE_REQUEST_DTO, null)
        if (json != null) {
            val gson = GsonBuilder().create()
            return gson.fromJson(json, HugeFPPServiceRequestRepositoryDTO::class.java)
        }
        return null
    }

    override fun getFPPNewProject(): NewProject? {
        val json: String? = getSharedPreferences().getString(HUGE_NEW_PROJECT, null)
        json?.let {
            return GsonBuilder().create().fromJson(json, NewProject::class.java)
        }
        return null
    }

    override fun deleteData() {
        // clear() drops every key in this preferences file, so the DTO and the project are both
        // removed.
        getSharedPreferences().edit().clear().apply()
    }

    private fun getSharedPreferences() =
        applicationContext.getSharedPreferences(HUGE_FPP_SERVICE_REQUEST, Context.MODE_PRIVATE)

    companion object {
        const val HUGE_FPP_SERVICE_REQUEST = "HUGE_FPP_SERVICE_REQUEST"
        const val HUGE_FPP_SERVICE_REQUEST_DTO = "HUGE_FPP_SERVICE_REQUEST_DTO"
        const val HUGE_NEW_PROJECT = "HUGE_NEW_PROJECT"

        // It is built when the companion object is first initialized, so
        // ManagerFactory.instance.application must be available by then; being a var, it can be
        // reassigned.
        @JvmStatic
        var instance: HugeFPPServiceRequestRepository =
            HugeFPPServiceRequestRepositoryImpl(ManagerFactory.instance.application)
    }
}
