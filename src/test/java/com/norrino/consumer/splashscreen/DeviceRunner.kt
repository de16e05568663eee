package com.norrino.consumer.splashscreen

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.app.Service
import android.app.job.IJobCallback
import android.app.job.IJobService
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowJobScheduler
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.pluginapi.config.ConfigurationStrategy
import org.robolectric.pluginapi.config.Configurer
import org.robolectric.plugins.HierarchicalConfigurationStrategy
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowInstrumentation
import io.split.android.client.storage.legacy.FileStorage
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import stubs.backend.BackendServer
import stubs.backend.str
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.SandboxManager
import org.robolectric.internal.bytecode.Sandbox
import java.io.File
import java.lang.reflect.Method
import java.security.KeyStore
import javax.net.ssl.SSLContext
import java.util.Locale

/**
 * Robolectric as the app's host, doing what a device does around Application.onCreate: its platform has the
 * "AndroidKeyStore" provider (the stand-in in stubs/device), it installs the manifest's content providers (Robolectric
 * leaves that off unless asked), it grants the install-time permissions the manifest asks for, and its geocoder places
 * addresses ([Geocodes]). Like a device's runtime it has a default uncaught-exception handler (the one crash reporters
 * chain to), which here fails the test.
 * The backend replacement is running and the app's own test settings point at it (plain http; the device also trusts the
 * replacement's https certificate, as a phone trusts a CA its user installed) before Application.onCreate, as on a
 * phone whose test settings were saved before the app's process started: what onCreate fixes (app properties, A/B
 * values, the messaging host) comes from it. Tests reach that server as [Device.backend].
 * Each test starts the app in a new process (a new sandbox), so no singleton of an earlier test's Application survives.
 * The device has its own id (Settings.Secure.ANDROID_ID; a test names another with [AndroidId]), and its system runs the
 * work the app schedules when it falls due: JobScheduler's jobs (JobIntentService's and WorkManager's among them) and
 * AlarmManager's alarms.
 */
