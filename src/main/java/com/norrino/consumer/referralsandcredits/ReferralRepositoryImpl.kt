/*
 * Wraps the referral and discount web calls in RxJava Singles and coroutine Flows, and keeps a
 * referral coupon code and a server-supplied give amount in memory. The coupon code is also
 * written to shared preferences, and the init block reads it back at construction. Requests that
 * send a coupon code drop it from memory and preferences before the request goes out, so a later
 * call does not send it again. Reward amounts are integers of which one hundredth is a dollar; a
 * successful referral-info lookup overrides the configured give amount.
 */
package com.norrino.consumer.referralsandcredits

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.referralsandcredits.model.CreateFreeAccountRequestDTO
import com.norrino.consumer.referralsandcredits.model.CreateFreeAccountResponseDTO
import com.norrino.consumer.referralsandcredits.model.CreateReferralUserRequestDTO
import com.norrino.consumer.referralsandcredits.model.CreateReferralUserResponseDTO
import com.norrino.consumer.referralsandcredits.model.GetDiscountsDTO
import com.norrino.consumer.referralsandcredits.model.GetReferralLinkResponseDTO
import com.norrino.consumer.referralsandcredits.model.ReferralInfoDTO
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.apiFlow
import com.norrino.consumer.utility.singleton.SingletonHolderFive
import com.norrino.consumer.webservice.bff.MobileBFFWebservice
import com.norrino.consumer.webservice.bff.ReferralAssociationRequestDTO
import com.norrino.consumer.webservice.bff.ReferralAssociationResponseDTO
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.webservice.NetworkCall

