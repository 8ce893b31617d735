package com.allarel.dawn.aigc.base.utils

import android.app.Application
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.media.pool.GAIPlayerPool
import com.allarel.dawn.aigc.base.utilcode.util.Utils
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test helper: what a screen needs of the app's start (GAIApplication, from the manifest, has run its own): stubs/server,
 * the start's main-loop guard dropped, the app context, settings (MMKV) and the stored login;
 * and, as in a new process, a fresh pooled follow model (earlier test classes' pages still collect its flows, whose
 * emits wait for every collector, so a follow or like would never show), fresh answer-list and square-list models (an
 * earlier page's stale reward or roles would show first) and no pooled players (those pooled under
 * earlier test classes' clocks never wake).
 */
fun initTestApp(): Application {
    stubserver.Server.shared()
    dropTheMainLoopGuard()
    val app = ApplicationProvider.getApplicationContext<Application>()
    AppUtil.init(app, app)
    Utils.init(app)
    MMkvUtils.init(app)
    AccountManager.init()
    dropPooled(FollowViewModel::class.java)
    dropPooled(com.allarel.dawn.aigc.reward.viewmodel.AnswerListModel::class.java)
    dropPooled(com.allarel.dawn.aigc.scene.square.vm.SquareAllVM::class.java)
    GAIPlayerPool.instance.playerCache.clear()
    return app
}

/**
 * Test helper: the start's crash guard (AppUtil.safeAppRun) posts a runnable that re-enters Looper.loop() for ever, as
 * the device's main loop. Under Robolectric the test drives the main looper, and a loop() of its own never returns, so
 * that one message is taken off the queue.
 */
fun dropTheMainLoopGuard() {
    val queue = Looper.getMainLooper().queue
    var message = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }.get(queue) as Message?
    val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
    while (message != null) {
        val callback = message.callback
        if (callback != null && callback.javaClass.name.startsWith(AppUtil::class.java.name + "\$safeAppRun")) {
            message.target.removeCallbacks(callback)
            return
        }
        message = next.get(message) as Message?
    }
}

/** Test helper: runs the main looper until [what] holds or [timeoutMs] passes; [clockStepMs] > 0 moves its clock on by that much each turn. */
fun waitFor(timeoutMs: Long = 15_000, clockStepMs: Long = 0, what: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!what() && System.currentTimeMillis() < end) {
        if (clockStepMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStepMs)) else shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Test helper: the next ViewModelPool.getViewModel(type) makes a fresh one, not one that an earlier test class's pages
 * still observe. Clearing the whole pool would cancel the view models that singletons keep (the server config's).
 */
fun dropPooled(type: Class<*>) {
    @Suppress("UNCHECKED_CAST")
    (ViewModelStore::class.java.getDeclaredField("map").apply { isAccessible = true }.get(ViewModelPool.viewModelStore) as MutableMap<String, Any>)
        .values.removeIf { type.isInstance(it) }
}
