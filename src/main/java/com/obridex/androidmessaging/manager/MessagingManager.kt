/*
 * Connects one entity to app messaging. It gets a shared chat client from a factory, finds the
 * channel to open either by channel sid or by the other user's id, and wraps the result in an
 * HAChatClient that is registered with that factory. A lookup by user checks the local channel DAO
 * first, so a channel the user closed is reported as deleted and not fetched from the webservice.
 * The connect path moves each step onto a shared background thread pool, and several Observable
 * methods run their work on the injected scheduler. Eligibility checks merge cached entries with a
 * batch webservice result and write the merged map back to the cache.
 */
package com.obridex.androidmessaging.manager

import android.content.Context
import com.crashlytics.android.Crashlytics
import com.obridex.androidmessaging.database.ChannelDAOInterface
import com.obridex.androidmessaging.model.ChannelVO
import com.obridex.androidmessaging.model.EligibilityDTO
import com.obridex.androidmessaging.model.EligibilityMap
import com.obridex.androidmessaging.model.WebserviceChannelDto
import com.obridex.androidmessaging.service.LoadChannelService
import com.obridex.androidmessaging.webservice.ChannelChatClient
import com.obridex.androidmessaging.webservice.ChannelMemberType
import com.obridex.androidmessaging.webservice.ConversationHandlerWebservice
import com.obridex.androidmessaging.webservice.HAChatClient
import com.obridex.androidmessaging.webservice.HAChatClientCallbacks
import com.norrino.webservice.NetworkCall
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ChannelDescriptor
import com.twilio.chat.ChatClient
import com.twilio.chat.ErrorInfo
import com.twilio.chat.Paginator
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.io.IOException
import kotlin.jvm.JvmStatic
import retrofit.RetrofitError
import timber.log.Timber

/**
 * memberType only affects the order of the id pair built by determineMemberType, and that pair
 * keys both the DAO lookups and the webservice calls. closeUnusedChannelDelayMinutes is passed to
 * the client factory and to LoadChannelService.
 */
