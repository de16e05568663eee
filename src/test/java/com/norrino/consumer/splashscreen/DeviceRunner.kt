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
 * leaves that off unless asked), and it grants the install-time permissions the manifest asks for. Like a device's
 * runtime it has a default uncaught-exception handler (the one crash reporters chain to), which here fails the test,
 * and each test ends as its process does: the analytics SDK's process-wide client tags and singleton are cleared.
 */
class DeviceRunner(test: Class<*>) : RobolectricTestRunner(test) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        sandbox.robolectricClassLoader.loadClass("stubs.device.AndroidKeyStore").getMethod("install").invoke(null)
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.robolectricClassLoader.loadClass(Device::class.java.name).getMethod("grantInstallPermissions").invoke(null)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        bootstrappedMethod.declaringClass.classLoader.loadClass(Device::class.java.name).getMethod("newProcess").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }

    object Device {
        @JvmStatic
        fun newProcess() {
            @Suppress("UNCHECKED_CAST")
            val analytics = Class.forName("com.segment.analytics.Analytics")
            (analytics.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<String>).clear()
            analytics.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        }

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
