/*
 * Declares the consumer operations: loading, password and account authentication, account
 * creation, password updates and resets, magic-link email, and link-info lookup. Several
 * operations come in two forms. One returns an RxJava Single or Completable. The other returns a
 * coroutine Flow, usually wrapping each result in StatusResource.
 */
package com.norrino.consumer.consumermanager.model

import android.net.Uri
import com.norrino.consumer.account.login.dto.LinkInfoByTokenDTO
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.settings.model.PasswordUpdate
import com.norrino.consumer.utility.RxOptional
import com.norrino.consumer.webservice.resetpassword.ResetPasswordResponse

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import com.norrino.consumer.utility.StatusResource

interface RxConsumerManagerInterface {
    /**
     * The consumer is wrapped in RxOptional because an RxJava 2 Single cannot emit null, so an
     * empty database needs an explicit empty value.
     */
    fun loadConsumerFromDb(): Single<RxOptional<Consumer>>

    fun loadConsumerFromServer() :Single <Consumer>

    fun authenticateWithPassword(username : String, password : String) : Single<Consumer>

    fun createAccount(email: String, password: String, postalCode: String, optIn: Boolean) : Single<Consumer>

    fun updatePassword(entityId: Long, entityHash: String, passwordUpdate: PasswordUpdate): Single<Consumer>

    fun requestResetPasswordLink(username: String): Single<ResetPasswordResponse>

    /**
     * Completable signals only success or error, with no body; its Flow counterpart reports a Unit
     * result inside StatusResource.
     */
    fun requestMagicLinkEmail(deepLinkUrl: String, consumerEmail: String): Completable

    fun deepLinkResetPassword(deepLinkedUserName: String, deepLinkHash: String, password: String, deepLinkExpirationDate: String): Single<Consumer>

    fun loadConsumerFromServerFlow(): Flow<StatusResource<Consumer>>

    fun authenticateWithPasswordFlow(username: String, password: String): Flow<StatusResource<Consumer>>

    /**
     * Unlike the other Flow methods, this one emits the bare Consumer without a StatusResource
     * wrapper.
     */
    fun authenticateWithOidcMagicLink(magicLink: Uri): Flow<Consumer>

    fun requestMagicLinkEmailFlow(deepLinkUrl: String, consumerEmail: String): Flow<StatusResource<Unit>>

    fun getLinkInfoStatus(email: String): Single<LinkInfoByTokenDTO>

    fun getLinkInfoStatusFlow(email: String): Flow<StatusResource<LinkInfoByTokenDTO>>

    /**
     * An overload of createAccount that also takes first and last names, either of which may be
     * null.
     */
    fun createAccount(email: String, password: String, postalCode: String, optIn: Boolean, firstName: String?, lastName: String?): Single<Consumer>
}
