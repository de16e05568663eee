/*
 * Reads a user's contact methods and their program mappings from the contact method webservice,
 * and uses them to register a push token and to switch the messaging program on or off. Each
 * public method runs its work inside NetworkCall.Util.performNetworkCall and builds a fresh
 * webservice from the factory with the application context. The flows first take a snapshot from
 * fetchContactMethodsAndProgramsFromServer, then look up entries in that
 * ContactMethodsAndProgramMap and post a program registration only where a mapping is missing or
 * still active. The snapshot is not updated after writes, so a method that needs current data
 * fetches again.
 */
package com.norrino.consumer.contactmethod.model

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.appproperty.messagingEnabled
import com.norrino.consumer.contactmethod.webservice.ContactMethodWebservice
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.webservice.NetworkCall
import okhttp3.ResponseBody

/**
 * Logic to depict the flow of contact methods
 */

class ContactMethodLogic @JvmOverloads constructor(private val applicationContext: Context,
                         private val authenticationRepository: AuthenticationRepository,
                         private val appPropertyManager: AppPropertyManager = AppPropertyManager.getInstance(),
                         private val webserviceFactory: ContactMethodWebservice.Factory = ContactMethodWebservice.Factory()) {

    /**
     * Use authentication to verify the user. This may not always be the consumer.
     */
    fun fetchContactMethodsAndProgramsFromServer(authentication: AuthenticationEntity): ContactMethodsAndProgramMap = NetworkCall.Util.performNetworkCall {
        // A new webservice is created for each call rather than kept in a field.
        val webservice = webserviceFactory.createWebService(applicationContext)

        // Contact methods and programs are both read with the passed authentication.
        val consumerAuthentication = authentication

        // The same entityId fills both id arguments, and the listing is filtered to the type ids
        // in contactMethodList.
        val contactMethods = webservice.getAllContactMethodsForUser(
                consumerAuthentication.entityId,
                consumerAuthentication.entityId,
                consumerAuthentication.entityHash,
                verified = false,
                contactMethodTypes = contactMethodList)
        // Program mappings are read with the same credentials as the contact methods.
        val programs = webservice.getProgramContactMethods(authentication.entityId, authentication.entityId, authentication.entityHash)

        // Pairs the contact methods, keyed by method name such as ANDROID_PUSH_V2, with the
        // program entries, keyed by program id.
        ContactMethodsAndProgramMap(contactMethods.responseMap, programs.programsAndContactMethodsMap)
    }

    /**
     * Creates a contact method for the push token if none exists yet and maps it to the
     * messaging program. Contact methods and programs are never deleted here.
     */
    fun registerPushTokenForUser(token: String, authentication: AuthenticationEntity): Boolean = NetworkCall.Util.performNetworkCall {
        val webservice = webserviceFactory.createWebService(applicationContext)

        // This nested call runs its own performNetworkCall inside the outer one.
        val contactMethods = fetchContactMethodsAndProgramsFromServer(authentication)
        // Only entries under ANDROID_PUSH_V2 are searched for an address equal to the token.
        val existingPushContactMethod = findExistingContactMethodVO(contactMethods.contactMethods, token)
        if (existingPushContactMethod != null) {
            // The token already has a contact method, so it only needs registering when no entry
            // in the messaging program refers to its contactMethodId.
            val program = contactMethods.programsAndContactMethodsMap[ContactMethod.MESSAGING_PUSH_PROGRM_ID]?.find { it.contactMethodId == existingPushContactMethod.contactMethodId }
            // registerTokenForMessaging repeats the check, but matches on contactAddress instead
            // of id.
            if (program == null) registerTokenForMessaging(authentication, existingPushContactMethod, contactMethods)
        } else {
            // No push contact method has this token yet: create one, then list again, because the
            // new method's id is taken from the fresh listing.
            val postRequest = CreateContactMethodDTO(token, authentication.entityId)
            webservice.createContactMethod(authentication.entityId, authentication.entityHash, postRequest)
            val updatedContactMethods =  webservice.getAllContactMethodsForUser(
                    authentication.entityId,
                    authentication.entityId,
                    authentication.entityHash,
                    verified = false,
                    contactMethodTypes = contactMethodList)
            // If the created method does not show up in the new listing, nothing is registered and
            // the method still returns true.
            val createdPushContactMethod = findExistingContactMethodVO(updatedContactMethods.responseMap, token)
            if (createdPushContactMethod != null) {
                // Passes the snapshot taken before the create; registerTokenForMessaging looks in
                // its program map by address.
                registerTokenForMessaging(authentication, createdPushContactMethod, contactMethods)
            }
        }
        // True is returned whenever no exception escapes, even when messaging is disabled and
        // nothing was registered.
        true
    }

    /**
     * Registers token for messaging if it is enabled
     */
    private fun registerTokenForMessaging(authentication: AuthenticationEntity,
                                          pushToken: ContactMethodVo,
                                          contactAndProgramMap: ContactMethodsAndProgramMap): Boolean {
        // The messaging app property gates every registration made by this method.
        val messagingPushEnabled = appPropertyManager.messagingEnabled
        if (messagingPushEnabled) {

            // Matches by address, so an entry for another token in the messaging program does not
            // block this one.
            val program = contactAndProgramMap.programsAndContactMethodsMap[ContactMethod.MESSAGING_PUSH_PROGRM_ID]?.find { it.contactAddress == pushToken.contactAddress }
            if (program == null) {
                // true marks the new mapping active; logout posts the same DTO shape with false.
                val pushProgramDTO = PushProgramDTO(pushToken.contactMethodId, ContactMethod.MESSAGING_PUSH_PROGRM_ID, true)
                val webservice = webserviceFactory.createWebService(applicationContext)
                webservice.postPushProgramRegistration(authentication.entityId, authentication.entityHash, pushProgramDTO)
            }

            // Reports only that messaging is enabled, whether or not a registration was posted;
            // the callers here ignore the result.
            return true
        }

        return false
    }

    /**
     * Finds an existing contact method for this token, if it exists, to avoid duplicates
     */
    private fun findExistingContactMethodVO(contactMethods: Map<String, List<ContactMethodVo>>, token: String): ContactMethodVo? {
        // Only the push key is looked up, so a token equal to an address stored under EMAIL or SMS
        // is never matched.
        val assumedToken = ContactMethod.ANDROID_PUSH_CONTACT_METHOD
        return contactMethods[assumedToken]?.find { it.contactAddress == token }
    }

    /**
     * Deactivates the messaging program for this push token on the server so the user no longer
     * gets push messages.
     */
    fun removeRegisteredTokenOnServerForLogout(authentication: AuthenticationEntity, token: String) {
        // The value from performNetworkCall is discarded; the method is run only for its server
        // side effect.
        NetworkCall.Util.performNetworkCall {
            val webservice = webserviceFactory.createWebService(applicationContext)

            val contactAndProgramMap = fetchContactMethodsAndProgramsFromServer(authentication)
            // The lookup is by push type id and the token, so mappings for other devices' tokens
            // are left alone.
            val program = contactAndProgramMap.findFirstMappedMessagingProgramEntryWithAddress(ContactMethod.ANDROID_PUSH_CONTACT_METHOD_TYPE_ID, token)
            program?.let {
                if (it.active) { // disable the program if it was active
                    // The mapping is turned off by posting active false rather than deleted; a
                    // missing or already inactive mapping causes no call.
                    webservice.postPushProgramRegistration(authentication.entityId, authentication.entityHash, PushProgramDTO(it.contactMethodId, ContactMethod.MESSAGING_PUSH_PROGRM_ID, false))
                }
            }
        }
    }

    /**
     * Updates the program's enablement in the background
     */
    fun updateMessagingProgramEnabledInBackground(programContactMethod: ProgramContactMethodForMobDto, authentication: AuthenticationEntity): ProgramContactMethodForMobDto = NetworkCall.Util.performNetworkCall {
        val webservice = webserviceFactory.createWebService(applicationContext)
        // One registration is posted with the given mapping, and the server's response says
        // whether it ended up active.
        val responseDTO = webservice.postPushProgramRegistration(authentication.entityId, authentication.entityHash, PushProgramDTO(programContactMethod))

        // Returns a copy whose active flag comes from the server, not from the requested value.
        programContactMethod.copy(active = responseDTO.active)
    }

    /**
     * Enables the messaging program for the email, SMS and push contact methods that have no
     * mapping yet, then returns the refreshed contact methods and programs.
     */
    fun createMissingMessagingMappingsForContactMethods(authentication: AuthenticationEntity, pushToken: String): ContactMethodsAndProgramMap {
        return NetworkCall.Util.performNetworkCall {
            // This snapshot is used for every check below and is not updated by the registrations
            // they post.
            val contactAndProgramMap = fetchContactMethodsAndProgramsFromServer(authentication)

            // Email and SMS are checked by type id only, so any existing messaging mapping of that
            // type skips the create.
            createMappingIfNotExists(contactAndProgramMap, authentication, ContactMethod.EMAIL_CONTACT_METHOD, ContactMethod.EMAIL_CONTACT_METHOD_TYPE_ID)
            createMappingIfNotExists(contactAndProgramMap, authentication, ContactMethod.SMS_CONTACT_METHOD, ContactMethod.SMS_CONTACT_METHOD_TYPE_ID)

            // Push is checked by the current token, so a mapping for an older token does not
            // count.
            val program = contactAndProgramMap.findFirstMappedMessagingProgramEntryWithAddress(ContactMethod.ANDROID_PUSH_CONTACT_METHOD_TYPE_ID, pushToken)
            if (program == null) {

                // With no push contact method for the token, nothing is registered;
                // registerPushTokenForUser is the path that creates one.
                val contactMethod = contactAndProgramMap.findFirstContactMethodWithAddress(ContactMethod.ANDROID_PUSH_CONTACT_METHOD, pushToken)
                contactMethod?.let { updateMessagingProgramEnabledInBackground(ProgramContactMethodForMobDto(it.contactMethodId, it.contactMethodTypeId, authentication.entityId, it.contactAddress, true), authentication) }
            }

            // Fetches again so the result includes the mappings posted above.
            fetchContactMethodsAndProgramsFromServer(authentication)
        }
    }

    /**
     * Enables messaging for the first contact method stored under contactMethodName when no
     * messaging mapping of contactMethodTypeId exists. If the user has no contact method of that
     * name, nothing is posted.
     */
    private fun createMappingIfNotExists(contactAndProgramMap: ContactMethodsAndProgramMap,
                                         authentication: AuthenticationEntity,
                                         contactMethodName: String,
                                         contactMethodTypeId: Int) {
        val program = contactAndProgramMap.findFirstMappedMessagingProgramEntry(contactMethodTypeId)
        if (program == null) {
            val existingContactMethod = contactAndProgramMap.findFirstContactMethod(contactMethodName)
            val programContactMethod = existingContactMethod?.let { ProgramContactMethodForMobDto(it.contactMethodId, it.contactMethodTypeId, authentication.entityId, it.contactAddress, true) }
            if (programContactMethod != null) {
                updateMessagingProgramEnabledInBackground(programContactMethod, authentication)
            }
        }
    }

    /**
     * Sends the email change request to the subscriptions endpoint and returns the raw response
     * body unparsed.
     */
    fun changeConsumerEmail(requestDto: ConsumerEmailChangeRequestDto, authEntity: AuthenticationEntity): ResponseBody = NetworkCall.Util.performNetworkCall {
        webserviceFactory.createWebService(applicationContext)
                .changeConsumerEmailOnSubscriptions(authEntity.entityId,
                        authEntity.entityHash, requestDto)
    }

    /**
     * Creates the contact method described by the DTO for the authenticated entity and returns the
     * raw response body.
     */
    fun createContactMethod(contactMethodDTO: CreateContactMethodDTO, authEntity: AuthenticationEntity): ResponseBody =
        NetworkCall.Util.performNetworkCall { webserviceFactory.createWebService(applicationContext)
            .createContactMethod(authEntity.entityId,
                authEntity.entityHash,contactMethodDTO) }

    /**
     * Updates the contact method with contactMethodId using the DTO's values and returns the raw
     * response body.
     */
    fun updateConsumerPhone(contactMethodId: Long,contactMethodDTO: CreateContactMethodDTO,
                            authEntity: AuthenticationEntity): ResponseBody =
        NetworkCall.Util.performNetworkCall { webserviceFactory.createWebService(applicationContext)
            .updateConsumerPhone(authEntity.entityId,
                authEntity.entityHash, contactMethodId,contactMethodDTO) }



    companion object {
        /**
         * All of the contact method types we care about
         */
        val contactMethodList = listOf(
            ContactMethod.CELL_PHONE_CONTACT_METHOD_TYPE_ID,
        ContactMethod.HOME_PHONE_CONTACT_METHOD_TYPE_ID,
                ContactMethod.EMAIL_CONTACT_METHOD_TYPE_ID,
                ContactMethod.SMS_CONTACT_METHOD_TYPE_ID,
                ContactMethod.ANDROID_PUSH_CONTACT_METHOD_TYPE_ID)

        /**
         * Same value as ContactMethod.MESSAGING_PUSH_PROGRM_ID.
         */
        const val messagingProgramId = 2
    }
}
