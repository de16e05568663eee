/*
 * Keeps saved projects as one Gson JSON list in private SharedPreferences and mirrors the list
 * size into a LiveData. Every read goes through getSavedProjects, which parses the list, posts its
 * count and sorts it newest first. saveProject and removeProject rebuild the list from that read
 * and write it back whole through saveProjectList, and saving keeps at most three entries.
 */
package com.norrino.consumer.savedprojects

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.entity.NewProject
import com.norrino.library.utils.SingletonHolder
import java.lang.reflect.Type

class SavedProjectRepositorySingleton private constructor(val context: Context) : SavedProjectRepository {

    companion object : SingletonHolder<SavedProjectRepository, Context>({ SavedProjectRepositorySingleton(it) }) {
        private const val PREFS_KEY = "SavedProjectDAO"
        private const val LIST_KEY = "SavedProjectsList"
    }

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFS_KEY, 0)
    private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create()
    /**
     * Carries the generic element type that erasure would otherwise lose when Gson parses the
     * list.
     */
    private val listType: Type = object : TypeToken<List<SavedProjectDTO>>() {}.type
    /**
     * Starts at 0, so observers see 0 until some read or write posts the real count.
     */
    private val _savedProjectsCountLiveData by lazy { MutableLiveData<Int>(0) }

    override fun getSavedProjects(): List<SavedProjectDTO> {
        val projectsString = sharedPreferences.getString(LIST_KEY, null)
        val projects = if (projectsString == null) {
            listOf()
        } else {
            gson.fromJson<List<SavedProjectDTO>>(projectsString, listType)
        }
        // Every read posts the count, so findSavedProjectForTask refreshes it too; postValue
        // delivers it later on the main thread.
        _savedProjectsCountLiveData.postValue(projects.size)
        return projects.sortedByDescending { it.saveDate }
    }

    override fun findSavedProjectForTask(taskID: Long): SavedProjectDTO? {
        return getSavedProjects().find { taskID == it.taskOid }
    }

    override fun getSavedProjectsCount(): LiveData<Int> {
        return _savedProjectsCountLiveData
    }

    override fun saveProject(project: NewProject): SavedProjectDTO {
        val projectToSave = SavedProjectDTO(project)
        val projects = getSavedProjects().toMutableList()
        // Equality is by taskOid, so this drops an earlier save of the same task before the fresh
        // one is added.
        projects.remove(projectToSave)
        projects.add(projectToSave)

        val finalProjectList = projects
                .sortedByDescending { it.saveDate }
                .take(3)
        saveProjectList(finalProjectList)
        return projectToSave
    }

    fun saveProjectList(projectList: List<SavedProjectDTO>) {
        sharedPreferences.edit().apply {
            val projectsString = gson.toJson(projectList)
            putString(LIST_KEY, projectsString).apply()
        }
        _savedProjectsCountLiveData.postValue(projectList.size)
    }

    override fun removeProject(project: NewProject) {
        val projects = getSavedProjects().filter { it.taskOid != project.taskID }
        saveProjectList(projects)
    }

    override fun clearProjects() {
        sharedPreferences.edit { clear() }
        _savedProjectsCountLiveData.postValue(0)
    }
}
