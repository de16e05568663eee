/*
 * Resolves a drawable resource id for a task's category icon. Three flows are zipped: one finds,
 * in a bundled JSON asset, the super category whose primary categories include the task oid; one
 * reads the task's emc category oid from the task manager; one parses a second asset that maps
 * category oids to drawable names. The super category is looked up in that mapping first, then the
 * emc id. If neither yields a drawable, or the combined flow throws, the default icon is emitted,
 * and the work runs on the IO dispatcher.
 */
package com.norrino.consumer.category.icon

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.norrino.consumer.R
import com.norrino.consumer.myprojects.repository.flowZip
import com.norrino.consumer.submitpath.startpage.model.StartPageSuperCategory
import com.norrino.consumer.utility.AssetProvider
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.apiFlow
import com.norrino.consumer.webservice.task.TaskManager
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

class GetCategoryIconUseCase @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val assetProvider: AssetProvider,
    private val taskManager: TaskManager
) {
    operator fun invoke(
        taskOid: Long,
        defaultIcon: Int = R.drawable.ic_handyman_services
    ): Flow<Int> {
        val superCategoryFlow =
            getSuperCategory(taskOid) // super category that contains the task's category
        val emcCategoryFlow =
            getEmcId(taskOid) // emc category oid of the task
        val categoryImageJson =
            readCategoryImageJson() // read the json containing categoryOid to image mapping

        // Each input arrives as a Result, so a failed lookup becomes null here instead of ending
        // the combination.
        return flowZip(superCategoryFlow, emcCategoryFlow, categoryImageJson) {
            superCategoryOid, emcId, imageList ->
            getImageResource(
                superCategoryOid.getOrNull(),
                emcId.getOrNull(),
                imageList.getOrNull(),
                defaultIcon
            )
        }
            .catch {
                Timber.e(it)
                // Emitting the default after logging means collectors get an icon rather than an
                // error.
                emit(defaultIcon)
            }
            .flowOn(dispatcherProvider.io)
    }

    private fun getSuperCategory(taskOid: Long): Flow<Result<Long>> {
        return apiFlow {
            val jsonString =
                assetProvider.readTextFile(SUPER_CATEGORY_OID_JSON)
            val listType = object : TypeToken<List<StartPageSuperCategory>>() {}.type
            val gson = Gson()
            gson.fromJson<List<StartPageSuperCategory>>(jsonString, listType)
        }.transformLatest { response ->
            val superCategoryFlow = when (response) {
                is Success -> {
                    // The taskOid is compared against primary category oids; if taskOid 42 appears
                    // under super category 7, the result is 7.
                    val superCategoryOid =
                        response().firstOrNull { superCategory ->
                            superCategory.primaryCategories.any { category ->
                                category.categoryOid == taskOid
                            }
                        }?.superCategoryOid
                    superCategoryOid?.let { flowOf(Result.success(it)) }
                        ?: flowOf(Result.failure(Exception("no matching superCategoryOid")))
                }

                is Fail -> flowOf(Result.failure(response.error))
                is Loading -> emptyFlow()
            }
            // Loading maps to an empty flow, so only final outcomes reach the zip, and
            // transformLatest cancels the previous inner flow when a newer response arrives.
            emitAll(superCategoryFlow)
        }.catch { emit(Result.failure(it)) }
    }

    private fun getEmcId(taskOid: Long): Flow<Result<Long>> {
        return taskManager.getTaskFlow(taskOid).transformLatest { response ->
            val emcCategoryFlow = when (response) {
                is Success -> {
                    // A missing emc category oid becomes a failed Result rather than a null value.
                    response().emcCategoryOid?.toLong()?.let { flowOf(Result.success(it)) } ?: flowOf(
                        Result.failure(Exception("No emc categoryOid available"))
                    )
                }

                is Fail -> flowOf(Result.failure(response.error))
                is Loading -> emptyFlow()
            }

            emitAll(emcCategoryFlow)
        }.catch { emit(Result.failure(it)) }
    }

    private fun readCategoryImageJson(): Flow<Result<List<CategoryOidImage>>> {
        // This reads and parses when invoke is called, not when the flow is collected, so flowOn
        // does not move this read; read or parse errors become a failed Result emitted once.
        return runCatching {
            val jsonString =
                assetProvider.readTextFile(CATEGORY_IMAGE_MAPPING_JSON)
            val listType = object : TypeToken<List<CategoryOidImage>>() {}.type
            val gson = Gson()
            gson.fromJson<List<CategoryOidImage>>(jsonString, listType)
        }.let { flowOf(it) }
    }

    private fun getImageResource(
        superCategoryOid: Long?,
        emcId: Long?,
        imageList: List<CategoryOidImage>?,
        defaultIcon: Int
    ): Int {
        // With super category 7 unmapped and emc id 15 mapped, the second lookup supplies the
        // icon.
        return (imageList?.let { getImageResourceFor(it, superCategoryOid) }
            ?: imageList?.let { getImageResourceFor(it, emcId) }) ?: defaultIcon
    }

    private fun getImageResourceFor(images: List<CategoryOidImage>, id: Long?): Int? {
        return id?.let { categoryId ->
            images.firstOrNull { it.categoryOid == categoryId }?.image?.let { image ->
                val photoResId = resourceProvider.getResourceFromDrawable(image)
                // A result of -1 counts as no drawable and returns null, which sends the caller to
                // the next fallback.
                if (photoResId != -1)
                    photoResId
                else null
            }
        }
    }

    companion object {
        const val CATEGORY_IMAGE_MAPPING_JSON = "category_image_android.json"
        const val SUPER_CATEGORY_OID_JSON = "allCategories.json"
    }

    /**
     * One row of the image mapping asset; only categoryOid and image are read here, with image
     * passed as a drawable name to the resource provider.
     */
    data class CategoryOidImage(
        val categoryOid: Long,
        val categoryName: String,
        val image: String
    )
}
