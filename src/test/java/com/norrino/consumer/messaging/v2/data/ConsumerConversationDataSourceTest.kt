/*
 * Builds a ConsumerConversationDataSource from three pieces: a hand-written ConversationsApi that
 * records each token and conversation request in calls, a mocked AuthenticationRepository whose
 * cached entity decides sign-in, and dispatchers that all run unconfined so the suspend calls
 * finish inside runBlocking. Both tests compare the recorded calls as well as the results, so they
 * check which requests reached the API and not only what came back.
 */
package com.norrino.consumer.messaging.v2.data

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.messaging.v2.data.api.ConversationDto
import com.norrino.consumer.messaging.v2.data.api.ConversationTokenDto
import com.norrino.consumer.messaging.v2.data.api.ConversationsApi
import com.norrino.consumer.messaging.v2.data.api.EligibilityMapDto
import com.norrino.consumer.messaging.v2.data.api.ProsDto
import com.norrino.consumer.messaging.v2.data.client.ConversationsClientTokenRepository
import com.norrino.consumer.messaging.v2.data.enhancedinbox.EnhancedInboxRepository
import com.norrino.library.utils.DispatcherProvider
import io.mockk.every
import io.mockk.mockk
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ConsumerConversationDataSourceTest {

    /**
     * Written by the api object and read by the tests; it starts empty for each test because JUnit
     * builds a new instance per test method.
     */
    private val calls = mutableListOf<String>()

    private val api = object : ConversationsApi {
        override suspend fun getBatchEligibility(consumerId: String, ids: List<String>, entityId: String, entityHash: String) =
            EligibilityMapDto(emptyMap())
        // Echoes clientId into the token, so the expected token shows which id the data source
        // passed.
        override suspend fun getUserConversationToken(clientId: String, entityId: String, entityHash: String): ConversationTokenDto {
            calls += "token $clientId $entityId $entityHash"
            return ConversationTokenDto("jwt-for-$clientId")
        }
        override suspend fun getConversationForUsers(entityId: String, entityHash: String, spId: String, consumerId: String): ConversationDto {
            calls += "conversation $spId $consumerId"
            return ConversationDto("CH$spId")
        }
        override suspend fun getPros(entityId: String, entityHash: String, spIds: List<String>) = ProsDto(emptyList(), emptyList())
    }

    /**
     * Every slot is Unconfined, so work switched onto io or main runs at once on the caller's
     * thread.
     */
    private val dispatchers = object : DispatcherProvider {
        override val io = Dispatchers.Unconfined
        override val main = Dispatchers.Unconfined
        override val unconfined = Dispatchers.Unconfined
    }

    /**
     * signedIn chooses between an entity with hash "hash" and id 77, or no entity at all. The
     * token and inbox repositories share this auth mock and api, so they see the same sign-in
     * state as the data source.
     */
    private fun dataSource(signedIn: Boolean): ConsumerConversationDataSource {
        val auth = mockk<AuthenticationRepository>()
        every { auth.cachedAuthEntity } returns
            (if (signedIn) AuthenticationEntity("hash", 77L, AuthenticationType.PASSWORD, Date()) else null)
        return ConsumerConversationDataSource(
            api, { true }, auth,
            ConversationsClientTokenRepository(auth, api, dispatchers),
            EnhancedInboxRepository(api, auth, dispatchers), dispatchers
        )
    }

    @Test
    fun theSignedInConsumerGetsATokenAndTheConversationWithAPro() = runBlocking {
        val source = dataSource(signedIn = true)
        assertEquals("jwt-for-77", source.getConversationToken().getOrThrow().token)
        assertEquals("CH12", source.getConversationForUsers("12", "77").first().getOrThrow())
        // The token request carries 77 as both clientId and entityId, together with the entity's
        // hash, and it is recorded before the conversation request for pro 12.
        assertEquals(listOf("token 77 77 hash", "conversation 12 77"), calls)
    }

    @Test
    fun withoutASignedInConsumerNothingIsAsked() = runBlocking {
        val source = dataSource(signedIn = false)
        assertTrue(source.getConversationToken().isFailure)
        assertTrue(source.getConversationForUsers("12", "77").first().isFailure)
        assertEquals(emptyList<String>(), calls)
    }
}