import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ReferralRepositoryImpl @Inject constructor(
    private val context: Context,
    private val authRepo: AuthenticationRepository,
    private val appPropertyManager: AppPropertyManager,
    private val referralWebserviceFactory: ReferralWebservice.Factory,
    private val mobileBFFWebserviceFactory: MobileBFFWebservice.Factory
) : ReferralRepository {

    /**
     * Set only by a successful getReferralInfo or getReferralInfoFlow; while null, the give amount
     * falls back to the app property.
     */
    private var cachedReferralGiveAmount: Int? = null
    /**
     * In-memory coupon code, read by getCouponCode and postReferralAssociation.
     */
    private var couponCode: String? = null
    /**
     * setCouponCode writes the value back to preferences, so the clear that follows is what leaves
     * the stored copy empty while memory keeps the code.
     */
    init {
        // Load the stored coupon code into memory, then wipe the stored preferences
        setCouponCode(context.getSharedPreferences(SharedPreferencesRepositoryKey, Context.MODE_PRIVATE).getString(SharedPreferencesRepositoryKey, null))
        clearCouponCodeFromSharedPrefs()
    }
    /**
     * Passes the constructor reference to SingletonHolderFive, which takes the same five
     * dependencies.
     */
    companion object : SingletonHolderFive<ReferralRepository, Context, AuthenticationRepository, AppPropertyManager, ReferralWebservice.Factory, MobileBFFWebservice.Factory>(::ReferralRepositoryImpl) {
        const val SharedPreferencesRepositoryKey = "REFERRAL_REPOSITORY"
        const val SharedPreferencesCouponCodeKey = "REFERRAL_REPOSITORY"
    }

    /**
     * Integer division is avoided by converting first, for example 2550 becomes 25.5.
     */
    override fun getReferralGiveAmountInDollars(): Double =
        getReferralGiveAmount().toDouble() / 100

    /**
     * "%.0f" rounds instead of truncating, so 2599 gives 25.99 and then "26".
     */
    override fun getReferralGiveAmountInDollarsNoDecimals(): String =
        String.format("%.0f", getReferralGiveAmountInDollars())

    /**
     * The cached value wins even when it differs from the configured referral amount.
     */
    override fun getReferralGiveAmount(): Int =
        cachedReferralGiveAmount ?: ConsumerAppPropertyExtensions.getReferralAmount(appPropertyManager)

    override fun getReferralGetAmountInDollars(): Double =
        getReferralGetAmount().toDouble() / 100

    override fun getReferralGetAmountInDollarsNoDecimals(): String =
        String.format("%.0f", getReferralGetAmountInDollars())

    /**
     * Reads the configured amount directly and ignores cachedReferralGiveAmount, so it can differ
     * from the give amount after a lookup.
     */
    override fun getReferralGetAmount(): Int =
        ConsumerAppPropertyExtensions.getReferralAmount(appPropertyManager)

    /**
     * Updates memory and preferences together; passing null stores null under the key.
     */
    override fun setCouponCode(value: String?) {
        couponCode = value
        context.getSharedPreferences(SharedPreferencesRepositoryKey, Context.MODE_PRIVATE).edit().putString(SharedPreferencesRepositoryKey, value).apply()
    }
    override fun getCouponCode(): String? =
        couponCode

    /**
     * The cached auth entity is read when the Single runs, not when it is built; with none, the
     * call fails with "not logged in".
     */
    override fun getReferralLink(): Single<GetReferralLinkResponseDTO> =
        Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val  cachedAuthEntity = authRepo.getCachedAuthEntity() ?: throw Exception("not logged in")
                referralWebserviceFactory.createRetrofit2AuthWebservice(context).getReferralLink(cachedAuthEntity.entityId, cachedAuthEntity.entityHash, cachedAuthEntity.entityId)
            }
        }

    /**
     * Needs no login; the give amount is cached only when the Single succeeds.
     */
    override fun getReferralInfo(referralCode: String, referringUserId: String): Single<ReferralInfoDTO> =
        Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                referralWebserviceFactory.createWebservice(context).getReferralInfo(referralCode, referringUserId)
            }
        }.doOnSuccess { cachedReferralGiveAmount = it.give }

    /**
     * Only Success emissions update the cache, and the request and cache write run on
     * Dispatchers.IO.
     */
    override fun getReferralInfoFlow(referralCode: String, referringUserId: String): Flow<StatusResource<ReferralInfoDTO>> =
        apiFlow { referralWebserviceFactory.createWebservice(context).getReferralInfo(referralCode, referringUserId) }
            .onEach { if (it is Success) cachedReferralGiveAmount = it().give }
            .flowOn(Dispatchers.IO)
    /**
     * The coupon code is cleared before the request is sent, so it stays cleared if the request
     * fails.
     */
    override fun createReferralUser(body: CreateReferralUserRequestDTO): Single<CreateReferralUserResponseDTO> =
        Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                clearCouponCode()
                referralWebserviceFactory.createWebservice(context).createReferralUser(body)
            }
        }

    override fun createNewUser(body: CreateFreeAccountRequestDTO): Single<CreateFreeAccountResponseDTO> =
        Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                referralWebserviceFactory.createWebservice(context).createNewUser(body)
            }
        }

    /**
     * Same login rule as getReferralLink, using the authenticated web service.
     */
    override fun getDiscounts(): Single<GetDiscountsDTO> =
        Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                val  cachedAuthEntity = authRepo.getCachedAuthEntity() ?: throw Exception("not logged in")
                referralWebserviceFactory.createRetrofit2AuthWebservice(context).getDiscounts(cachedAuthEntity.entityId, cachedAuthEntity.entityHash)
            }
        }

    /**
     * Emits Loading first, then Success or Fail; a thrown exception becomes Fail through catch,
     * and with no flowOn the request runs in the collector's context.
     */
    override fun getDiscountsFlow(): Flow<StatusResource<GetDiscountsDTO>> =
        flow {
            val cachedAuthEntity = authRepo.getCachedAuthEntity()
            if (cachedAuthEntity == null)
                emit(Fail<GetDiscountsDTO>(error = Exception("not logged in")))
            else{
                val response = referralWebserviceFactory.createRetrofit2AuthWebservice(context).getDiscounts2(cachedAuthEntity.entityId, cachedAuthEntity.entityHash)
                emit(Success(response))
            }
        }
            .catch { emit(Fail(error = it)) }
            .onStart { emit(Loading()) }

    /**
     * Runs when subscribed; the body of the request is built from the coupon code held at that
     * moment.
     */
    override fun postReferralAssociation(): Single<ReferralAssociationResponseDTO> =
        Single.fromCallable {
            // With no coupon code, the callable yields null, which RxJava delivers as an error
            // instead of a value.
            couponCode?.let {
                NetworkCall.Util.performNetworkCall {
                    val body = ReferralAssociationRequestDTO(it)
                    val  cachedAuthEntity = authRepo.getCachedAuthEntity() ?: throw Exception("not logged in")
                    // Cleared only after the login check passes, so a logged-out call keeps the
                    // code for a later attempt.
                    clearCouponCode()
                    mobileBFFWebserviceFactory.createRetrofit2AuthWebservice(context).postReferralAssociation(cachedAuthEntity.entityId, cachedAuthEntity.entityHash, body)
                }
            }
        }

    /**
     * setCouponCode stores null first, and the clear then empties the preferences file.
     */
    private fun clearCouponCode() {
        setCouponCode(null)
        clearCouponCodeFromSharedPrefs()
    }

    /**
     * Clears every key in this preferences file, not only the coupon entry.
     */
    private fun clearCouponCodeFromSharedPrefs() {
        context.getSharedPreferences(SharedPreferencesRepositoryKey, Context.MODE_PRIVATE).edit().clear().apply()
    }
}