class MessagingManager(
        val context: Context,
        val entityId: Long,
        val entityHash: String,
        private val memberType: ChannelMemberType,
        val channelDAO: ChannelDAOInterface,
        val chatTokenManager: ChatTokenManager,
        val chWebserviceFactory: ConversationHandlerWebservice.Factory,
        private val showAppMessaging: Boolean,
        private val closeChannelLogic: CloseChannelLogic,
        private val scheduler: Scheduler,
        val eligibilityCache: EligibilityCache,
        val closeUnusedChannelDelayMinutes: Long
) : MessagingManagerInterface {

    private var tokenCleared = false

    /**
     * Fetched from the pool's getInstance on first use. Every background hop in this class goes
     * through this one pool.
     */
    private val messagingBackgroundThreadPool: MessagingBackgroundThreadPool by lazy {
        MessagingBackgroundThreadPool.getInstance()
    }

    /**
     * Logout resets the client through this instance, and HAChatClient registration and
     * unregistration go through it too.
     */
    val clientFactory = MessagingChatClientFactory.getInstance(closeUnusedChannelDelayMinutes)

    @Throws(ChatNotAvailableException::class)
    private fun lookupChatToken(): String {
        return chatTokenManager.lookupChatToken()
    }

    /**
     * Lets MessagingManager know that a user has been logged out of the app, the token
     * should be cleared and the chat client shutdown.
     */
    fun userLoggedOut() {
        Crashlytics.log("userLoggedOut, shutting client down")
        // The stored chat token is cleared before the client is reset; both steps are delegated.
        chatTokenManager.clearUserChatToken()
        clientFactory.resetClient()
    }

    /**
     * Launch a [LoadChannelService] to load the user's channels when app messaging is enabled.
     */
    fun loadChannels() {
        // With messaging disabled this returns without starting the service and without reporting
        // anything.
        if (showAppMessaging) {
            LoadChannelService.doLoadChannels(context, entityId, entityHash, memberType, closeUnusedChannelDelayMinutes)
        }
    }

    /**
     * Finds the channel for with channel sid and connects to client for that channel
     *
     * @param channelSid The unique id for the channel to connect to
     * @param chatClientCallbacks callbacks for status of completing connection to client for
     * the channel
     */
    @Throws(ChatNotAvailableException::class)
    fun getChatClient(channelSid: String?, otherUserId: Long?, chatClientCallbacks: HAChatClientCallbacks) {
        // Although this is marked @Throws, the disabled case goes to the callback's
        // errorLoadingClient, not to the caller as an exception.
        if (!showAppMessaging) {
            chatClientCallbacks.errorLoadingClient(Exception("messaging is disabled"))
        } else {
            Timber.v("Calling get chat client in background")
            getChatClientInBackground(channelSid, otherUserId, chatClientCallbacks)
        }
    }

    /**
     * Finds the channel for with channel sid and connects to client for that channel in a
     * background thread
     *
     * @param channelSid The unique id for the channel to connect to
     * @param chatClientCallbacks callbacks for status of completing connection to client for
     * the channel
     */
    internal fun getChatClientInBackground(channelSid: String?, otherUserId: Long?, chatClientCallbacks: HAChatClientCallbacks, recoverEmptyToken: Boolean = true) {
        // Runs as a chain of background jobs. The factory supplies a ChatClient, a second job
        // resolves the channel, and a third builds and registers the HAChatClient. Failures go to
        // chatClientCallbacks.errorLoadingClient. recoverEmptyToken defaults to true and is false
        // only on the single recovery restart.
        this.messagingBackgroundThreadPool.runBackgroundJob {
            Timber.v("Calling factory get client")
            this.clientFactory.getClient(this.context.applicationContext, this.chatTokenManager, object : CallbackListener<ChatClient>() {
                override fun onSuccess(client: ChatClient) {
                    Timber.v("Get Client Success!")
                    this@MessagingManager.messagingBackgroundThreadPool.runBackgroundJob {
                        this@MessagingManager.lookupChannelInfo(client, channelSid, otherUserId, object : MMCallbackListener<Pair<ChannelVO, Channel>> {
                            override fun onSuccess(result: Pair<ChannelVO, Channel>) {
                                this@MessagingManager.messagingBackgroundThreadPool.runBackgroundJob {
                                    Timber.v("Lookup channel OnSuccess" + result + "\t" + Thread.currentThread().toString())
                                    // The HAChatClient gets this manager as well as the callbacks.
                                    // haChatClientShutdown is the matching unregister for the
                                    // registerClientUser call below.
                                    val newChatClient = HAChatClient(this@MessagingManager.entityId, result.first, result.second, client, chatClientCallbacks, this@MessagingManager)
                                    clientFactory.registerClientUser(newChatClient)
                                    newChatClient
                                }
                            }

                            override fun onError(errorInfo: ErrorInfo) {
                                this@MessagingManager.messagingBackgroundThreadPool.runBackgroundJob {
                                    // A channel lookup failure is wrapped, logged to Timber and
                                    // Crashlytics, and reported. Only a client failure goes
                                    // through the code-99 recovery below; this path never does.
                                    val error = ChatNotAvailableException(errorInfo.toString())
                                    Timber.e(error)
                                    Crashlytics.logException(error)
                                    chatClientCallbacks.errorLoadingClient(error)
                                }
                            }
                        })
                    }
                }

                override fun onError(errorInfo: ErrorInfo) {
                    val error = ChatNotAvailableException(errorInfo.toString())
                    Timber.e(error)
                    Crashlytics.logException(error)
                    // Only a first code-99 failure with a known otherUserId triggers recovery: the
                    // channel for the user pair is requested from the webservice and, if one comes
                    // back, the whole lookup restarts once with no sid so it resolves by user instead.
                    if (recoverEmptyToken && otherUserId != null && errorInfo.code == 99) this@MessagingManager.messagingBackgroundThreadPool.runBackgroundJob {
                        val webservice = this@MessagingManager.chWebserviceFactory.createWebService(context)

                        // Orders the ids by this manager's member type, as the user-based lookup
                        // does.
                        val memberType = determineMemberType(otherUserId)

                        try {
                            val newChannel = webservice.getChannelForUsers(this@MessagingManager.entityId, this@MessagingManager.entityHash, memberType.first, memberType.second)

                            // If no channel comes back, the caller gets the original client error,
                            // not a new one.
                            if (newChannel == null) {
                                chatClientCallbacks.errorLoadingClient(error)
                            } else {
                                // The restart passes a null sid, so lookupChannelInfo takes the
                                // otherUserId branch and fetches the channel for the user pair
                                // again; a code-99 failure there is reported, not recovered again.
                                getChatClientInBackground(null, otherUserId, chatClientCallbacks, false)
                            }
                        } catch (e: RetrofitError) {
                            // A Retrofit failure is also reported as the original client error, so
                            // the RetrofitError itself is not passed on.
                            chatClientCallbacks.errorLoadingClient(error)
                        }
                    } else {
                        chatClientCallbacks.errorLoadingClient(error)
                    }
                }
            })
        }
    }

    /**
     * A non-empty sid takes priority. An empty or null sid falls through to the user branch, so
     * sid "" with otherUserId 5 looks up the channel for user 5. With neither value, the listener
     * gets code 0. Any exception from the user lookup becomes ErrorInfo code 0 carrying the
     * exception's message.
     */
    internal fun lookupChannelInfo(client: ChatClient, channelSid: String?, otherUserId: Long?, lookupListener: MMCallbackListener<Pair<ChannelVO, Channel>>) {
        if (!channelSid.isNullOrEmpty()) {
            lookupChannelInfoBySid(client, channelSid!!, lookupListener)
        } else if (otherUserId != null) {
            try {
                val channelVO = this.lookupChannelForUsers(otherUserId)

                // "deleted" is the sentinel friendlyName that lookupChannelForUsers returns for a
                // channel the user closed locally. It maps to the CHANNEL_DELETED_BY_USER code.
                if (channelVO.friendlyName == "deleted") {
                    lookupListener.onError(ErrorInfo(MessagingChatClientFactory.CHANNEL_DELETED_BY_USER, "Channel Has Been Deleted"))
                } else {
                    this.lookupChannelInfoBySid(client, channelVO.sid, lookupListener)
                }
            } catch (error: Throwable) {
                lookupListener.onError(ErrorInfo(0, error.message))
            }
        } else {
            lookupListener.onError(ErrorInfo(0, "Missing information needed to get the channel"))
        }
    }

    @Throws(IOException::class)
    internal fun lookupChannelForUsers(otherUserId: Long): WebserviceChannelDto {
        // The NetworkCall is created and its doNetworkCall invoked directly, on the calling
        // thread. This differs from lookupChannelForUsersInBackground, which goes through
        // NetworkCall.Util.performNetworkCall.
        return object : NetworkCall<WebserviceChannelDto> {
            override fun doNetworkCall(): WebserviceChannelDto {
                val webservice = chWebserviceFactory.createWebService(context)

                val memberType = determineMemberType(otherUserId)

                val channelVo = channelDAO.get(memberType.first, memberType.second)

                // A local row marked userClosed short-circuits the webservice call and returns a
                // sentinel DTO with "deleted" values. With no local row, or an open one, the
                // webservice is asked.
                return if (channelVo != null && channelVo.userClosed) {
                    WebserviceChannelDto("", "", "deleted", "deleted", 0, 0)
                } else {
                    webservice.getChannelForUsers(entityId, entityHash, memberType.first, memberType.second)
                }
            }
        }.doNetworkCall()
    }

    /**
     * Same decision as lookupChannelForUsers, but deferred: nothing runs until subscription, and
     * then it runs on the injected scheduler.
     */
    fun lookupChannelForUsersInBackground(otherUserId: Long) : Observable<WebserviceChannelDto> {
        return Observable.fromCallable {

            val webservice = chWebserviceFactory.createWebService(context)

            NetworkCall.Util.performNetworkCall(object : NetworkCall<WebserviceChannelDto> {
                override fun doNetworkCall(): WebserviceChannelDto {
                    val memberType = determineMemberType(otherUserId)

                    val channelVo = channelDAO.get(memberType.first, memberType.second)

                    return if (channelVo != null && channelVo.userClosed) {
                        WebserviceChannelDto("", "", "deleted", "deleted", 0, 0)
                    } else {
                        webservice.getChannelForUsers(entityId, entityHash, memberType.first, memberType.second)
                    }
                }
            })
        }.subscribeOn(scheduler)
    }

    private fun lookupChannelInfoBySid(client: ChatClient, channelSid: String?, lookupListener: MMCallbackListener<Pair<ChannelVO, Channel>>) {
        // If the client has no channels object, only a warning is logged. In that case, and when
        // onSuccess gets a null paginator, lookupListener receives neither callback.
        client.channels?.getUserChannelsList(object : CallbackListener<Paginator<ChannelDescriptor>>() {
            //We are requesting based on sid if sid is null it won't find any channels
            override fun onSuccess(channelDescriptorPaginator: Paginator<ChannelDescriptor>?) {
                if (channelDescriptorPaginator != null) {
                    this@MessagingManager.getChannelsPage(channelDescriptorPaginator, ArrayList(), channelSid, lookupListener)
                }
            }

            override fun onError(errorInfo: ErrorInfo) {
                lookupListener.onError(errorInfo)
            }
        }) ?: Timber.w("Couldn't lookupChannels - channels is null")
    }

    /**
     * Collects descriptors from every page into one list, calling itself once per further page,
     * and searches for the sid only after the last page. For example, three pages of 50 give 150
     * descriptors before the search. A sid missing from all of them is reported as
     * CHANNEL_DELETED_BY_USER. If channels is null nothing is collected and that same error
     * results.
     */
    private fun getChannelsPage(paginator: Paginator<ChannelDescriptor>, channels: ArrayList<ChannelDescriptor>?, channelSid: String?, lookupListener: MMCallbackListener<Pair<ChannelVO, Channel>>) {
        channels?.addAll(paginator.items)

        if (!paginator.hasNextPage()) {
            val channelDescriptor: ChannelDescriptor?
            channelDescriptor = channels?.firstOrNull({ channelSid == it.sid })

            if (channelDescriptor != null) {
                channelDescriptor.getChannel(object : CallbackListener<Channel>() {
                    override fun onSuccess(openedChannel: Channel?) {
                        @Suppress("SENSELESS_COMPARISON")
                        if (openedChannel == null) {
                            throw NullPointerException()
                        } else {
                            // The opened channel is converted to a ChannelVO. On success a
                            // background job saves it to the DAO before handing the listener the
                            // VO together with the opened Channel.
                            ChannelChatClient.convertChannelToVO(openedChannel, entityId, memberType, channelDescriptor,
                                    object : MMCallbackListener<ChannelVO> {
                                        override fun onError(errorInfo: ErrorInfo) {
                                            lookupListener.onError(errorInfo)
                                        }

                                        override fun onSuccess(channelInfo: ChannelVO) {
                                            messagingBackgroundThreadPool.runBackgroundJob {
                                                channelDAO.save(channelInfo)
                                                lookupListener.onSuccess(Pair(channelInfo, openedChannel))
                                            }
                                        }
                                    }, clientFactory)
                        }
                    }

                    override fun onError(errorInfo: ErrorInfo) {
                        lookupListener.onError(errorInfo)
                    }
                })
            } else {
                // A null sid can't match any descriptor, so it also ends here.
                lookupListener.onError(ErrorInfo(MessagingChatClientFactory.CHANNEL_DELETED_BY_USER, "Channel Has Been Deleted"))
            }
        } else {
            paginator.requestNextPage(object : CallbackListener<Paginator<ChannelDescriptor>>() {
                override fun onSuccess(channelDescriptorPaginator: Paginator<ChannelDescriptor>) {
                    this@MessagingManager.getChannelsPage(channelDescriptorPaginator, channels, channelSid, lookupListener)
                }

                override fun onError(errorInfo: ErrorInfo) {
                    lookupListener.onError(errorInfo)
                }
            })
        }
    }

    /**
     * Uses the DAO's update, whereas getChannelsPage stores looked-up channels with save.
     */
    fun saveNewChannelVO(newChannelVO: ChannelVO) {
        channelDAO.update(newChannelVO)
    }

    /**
     * Deferred until subscription and run on the scheduler. The Boolean comes straight from
     * closeChannelLogic.
     */
    fun deleteChannelBySid(channelSid: String): Observable<Boolean> {
        return Observable.fromCallable<Boolean> {
            closeChannelLogic.deleteChannelBySid(channelSid, entityId, entityHash)
        }.subscribeOn(scheduler)
    }

    /**
     * A single check is a batch of one id, so the result is still a map keyed by String.
     */
    override fun checkEligibility(spId: Long, consumerId: Long): Observable<EligibilityMap> {
        return checkBatchEligibility(listOf(spId), consumerId)
    }

    /**
     * The cache splits the ids into uncached ids and a map of cached results, and only the
     * uncached ids go to the webservice. For example, with 7 cached and 8 and 9 not, the
     * webservice is asked for [8, 9] and the result holds all three. The whole call is deferred
     * and runs on the scheduler.
     */
    override fun checkBatchEligibility(spIds: List<Long>, consumerId: Long): Observable<EligibilityMap> {
        return Observable.fromCallable {
            NetworkCall.Util.performNetworkCall(object : NetworkCall<EligibilityMap> {
                override fun doNetworkCall(): EligibilityMap? {
                    val webservice = chWebserviceFactory.createWebService(context)
                    val eligibilityCacheMap = eligibilityCache.checkEligibilityCache(spIds)
                    val uncachedIds: List<Long> = eligibilityCacheMap.first
                    val cachedResponse: Map<String, EligibilityDTO> = eligibilityCacheMap.second

                    // The parameter names are the reverse of how combine is called: its first
                    // argument gets cachedResponse and its second gets the backend map. The second
                    // argument's entries are added first, so on a duplicate key the cached entry
                    // replaces the backend one.
                    val combine: (Map<String, EligibilityDTO>?, EligibilityMap?) -> EligibilityMap = { backendResponse, cachedResults ->
                        val combinedResults: HashMap<String, EligibilityDTO> = HashMap()
                        cachedResults?.let {
                            combinedResults.putAll(cachedResults.eligibilityMap)
                        }
                        backendResponse?.let {
                            combinedResults.putAll(backendResponse)
                        }

                        val eligibilityMap = EligibilityMap(combinedResults)
                        addEligibilityToCache(eligibilityMap)
                        eligibilityMap
                    }

                    // With every id cached, no webservice call is made. With nothing cached and no
                    // ids to fetch, the result is an empty map.
                    return if (uncachedIds.isNotEmpty()) {
                        val backendResponse = webservice.getBatchEligibility(consumerId, uncachedIds, entityId, entityHash)
                        if(cachedResponse.isNotEmpty()){
                            combine(cachedResponse, backendResponse)
                        }else{
                            combine(null, backendResponse)
                        }
                    } else {
                        if(cachedResponse.isNotEmpty()){
                            combine(cachedResponse, null)
                        }else{
                            combine(null, null)
                        }
                    }
                }
            })
        }.subscribeOn(scheduler)
    }

    /**
     * Every entry is added, including entries that just came from the cache, so cached entries are
     * written again.
     */
    internal fun addEligibilityToCache(eligibilityMap: EligibilityMap){
        eligibilityMap.eligibilityMap.forEach { map -> eligibilityCache.addToCache(map.key, map.value) }
    }

    /**
     * Emits true when there is no local row, or the row is not userClosed. As in
     * lookupChannelInfo, a non-empty sid takes priority over otherUserId. Only the fallback false
     * is subscribed on the scheduler; the two DAO branches run on whatever thread subscribes.
     */
    fun channelNotDeletedContinue(channelSid: String?, otherUserId: Long?): Observable<Boolean> {

        val canContinue: (ChannelVO?) -> Boolean = { channelVO ->
            channelVO == null || !channelVO.userClosed
        }

        if (!channelSid.isNullOrEmpty()) {
            return Observable.fromCallable {
                val channelVO: ChannelVO? = channelDAO.get(channelSid!!)
                canContinue(channelVO)
            }
        } else if (otherUserId != null) {
            return Observable.fromCallable {
                val memberType = determineMemberType(otherUserId)
                val channelVO: ChannelVO? = channelDAO.get(memberType.first, memberType.second)
                canContinue(channelVO)
            }
        } else {
            return Observable.just(false).subscribeOn(scheduler)
        }
    }

    fun haChatClientShutdown(haChatClient: HAChatClient) {
        clientFactory.unregisterChannelUser(haChatClient)
    }

    /**
     * The first element is the pro id and the second the consumer id. For entity 10 and other user
     * 20, a pro member gives (10, 20) and a consumer member gives (20, 10).
     */
    internal fun determineMemberType(otherUserId: Long): Pair<Long, Long> {
        return when(memberType){
            ChannelMemberType.PRO_CHANNEL_MEMBER -> Pair(this.entityId, otherUserId)
            ChannelMemberType.CONSUMER_CHANNEL_MEMBER -> Pair(otherUserId, this.entityId)
        }
    }

    companion object Util {

        @JvmStatic
        var channelDeletedCode = 1
    }
}
