/*
 * Checks the React Native side under Robolectric: NorbeTecPackage must give RN's host exactly its
 * two native modules, and EnhancedDownloadExtractManager must fetch and unpack a bundle from the
 * stub server only once. update() starts one full download-and-extract run and blocks on a latch
 * until the run completes, fails or is cancelled, then returns the failure message. The second
 * test runs two managers in a row over the same preferences, so the second run sees the release
 * that the first one saved.
 */
package com.norbetec

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.facebook.react.bridge.ReactApplicationContext
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The React Native module as RN's host builds it, and the bundle update that ReactManager runs. */
@RunWith(RobolectricTestRunner::class)
class NorbeTecRnTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun theHostGetsEveryListedModuleFromThePackageAndNothingElse() {
        val pkg = NorbeTecPackage()
        val context = ReactApplicationContext(app)
        val modules = pkg.createNativeModules(context)
        assertEquals(listOf(NorbeTecModule::class.java, RnRouteModule::class.java).toSet(), modules.map { it.javaClass }.toSet())
        // multiply(2.0, 3.0) must give exactly 6.0, with a delta of 0.
        assertEquals(6.0, modules.filterIsInstance<NorbeTecModule>().single().multiply(2.0, 3.0), 0.0)
        // A name the package does not list gives null.
        assertNull(pkg.getModule("Other", context))
    }

    /** One update run as ReactManager starts it; the error or null, and the extracted folder. */
    private fun update(manager: EnhancedDownloadExtractManager): String? {
        // Any of the three ending callbacks releases the latch, but onSuccess does not, so a run
        // only counts as done at the Completed step.
        val done = CountDownLatch(1)
        var error: String? = null
        manager.startCompleteProcessWithBean("1.0.0", HttpEnv.baseUrl + "/dawn/sys/getLatestAppSetting", null,
            emptyMap(), File(app.filesDir, "RnDownloads"), File(app.filesDir, "RnExtracted/1"),
            object : EnhancedDownloadExtractManager.BeanManagerListener {
                override fun onStepChanged(step: EnhancedDownloadExtractManager.DownloadStep) {
                    if (step == EnhancedDownloadExtractManager.DownloadStep.Completed) done.countDown()
                }
                override fun onFailure(message: String) {
                    // Kept as the run's result; a run that ends at Completed or by cancel leaves
                    // it null.
                    error = message
                    done.countDown()
                }
                override fun onCancel() { done.countDown() }
                override fun onSuccess(outputDir: File, downloadInfo: DownLoadResponse) {}
            })
        // Fails the test if no ending callback arrives within 20 seconds.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return error
    }

    @Test
    fun theBundleIsDownloadedAndExtractedOnceAndTheSameReleaseIsNotFetchedAgain() {
        stubserver.Server.shared()
        // A fresh install: no release kept by an earlier class's run (the preferences stay for the process).
        SharedPreferencesUtil.getInstance(app).putString("dawn_turbo_update_version", "")
        val manager = EnhancedDownloadExtractManager(app)
        assertNull(update(manager))
        // !! fails the test if the run saved no bundle path for app version 1.0.0.
        val bundle = File(manager.getRnUpdatePath("1.0.0")!!)
        assertTrue(bundle.readText().startsWith("__d("))
        assertNull(manager.getRnUpdatePath("2.0.0")) // an app update leaves the old bundle unused

        // A new manager reads the same preferences and finds the saved release, so it reports the
        // "no update needed" message through onFailure instead of downloading.
        assertEquals("无需更新", update(EnhancedDownloadExtractManager(app)))
    }
}