class DeviceRunner(test: Class<*>) :
    RobolectricTestRunner(test, defaultInjector().bind(ConfigurationStrategy::class.java, ManifestApplication::class.java).build()) {
    private var sandboxFor: FrameworkMethod? = null

    /** A new sandbox for each test; Robolectric asks several times per test, and each answer must be the same sandbox. */
    override fun getSandbox(method: FrameworkMethod): AndroidSandbox {
        if (method !== sandboxFor) {
            val manager = RobolectricTestRunner::class.java.getDeclaredField("sandboxManager").apply { isAccessible = true }.get(this)
            (SandboxManager::class.java.getDeclaredField("sandboxesByKey").apply { isAccessible = true }.get(manager) as MutableMap<*, *>).clear()
            sandboxFor = method
        }
        return super.getSandbox(method)
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        trustBackendCertificate()
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        sandbox.robolectricClassLoader.loadClass("stubs.device.AndroidKeyStore").getMethod("install").invoke(null)
        // The test's thread loads classes by name (JJWT, service loaders) from this sandbox, as the app's process does.
        Thread.currentThread().contextClassLoader = sandbox.robolectricClassLoader
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        sandbox.robolectricClassLoader.loadClass(Device::class.java.name).getMethod("setAndroidId", String::class.java)
            .invoke(null, method.getAnnotation(AndroidId::class.java)?.value ?: Device.ANDROID_ID)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.robolectricClassLoader.loadClass(Device::class.java.name).getMethod("grantInstallPermissions").invoke(null)
    }

    /** The device's trust store (the JVM's default, which every TLS client of the app reads) holds the backend replacement's certificate. */
    private fun trustBackendCertificate() {
        if (System.getProperty("javax.net.ssl.trustStore") != null) return
        val backend = KeyStore.getInstance("PKCS12").apply { DeviceRunner::class.java.getResourceAsStream("/backend-tls.p12")!!.use { load(it, "backend-replacement".toCharArray()) } }
        val trusted = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("backend", backend.getCertificate("backend")) }
        val file = File.createTempFile("device-ca", ".p12").apply { deleteOnExit(); outputStream().use { trusted.store(it, "device".toCharArray()) } }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "device")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // The replacement's JDK TLS shares this JVM with the sandbox's Conscrypt, which comes first among the security providers:
        // its classes are set up before that (Conscrypt has no binary-field curves), and it keys only NIST curves (not Conscrypt's X25519).
        System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1,secp521r1")
        SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }.createSSLEngine()
    }

    /** The configuration as Robolectric finds it, with the manifest's Application (robolectric.properties gives unit tests a plain one). */
    class ManifestApplication(vararg configurers: Configurer<*>) : HierarchicalConfigurationStrategy(*configurers) {
        override fun getConfig(testClass: Class<*>, method: Method): ConfigurationImpl = super.getConfig(testClass, method).apply {
            val config = get(Config::class.java)
            put(Config::class.java, Config.Builder(config).setApplication(Config.DEFAULT_APPLICATION)
                .setShadows(*config.shadows.map { it.java }.toTypedArray(), SettingsBeforeOnCreate::class.java,
                    StartsTaskStacks::class.java, Geocodes::class.java, RunsScheduledJobs::class.java, SplitFilesOneAtATime::class.java).build())
        }
    }

    /** The Application as Robolectric attaches it; once the app's own (attached before onCreate), the backend starts and its settings are saved. */
    @Implements(Application::class)
    class SettingsBeforeOnCreate : ShadowApplication() {
        override fun callAttach(context: Context) {
            super.callAttach(context)
            if (context.packageName != "android") Device.backend = BackendServer.start().also { BackendServer.pointAppAt(context, it) }
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, Device.androidId)
            val handler = Thread.getDefaultUncaughtExceptionHandler()!!
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> Device.uncaught += e; handler.uncaughtException(thread, e) }
            ShadowAlarmManager.setAutoSchedule(true)
        }
    }

    /** The id of the device a test runs on, in place of [Device.ANDROID_ID]. */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class AndroidId(val value: String)

    /**
     * The platform's job scheduler: a job the app schedules or enqueues runs once its minimum latency has passed on the
     * device's clock. The system binds the job's service and starts the job with the enqueued work, as it does for a
     * JobService or a JobIntentService; the service goes when the job has finished.
     */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    class RunsScheduledJobs : ShadowJobScheduler.ShadowJobSchedulerImpl() {
        @Implementation
        override fun schedule(job: JobInfo): Int = super.schedule(job).also { if (it == JobScheduler.RESULT_SUCCESS) runWhenDue(job, null) }

        @Implementation
        override fun enqueue(job: JobInfo, work: JobWorkItem): Int = super.schedule(job).also { if (it == JobScheduler.RESULT_SUCCESS) runWhenDue(job, work) }

        /** The runs of each job id posted and not yet finished: the job stays pending until the last has finished. */
        private val running = HashMap<Int, Int>()

        private fun runWhenDue(job: JobInfo, work: JobWorkItem?) {
            synchronized(running) { running[job.id] = (running[job.id] ?: 0) + 1 }
            Handler(Looper.getMainLooper()).postDelayed({ if (getPendingJob(job.id) != null) run(job, work) }, job.minLatencyMillis)
        }

        private fun run(job: JobInfo, work: JobWorkItem?) {
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(job.service.className) as Class<Service>,
                android.content.Intent().setComponent(job.service)).create()
            val queue = ArrayDeque(listOfNotNull(work?.apply { workId = 1 }))
            var finished = false
            fun finish() { if (!finished) { finished = true
                if (synchronized(running) { running.merge(job.id, -1, Int::plus) } == 0) cancel(job.id)
                Handler(Looper.getMainLooper()).post { service.destroy() } } }
            val callback = object : IJobCallback.Stub() {
                override fun dequeueWork(jobId: Int): JobWorkItem? = synchronized(queue) { queue.removeFirstOrNull() }
                override fun completeWork(jobId: Int, workId: Int) = true
                override fun jobFinished(jobId: Int, reschedule: Boolean) = finish()
                override fun acknowledgeStartMessage(jobId: Int, ongoing: Boolean) { if (!ongoing) finish() }
                override fun acknowledgeStopMessage(jobId: Int, reschedule: Boolean) = finish()
                override fun acknowledgeGetTransferredDownloadBytesMessage(jobId: Int, workId: Int, bytes: Long) {}
                override fun acknowledgeGetTransferredUploadBytesMessage(jobId: Int, workId: Int, bytes: Long) {}
                override fun updateEstimatedNetworkBytes(jobId: Int, item: JobWorkItem?, down: Long, up: Long) {}
                override fun updateTransferredNetworkBytes(jobId: Int, item: JobWorkItem?, down: Long, up: Long) {}
                override fun setNotification(jobId: Int, id: Int, notification: android.app.Notification?, policy: Int) {}
            }
            IJobService.Stub.asInterface(service.get().onBind(android.content.Intent().setComponent(job.service))).startJob(
                JobParameters(callback, null, job.id, job.extras, job.transientExtras, job.clipData, 0, false, job.isExpedited,
                    job.isUserInitiated, null, null, null))
        }
    }

    /**
     * A device starts every intent of a task stack that a context starts for its user (the platform's TaskStackBuilder, which
     * the launcher's links use); Robolectric records only the stacks that an activity starts itself.
     */
    @Implements(Instrumentation::class)
    class StartsTaskStacks : ShadowInstrumentation() {
        @Implementation
        protected fun execStartActivitiesAsUser(who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?,
                                                intents: Array<Intent>, options: Bundle?, userId: Int): Int {
            execStartActivities(who, contextThread, token, target, intents, options)
            return 0
        }
    }

    /**
     * The device's geocoder (a phone's platform asks its network geocoding service; Robolectric's has none and answers nothing
     * after a 15 s wait): an address or ZIP code is placed at the centre of its ZIP code, as the backend replacement's postal
     * codes give it; an unknown or missing ZIP code gives no address.
     */
    @Implements(Geocoder::class)
    class Geocodes {
        @Implementation
        protected fun getFromLocationName(locationName: String, maxResults: Int, lowerLeftLatitude: Double, lowerLeftLongitude: Double,
                                          upperRightLatitude: Double, upperRightLongitude: Double, listener: Geocoder.GeocodeListener) {
            val zip = Regex("\\b\\d{5}\\b").findAll(locationName).lastOrNull()?.value
            val place = Device.backend.store.refList("postalCodes").firstOrNull { it.str("zipCode") == zip }
            listener.onGeocode(listOfNotNull(place?.let { p -> Address(Locale.US).apply {
                latitude = p.get("latitude").asDouble; longitude = p.get("longitude").asDouble
                postalCode = zip; locality = p.str("cityName"); adminArea = p.str("stateCode"); countryCode = p.str("countryCode")
            } }).take(maxResults))
        }
    }

    /**
     * The Split SDK's localhost mode (the host's stand-in for the Split service: assets/splits.yaml) copies that file into one
     * data folder as each factory starts, and reads the copy back on a background thread. The app starts two factories back to
     * back; the second one's copy could empty the file while the first read it, and that client then never became ready (the
     * app's decisions wait for it). The SDK's file reads and writes here run one at a time, so each read finds the whole file.
     */
    @Implements(className = "io.split.android.client.storage.legacy.FileStorage", isInAndroidSdk = false)
    class SplitFilesOneAtATime {
        @RealObject
        private lateinit var real: FileStorage

        @Implementation
        protected fun read(name: String): String? = synchronized(SplitFilesOneAtATime::class.java) { reflector(Direct::class.java, real).read(name) }

        @Implementation
        protected fun write(name: String, content: String): Boolean =
            synchronized(SplitFilesOneAtATime::class.java) { reflector(Direct::class.java, real).write(name, content) }

        @ForType(FileStorage::class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            fun read(name: String): String?

            @org.robolectric.util.reflector.Direct
            fun write(name: String, content: String): Boolean
        }
    }

    object Device {
        /** The backend replacement this test's app process started against. */
        @JvmStatic
        lateinit var backend: BackendServer

        /** A phone's own id, the one the device of a test without [AndroidId] has. */
        const val ANDROID_ID = "3f2a9c1d7b6e4a05"

        @JvmStatic
        var androidId: String = ANDROID_ID

        /** The exceptions no thread of this process caught (on a phone, each ends the app). */
        val uncaught: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

        @JvmStatic
        fun grantInstallPermissions() {
            val app = RuntimeEnvironment.getApplication()
            val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
            shadowOf(app).grantPermissions(*requested.filter { it.removePrefix("android.permission.") !in RUNTIME }.toTypedArray())
        }

        /** The platform's runtime permissions: the user grants these when the app asks, not the install. */
        private val RUNTIME = setOf("ACCESS_COARSE_LOCATION", "ACCESS_FINE_LOCATION", "ACCESS_BACKGROUND_LOCATION", "CAMERA",
            "RECORD_AUDIO", "READ_PHONE_STATE", "READ_PHONE_NUMBERS", "CALL_PHONE", "READ_CONTACTS", "WRITE_CONTACTS", "READ_CALENDAR",
            "WRITE_CALENDAR", "POST_NOTIFICATIONS", "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE", "READ_MEDIA_IMAGES",
            "READ_MEDIA_VIDEO", "BLUETOOTH_CONNECT", "SEND_SMS", "READ_SMS")
    }
}
