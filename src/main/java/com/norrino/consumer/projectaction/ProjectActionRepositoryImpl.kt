/*
 * Reads the cached auth entity once per call. When the entity is present, it runs the web service
 * request inside apiFlow. When it is absent, it returns a flow that emits a single Fail. The
 * entity's id and hash go out as credentials, and the id also stands in as the user id.
 */
package com.norrino.consumer.projectaction

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.apiFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProjectActionRepositoryImpl @Inject constructor(
    private val authRepo: AuthenticationRepository,
    private val projectActionWebService: ProjectActionWebService,
) : ProjectActionRepository {

    override fun getProjectAction(): Flow<StatusResource<List<ProjectActionDTO>>> {
        // The auth entity is read when the flow is built, not when it is collected, so a login
        // that happens afterwards does not reach a flow already returned.
        val authEntity = authRepo.getCachedAuthEntity()
        return if (authEntity != null) {
            apiFlow {
                // The entity id is sent twice: once as entityId and once, converted to a string,
                // as userId.
                projectActionWebService.getProjectAction(
                    authEntity.entityId,
                    authEntity.entityHash,
                    authEntity.entityId.toString()
                )
            }
        } else {
            // This Fail carries an empty list as its value.
            flow<StatusResource<List<ProjectActionDTO>>> {
                emit(
                    Fail(
                        error = Exception("authEntity is not available"),
                        value = emptyList()
                    )
                )
            }
        }
    }

    override fun invalidateProjectAction(
        srOid: Long,
        projectActionId: String
    ): Flow<StatusResource<Unit>> {
        val authEntity = authRepo.getCachedAuthEntity()
        return if (authEntity != null) {
            apiFlow<Unit> {
                // srOid is narrowed with toInt, which keeps only the low 32 bits, so 2147483648
                // becomes -2147483648.
                projectActionWebService.invalidateProjectAction(
                    authEntity.entityId,
                    authEntity.entityHash,
                    InvalidateProjectActionsRequestDTO(
                        srOid.toInt(),
                        projectActionId,
                        authEntity.entityId.toString()
                    )
                )
            }
        } else {
            // Unlike the list case, this Fail carries no value.
            flow<StatusResource<Unit>> {
                emit(
                    Fail(
                        error = Exception("authEntity is not available")
                    )
                )
            }
        }
    }

}
