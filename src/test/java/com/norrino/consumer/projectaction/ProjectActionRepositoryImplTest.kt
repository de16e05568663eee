/*
 * Unit tests of ProjectActionRepositoryImpl with mocked AuthenticationRepository and
 * ProjectActionWebService: the flows it returns are collected whole and the calls it makes are
 * verified, plus a Parcel round trip of the ProjectActionDTO the tests share.
 */
package com.norrino.consumer.projectaction

import android.os.Parcel
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.Success
import io.mockk.coEvery
import io.mockk.coVerify
import io.mockk.every
import io.mockk.mockk
import java.util.Date
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProjectActionRepositoryImplTest {
    private val auth = mockk<AuthenticationRepository> {
        // The cached login supplies the id 7 and the hash "hash" that the web calls are stubbed
        // and verified with.
        every { getCachedAuthEntity() } returns AuthenticationEntity("hash", 7, AuthenticationType.ENTITY_HASH, Date())
    }
    private val webService = mockk<ProjectActionWebService>()
    private val action = ProjectActionDTO(
        name = "Deck repair", srOid = 42, projectActionId = "SR-42",
        projectActionType = "MARKETPLACE_SR_CONFIRMATION",
        project = ProjectDTO(ProjectDTO.ServiceInfo(taskOid = 40131)),
    )

    @Test
    fun cardsLoadForTheSignedInUserAndADismissInvalidatesTheAction() = runBlocking {
        // The user id goes in both as the number 7 and as the string "7"; any other arguments
        // would find no stub.
        coEvery { webService.getProjectAction(7, "hash", "7") } returns listOf(action)
        coEvery { webService.invalidateProjectAction(any(), any(), any()) } returns Unit
        val repository = ProjectActionRepositoryImpl(auth, webService)

        // toList collects until the flow completes: Loading first, then Success holding the list.
        val states = repository.getProjectAction().toList()
        assertTrue(states[0] is Loading)
        assertEquals(listOf(action), (states[1] as Success).invoke())

        // The flow is collected so that its call runs; only the request sent is checked.
        repository.invalidateProjectAction(42, "SR-42").toList()
        coVerify { webService.invalidateProjectAction(7, "hash", InvalidateProjectActionsRequestDTO(42, "SR-42", "7")) }
    }

    @Test
    fun aFailedCallEndsInFail() = runBlocking {
        coEvery { webService.getProjectAction(7, "hash", "7") } throws RuntimeException("down")

        val states = ProjectActionRepositoryImpl(auth, webService).getProjectAction().toList()

        // Only the final state is checked, so any states before Fail are allowed.
        assertTrue(states.last() is Fail)
    }

    @Test
    fun anActionSurvivesAParcelWithItsProjectTask() {
        val parcel = Parcel.obtain()
        action.writeToParcel(parcel, 0)
        // Rewinding to 0 lets createFromParcel read what writeToParcel wrote.
        parcel.setDataPosition(0)

        assertEquals(action, ProjectActionDTO.createFromParcel(parcel))
        // No bytes left over shows the reader consumed exactly what was written, the nested
        // project included.
        assertEquals(0, parcel.dataAvail())
    }
}
