package com.norrino.consumer.splashscreen

import android.content.pm.PackageManager
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's host, doing what a device does around Application.onCreate: its platform has the
 * "AndroidKeyStore" provider (the stand-in in stubs/device), it installs the manifest's content providers (Robolectric
 * leaves that off unless asked), and it grants the install-time permissions the manifest asks for; after a test, as the
 * process ends, the analytics SDK's process-wide clients go.
 */
class DeviceRunner(test: Class<*>) : RobolectricTestRunner(test) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        sandbox.robolectricClassLoader.loadClass("stubs.device.AndroidKeyStore").getMethod("install").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.robolectricClassLoader.loadClass(Device::class.java.name).getMethod("grantInstallPermissions").invoke(null)
    }

    /** As the app's process ends: the analytics SDK's process-wide clients (a tag may be built once per process) go. */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        val analytics = bootstrappedMethod.declaringClass.classLoader.loadClass("com.segment.analytics.Analytics")
        (analytics.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        analytics.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    object Device {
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
