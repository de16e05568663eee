/*
 * Drives the app's membership repository against the device's stub backend through ManagerFactory,
 * blocking on each Rx call with blockingGet or test().await(). The signed-in test reads membership
 * state before and after creating a Key account, so its assertions depend on that order. The
 * signed-out test never signs in and expects each call to fail with HttpUnauthorizedException.
 */
package com.norrino.consumer.membership

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.angikey.model.Address
import com.norrino.consumer.angikey.model.AngiKeyCreateMembershipDTO
import com.norrino.consumer.angikey.model.PurchasePlanTemplate
import com.norrino.consumer.angikey.model.User
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.webservice.exception.HttpUnauthorizedException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Membership status, the Key account, member discounts and the default price through the app's MembershipRepository. */
@RunWith(DeviceRunner::class)
class MembershipRepositoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * A getter rather than a stored field, so each use reads whatever repository ManagerFactory
     * holds at that moment instead of one captured when the test instance was built.
     */
    private val repository get() = ManagerFactory.getInstance().membershipRepository

    @Test
    fun aNewKeyAccountMakesTheConsumerAMemberWithDiscounts() {
        signInDefaultConsumer()
        // Before any account exists, the subscription body is null and the account lookup answers
        // 404; the same lookup is expected to answer 200 after creation.
        assertNull(repository.subscription.blockingGet().response()!!.body())
        assertEquals(404, repository.checkIfAngiKeyAccountExists("pat.lee@example.com").blockingGet().response()!!.code())
        // The default price supplies both the plan template's externalId for the new account and
        // the accessFee expected on the resulting membership.
        val price = repository.defaultPrice.blockingGet().response()!!.body()!!

        val dto = AngiKeyCreateMembershipDTO(Address("12 Elm Street", "", "Indianapolis", "USA", "IN", "46280"),
            PurchasePlanTemplate(price.externalId), User("pat.lee@example.com", "", "Pat", "Lee", "3175550100", "tok_1"))
        assertEquals(201, repository.createAngiKeyAccount(dto, 10001, "hash-10001").blockingGet().response()!!.code())

        val member = repository.subscription.blockingGet().response()!!.body()!!
        assertTrue(member.subscriptionMembershipDto.isActive())
        assertEquals(price.accessFee, member.subscriptionMembershipDto.accessFee)
        assertEquals(200, repository.checkIfAngiKeyAccountExists("pat.lee@example.com").blockingGet().response()!!.code())
        assertEquals(128.0, repository.membersDiscounts.blockingGet().response()!!.body()!!.taskAssets.first { it.taskOid == 39794L }.price)
    }

    @Test
    fun signedOutCallsAreRefusedWithoutTheNetwork() {
        assertTrue(repository.subscription.test().await().errors().single() is HttpUnauthorizedException)
        assertTrue(repository.membersDiscounts.test().await().errors().single() is HttpUnauthorizedException)
    }
}
