package com.norrino.notificationcenter

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.model.PaymentStatusCache
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.savedprojects.SavedProjectRepository
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.notificationcenter.model.UnreadMessageNotification
import com.obridex.androidmessaging.model.ChannelVO
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Payment requests come from the payments service (those still NOTIFIED or REENGAGED count as
 * unread), unread messages from the messaging conversations.
 */
class NotificationCenterRepositoryImpl private constructor(
    private val application: Application,
    private val payProRepository: PayProRepository,
    private val managerFactory: ManagerFactory,
    private val authenticationRepository: AuthenticationRepository,
    private val paymentStatusCache: PaymentStatusCache,
    private val savedProjectRepository: SavedProjectRepository,
    private val unreadMessageRepository: UnreadMessageRepository
) : NotificationCenterRepository {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val unreadCount = MutableLiveData(0)
    private val unreadPayments = MutableLiveData<List<PaymentStatus>>(emptyList())
    private val unreadMessages = MutableStateFlow<List<UnreadMessageNotification>>(emptyList())
    private var unreadPaymentCount = 0
    private var pendingProjectCount = 0
    private var paymentsRequest: Disposable? = null
    private var messagesJob: Job? = null

    override fun getUnreadNotificationCount(): LiveData<Int> = unreadCount

    override fun getUnreadPaymentRequests(): LiveData<List<PaymentStatus>> = unreadPayments

    override fun getCurrentUnreadPaymentRequests(): List<PaymentStatus> = unreadPayments.value.orEmpty()

    override fun getCurrentUnreadMessageChannelList(): List<ChannelVO> = emptyList()

    override fun getUnreadMessageNotifications(): Flow<List<UnreadMessageNotification>> = unreadMessages

    override fun getUnreadMessageCountAsFlow(spId: String): Flow<Int> =
        unreadMessages.map { list -> list.count { it.proId == spId } }

    override fun updatePayments(unreadPayments: Int) {
        unreadPaymentCount = unreadPayments
        unreadCount.value = unreadPaymentCount + pendingProjectCount + unreadMessages.value.size
    }

    override fun updatePendingProjects(pendingProjects: Int) {
        pendingProjectCount = pendingProjects
        updatePayments(unreadPaymentCount)
    }

    override fun loadNotificationDataFromServer() {
        if (!authenticationRepository.isLoggedIn()) return
        paymentsRequest?.dispose()
        paymentsRequest = payProRepository.getPaymentsHistory()
            .subscribeOn(Schedulers.io())
            .subscribe({ payments ->
                val unread = payments.filter {
                    val status = it.status?.uppercase(Locale.getDefault())
                    status == "NOTIFIED" || status == "REENGAGED"
                }
                unreadPayments.postValue(unread)
                scope.launch { updatePayments(unread.size) }
            }, { })
        if (messagesJob?.isActive != true) {
            messagesJob = scope.launch {
                unreadMessageRepository.unreadMessages.catch { }.collect {
                    unreadMessages.value = it
                    updatePayments(unreadPaymentCount)
                }
            }
        }
    }

    override fun onLogin() {
        loadNotificationDataFromServer()
    }

    override fun onLogout() {
        paymentsRequest?.dispose()
        messagesJob?.cancel()
        unreadMessages.value = emptyList()
        // Logout runs in the background: the LiveData are set from the main thread, as the load does.
        unreadPayments.postValue(emptyList())
        pendingProjectCount = 0
        scope.launch { updatePayments(0) }
    }

    companion object {
        @Volatile
        private var instance: NotificationCenterRepositoryImpl? = null

        @JvmStatic
        fun getInstance(
            application: Application,
            payProRepository: PayProRepository,
            managerFactory: ManagerFactory,
            authenticationRepository: AuthenticationRepository,
            paymentStatusCache: PaymentStatusCache,
            savedProjectRepository: SavedProjectRepository,
            unreadMessageRepository: UnreadMessageRepository
        ): NotificationCenterRepositoryImpl = instance ?: synchronized(this) {
            instance ?: NotificationCenterRepositoryImpl(
                application, payProRepository, managerFactory, authenticationRepository,
                paymentStatusCache, savedProjectRepository, unreadMessageRepository
            ).also { instance = it }
        }
    }
}
