/*
 * Keeps the device's identities and session state for the analytics SDK and writes them into the
 * preset property bags that EventTracker copies into each event. initialize opens the DataStore,
 * creates the property manager, loads the stored ids and starts the SDK, then queues fetchDtId.
 * fetchDtId reuses a stored dt id, or derives one from the advertising id or device id joined to
 * the app id and encoded. The dt id goes into userProperties and is handed on the main thread to
 * listeners waiting in idListeners. Id setters and foreground changes hand their work to the task
 * queue, so it runs in call order behind initialization.
 */
package ai.datatower.analytics.core

import ai.datatower.analytics.OnDataTowerIdListener
import ai.datatower.analytics.config.SdkConfig2
import ai.datatower.analytics.data.DataStore
import ai.datatower.analytics.taskqueue.Bootstrapper
import ai.datatower.analytics.taskqueue.TaskQueue
import ai.datatower.analytics.utils.DeviceIdResolver
import ai.datatower.analytics.utils.IdTracker
import ai.datatower.analytics.utils.LogUtils
import ai.datatower.analytics.utils.LooperHelper
import ai.datatower.analytics.utils.NetworkUtil
import ai.datatower.analytics.utils.NetworkUtil.NetworkType
import ai.datatower.analytics.utils.NetworkUtil.OnNetworkStatusChangedListener
import ai.datatower.analytics.utils.PresetEvent
import ai.datatower.analytics.utils.PresetPropManager
import ai.datatower.analytics.utils.PresetPropManager.PropertyBag
import ai.datatower.analytics.utils.SessionIdGenerator
import ai.datatower.analytics.utils.StartupHelper
import ai.datatower.analytics.utils.StringEncoder
import ai.datatower.quality.ErrorReporter
import ai.datatower.quality.PerfLogger
import ai.datatower.quality.QualityAction
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Single shared object, reached through the companion's instance; the private constructor keeps it
 * that way.
 */
class DataTowerManager private constructor() {
    /**
     * Null until initialize runs; the calls that go through it with ?. silently do nothing before
     * then.
     */
    private var dataStore: DataStore? = null
    /**
     * Set from the advertising info in fetchAdvertisingId; while true, saveGaid stores nothing and
     * the device id stands in for the gaid.
     */
    private var limitAdTracking = false

    /**
     * Elapsed-clock time of the latest move to the foreground; 0 means no session is open, and it
     * goes back to 0 once a session end is built.
     */
    private var sessionStartTime: Long = 0
    /**
     * Elapsed time of the last session end; it stays 0 until the first session ends, and while it
     * is 0 no #background_duration is added.
     */
    private var sessionEndTime: Long = 0

    /**
     * Listeners waiting for a dt id; a concurrent queue because they are added on the task queue
     * and drained on the main thread.
     */
    private val idListeners = ConcurrentLinkedQueue<OnDataTowerIdListener>()

    /**
     * Read from the userProperties bag (idMap), and "" when no #acid is set.
     */
    val acid: String
        get() {
            val acid = idMap["#acid"]
            return if (acid != null) acid as String else ""
        }

    /**
     * Copies #sdk_type and #sdk_version_name from the event properties into the bag under #active_
     * names, skipping missing or empty values.
     */
    internal fun addSdkInfo(propertyBag: PropertyBag) {
        val sdkType = sdkProperties["#sdk_type"]
        if (sdkType != null && sdkType.toString().isNotEmpty()) {
            propertyBag.setProperty("#active_sdk_type", sdkType.toString())
        }
        val sdkVersionName = sdkProperties["#sdk_version_name"]
        if (sdkVersionName != null && sdkVersionName.toString().isNotEmpty()) {
            propertyBag.setProperty("#active_sdk_version_name", sdkVersionName.toString())
        }
    }

    private suspend fun initializeSdk(context: Context) {
        StartupHelper.initializeSdk(context, dataStore)
    }

    /**
     * An empty dtId is not stored, but the waiting listeners are still called with "" and the
     * queue is cleared.
     */
    private fun postDtIdCompleted(dtId: String) {
        PerfLogger.instance.recordAction(
            QualityAction.GETDTIDEND,
            System.currentTimeMillis()
        )
        // The id is published before the main-thread notification so listeners registered later
        // are called at once; it is also persisted through the task queue.
        if (dtId.isNotEmpty()) setIdentity("#dt_id", dtId)
        Handler(Looper.getMainLooper()).post { notifyListeners(this, dtId) }
    }

    /**
     * A blank id such as "  " becomes "", so saveAcid stores an empty acid and clears the one set
     * before.
     */
    fun setEventAcid(acid: String) {
        val finalAcid = if (acid.isBlank()) "" else acid
        TaskQueue.getInstance().execute { saveAcid(finalAcid, this) }
    }

    /**
     * An empty string is ignored, but null passes and is sent as "" in #user_set. The timestamp is
     * read on the caller's thread, so the event keeps the time of the call even though the save
     * waits on the queue. The Tenjin, Appsflyer and Adjust setters below follow the same steps.
     */
    fun setKochavaId(kochavaId: String?) {
        if (kochavaId != null && kochavaId.isEmpty()) return
        val timestamp = SystemClock.elapsedRealtime()
        TaskQueue.getInstance().execute { saveKochavaId(kochavaId) }
        EventTracker.getInstance().trackUser(
            "#user_set", timestamp,
            JSONObject().apply { put("#latest_kochava_id", kochavaId ?: "") }
        )
    }

    fun setTenjinId(tenjinId: String?) {
        if (tenjinId != null && tenjinId.isEmpty()) return
        val timestamp = SystemClock.elapsedRealtime()
        TaskQueue.getInstance().execute { saveTenjinId(tenjinId) }
        EventTracker.getInstance().trackUser(
            "#user_set", timestamp,
            JSONObject().apply { put("#latest_tenjin_id", tenjinId ?: "") }
        )
    }

    fun setAppsflyerId(appsflyerId: String?) {
        if (appsflyerId != null && appsflyerId.isEmpty()) return
        val timestamp = SystemClock.elapsedRealtime()
        TaskQueue.getInstance().execute { saveAppsflyerId(appsflyerId) }
        EventTracker.getInstance().trackUser(
            "#user_set", timestamp,
            JSONObject().apply { put("#latest_appsflyer_id", appsflyerId ?: "") }
        )
    }

    fun setAdjustId(adjustId: String?) {
        if (adjustId != null && adjustId.isEmpty()) return
        val timestamp = SystemClock.elapsedRealtime()
        TaskQueue.getInstance().execute { saveAdjustId(adjustId) }
        EventTracker.getInstance().trackUser(
            "#user_set", timestamp,
            JSONObject().apply { put("#latest_adjust_id", adjustId ?: "") }
        )
    }

    /**
     * Unlike the other setters, the #user_set event is built in a second queued task, so it is
     * only built after the id has been saved.
     */
    fun setFirebaseId(iid: String?) {
        if (iid != null && iid.isEmpty()) return
        val timestamp = SystemClock.elapsedRealtime()
        TaskQueue.getInstance().execute { saveFirebaseId(iid) }
        TaskQueue.getInstance().execute { storeFirebaseId(timestamp, iid) }
    }

    /**
     * Snapshot of the event property bag; it is an empty map while PresetPropManager has no
     * instance.
     */
    val sdkProperties: Map<String, Any?>
        get() {
            val manager = PresetPropManager.getInstance()
            val propertyBag = manager?.eventProperties
            val properties = propertyBag?.getProperties()
            return (properties ?: emptyMap<String, Any?>())
        }

    /**
     * Same lookup as sdkProperties, but on userProperties, where setIdentity writes the ids.
     */
    val idMap: Map<String, Any?>
        get() {
            val manager = PresetPropManager.getInstance()
            val propertyBag = manager?.userProperties
            val properties = propertyBag?.getProperties()
            return (properties ?: emptyMap<String, Any?>())
        }

    val userProfile: Map<String, Any?>
        get() {
            val manager = PresetPropManager.getInstance()
            val propertyBag = manager?.activeUserProperties
            val properties = propertyBag?.getProperties()
            return (properties ?: emptyMap<String, Any?>())
        }

    /**
     * Resolves the device id and stores it; unless bDefer is set, it also publishes the dt id
     * derived from that id.
     */
    private fun setFields(context: Context, bDefer: Boolean) {
        val id = DeviceIdResolver.resolve(context)
        setAndroidId(id)
        if (!bDefer) postDtIdCompleted(generateDtId(id))
    }

    /**
     * An empty id gives "" without encoding. Otherwise, for example, device id "abc" with appId
     * "app1" is encoded from "abc+app1", and the result is queued for storage. Any exception is
     * reported as 1004, and "" is returned.
     */
    private fun generateDtId(androidId: String): String {
        var dtId = ""
        try {
            if (androidId.isEmpty()) return dtId
            val suffix = SdkConfig2.instance.idSuffix
            dtId = androidId + '+' + suffix
            dtId = StringEncoder.getInstance().encode(dtId)
            enqueueDtId(dtId)
        } catch (e: Exception) {
            val reporter = ErrorReporter.getInstance()
            reporter.report(
                1004,
                e.message,
                "throw exception when sdk init "
            )
            dtId = ""
        }
        return dtId
    }

    /**
     * "" when #dt_id is missing or empty.
     */
    val dtId: String
        get() {
            val dtId = idMap["#dt_id"]
            return if (dtId != null && (dtId as String).isNotEmpty()) dtId else ""
        }

    fun getGaid(): String {
        val gaid = idMap["#gaid"]
        return if (gaid != null && (gaid as String).isNotEmpty()) gaid else ""
    }

    /**
     * Writes the id both as #android_id in userProperties and as #active_android_id in
     * activeUserProperties; an empty id changes nothing.
     */
    private fun setAndroidId(androidId: String) {
        if (androidId.isEmpty()) return
        setIdentity("#android_id", androidId)
        val manager = PresetPropManager.getInstance()
        if (manager != null) {
            manager.activeUserProperties?.setProperty("#active_android_id", androidId)
        }
    }

    /**
     * Nothing is stored for an empty id, or while the user limits ad tracking.
     */
    private fun saveGaid(gaid: String) {
        if (gaid.isEmpty()) return
        if (!limitAdTracking) {
            setIdentity("#gaid", gaid)
            val manager = PresetPropManager.getInstance()
            if (manager != null) {
                manager.activeUserProperties?.setProperty("#active_gaid", gaid)
            }
        }
    }

    val androidId: String
        get() {
            val id = idMap["#android_id"]
            return if (id != null && (id as String).isNotEmpty()) id else ""
        }

    fun onNetworkTypeChanged(networkType: NetworkType?) {
        putProperty("#network_type", NetworkUtil.typeName(networkType))
    }

    /**
     * The timestamp is read before queueing, so both session events carry the time of the call.
     * Going to the foreground sets #is_foreground and a new #session_id at once. #session_start is
     * tracked when the store's sessionStartedTask reports whether a session was ever started.
     */
    fun onForegroundChanged(foreground: Boolean, immediately: Boolean, inAppProps: String? = "") {
        val timestamp = SystemClock.elapsedRealtime()
        TaskQueue.getInstance().execute {
            putProperty("#is_foreground", foreground)
            if (foreground) {
                sessionStartTime = timestamp
                putProperty(
                    "#session_id",
                    SessionIdGenerator.generate()
                )
                // Before initialize has created the store, no #session_start is tracked, though
                // the session id was already set.
                val sessionStartedTask = dataStore?.sessionStartedTask
                if (sessionStartedTask != null) {
                    sessionStartedTask.collect { taskScope: CoroutineScope, isSessionStarted: Boolean ->
                        TaskQueue.getInstance().execute {
                            // With the preset event switched off, the new session id still stays
                            // in place.
                            if (!PresetEvent.SessionStart.isOn()) return@execute
                            val firstTime = !isSessionStarted
                            EventTracker.getInstance().track(
                                "#session_start", timestamp,
                                JSONObject().apply {
                                    val manager = PresetPropManager.getInstance()
                                    if (manager != null) {
                                        manager.putJsonProperty(this, "#is_first_time", firstTime)
                                        manager.putJsonProperty(this, "#resume_from_background", immediately)
                                        // A reason of "" or "{}" is left out.
                                        if (inAppProps != "" && inAppProps != "{}") {
                                            manager.putJsonProperty(this, "#start_reason", inAppProps)
                                        }
                                        // Example: a session ended at 10_000 and the app comes
                                        // back right away at 25_000, which gives a
                                        // #background_duration of 15_000.
                                        if (immediately && sessionEndTime != 0L) {
                                            manager.putJsonProperty(this, "#background_duration", sessionStartTime - sessionEndTime)
                                        }
                                    } else {
                                        put("#is_first_time", firstTime)
                                        put("#resume_from_background", immediately)
                                        if (inAppProps != "" && inAppProps != "{}") {
                                            put("#start_reason", inAppProps)
                                        }
                                        if (immediately && sessionEndTime != 0L) {
                                            put("#background_duration", sessionStartTime - sessionEndTime)
                                        }
                                    }
                                }
                            ) { code: Int, _: String ->
                                // the first session start reported successfully marks the session as started
                                if (code == 0 && firstTime) {
                                    DataStore.getInstance()?.setSessionStarted(true)
                                }
                            }
                        }
                    }
                }
            } else {
                // When #session_end is switched off, sessionStartTime is left as it was and
                // #session_id stays set.
                if (!PresetEvent.SessionEnd.isOn()) return@execute
                EventTracker.getInstance().track(
                    "#session_end", timestamp,
                    JSONObject().apply {
                        // The end time is read while the event is built, not taken from the queued
                        // timestamp. For example, a start at 5_000 and an end read at 65_000 give
                        // 60_000. Resetting to 0 means a second background with no foreground in
                        // between adds no duration.
                        if (sessionStartTime != 0L) {
                            sessionEndTime = SystemClock.elapsedRealtime()
                            val sessionDuration = sessionEndTime - sessionStartTime
                            val manager = PresetPropManager.getInstance()
                            if (manager != null) {
                                manager.putJsonProperty(this, "#session_duration", sessionDuration)
                            } else {
                                put("#session_duration", sessionDuration)
                            }
                            sessionStartTime = 0
                        }
                    }
                ) { code: Int, _: String ->
                    if (code == 0) {
                        // The session id is cleared only once the end event is stored.
                        removeProperty("#session_id")
                    }
                }
            }
        }
    }

    /**
     * Empty ids are skipped; saving happens on a later queue task.
     */
    private fun enqueueDtId(dtId: String) {
        if (dtId.isEmpty()) return
        TaskQueue.getInstance().execute { storeDtId(this, dtId) }
    }

    private fun putProperty(key: String, value: Any?) {
        val manager = PresetPropManager.getInstance()
        if (manager != null) {
            manager.eventProperties?.setProperty(key, value)
        }
    }

    /**
     * Setting the value to null is how the bag drops a key.
     */
    private fun removeProperty(key: String) {
        val manager = PresetPropManager.getInstance()
        if (manager != null) {
            manager.eventProperties?.setProperty(key, null)
        }
    }

    /**
     * Queued, so fetchDtId runs after the tasks already waiting, including the rest of
     * initialization.
     */
    private fun initDeviceIdAsync(context: Context) {
        PerfLogger.instance.recordAction(
            QualityAction.GETDTIDBEGIN,
            System.currentTimeMillis()
        )
        TaskQueue.getInstance().execute { fetchDtId(this, context) }
    }

    /**
     * Runs on the queue so it is ordered against fetchDtId. A known id is delivered on the main
     * thread at once; otherwise the listener waits until postDtIdCompleted drains idListeners.
     */
    private fun addDtIdListenerOnQueue(listener: OnDataTowerIdListener) {
        if (dtId.isNotEmpty()) {
            val handler = Handler(Looper.getMainLooper())
            handler.post { notifyListener(listener, this) }
        } else {
            idListeners.add(listener)
        }
    }

    /**
     * GETDTIDBEGIN is recorded for each listener added, besides the one that initDeviceIdAsync
     * records.
     */
    fun addDtIdListener(listener: OnDataTowerIdListener) {
        PerfLogger.instance.recordAction(
            QualityAction.GETDTIDBEGIN,
            System.currentTimeMillis()
        )
        TaskQueue.getInstance().execute { addDtIdListenerOnQueue(listener) }
    }

    /**
     * userProperties is what idMap reads, so every event built afterwards carries the value.
     */
    private fun setIdentity(identity: String, profileId: String) {
        val manager = PresetPropManager.getInstance()
        if (manager != null) {
            manager.userProperties.setProperty(identity, profileId)
        }
    }

    private fun startSdk(context: Context, config: SdkConfig2?) {
        StartupHelper.initFromContext(context)
    }

    private fun initPropertyManager(context: Context) {
        PresetPropManager.getOrCreate(context)
    }

    /**
     * Falls back to the device id when the advertising id is empty, all zeros or limited. The ids
     * are refreshed even when deferred is set, but the dt id is then not published a second time.
     * Failures are reported as 1003.
     */
    private fun fetchAdvertisingId(context: Context, deferred: Boolean) {
        try {
            var gaid = ""
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val id = adInfo.id.orEmpty()
                limitAdTracking = adInfo.isLimitAdTrackingEnabled
                gaid = id
            } catch (ignored: Exception) {
            }
            // without a usable advertising id the device id is used instead
            if (gaid.isEmpty() || limitAdTracking || gaid == "00000000-0000-0000-0000-000000000000") {
                Bootstrapper.instance?.init(context)
                gaid = DeviceIdResolver.resolve(context)
                setAndroidId(gaid)
            } else saveGaid(gaid)

            // deferred means fetchDtId already published the stored id.
            if (!deferred) postDtIdCompleted(generateDtId(gaid))
        } catch (e: Exception) {
            val reporter = ErrorReporter.getInstance()
            reporter.report(
                1003,
                e.message,
                "throw exception when sdk init "
            )
        }
    }

    /**
     * "" when the property is missing or empty; getSdkVersionName does the same for the version
     * name.
     */
    fun getSdkType(): String {
        val sdkType = sdkProperties["#sdk_type"]
        if (sdkType != null && (sdkType as String).isNotEmpty()) return sdkType
        return ""
    }

    fun getSdkVersionName(): String {
        val name = sdkProperties["#sdk_version_name"]
        if (name != null && (name as String).isNotEmpty()) return name
        return ""
    }

    /**
     * Prepares a looper on the calling thread only when it has none, then starts LooperHelper,
     * which sends the stored events on the config's flushInterval.
     */
    fun prepareLooper() {
        if (Looper.myLooper() == null) Looper.prepare()
        LooperHelper.start(0)
    }

    /**
     * On connect, updates #network_type and starts TaskChecker so the stored events get uploaded;
     * on disconnect, records NETWORK_NO.
     */
    private fun registerNetworkListener(context: Context) {
        val appContext = context.applicationContext as Application
        NetworkUtil.getInstance(appContext).register(object : OnNetworkStatusChangedListener {
            override fun onConnected(networkType: NetworkType?) {
                LogUtils.d("onNetConnChanged", networkType)
                onNetworkTypeChanged(networkType)
                TaskChecker.instance?.start()
            }

            override fun onDisconnected() {
                onNetworkTypeChanged(NetworkType.NETWORK_NO)
            }
        })
    }

    /**
     * The order matters: the store must exist before the steps that read it, and the property
     * manager before ids are loaded into its bags. The first exception is logged, and the steps
     * after it are skipped.
     */
    suspend fun initialize(context: Context, config: SdkConfig2?) {
        try {
            dataStore = DataStore.create(context)
            PresetPropManager.getOrCreate(context)
            StartupHelper.initBuckets(context)
            IdTracker.loadIds()
            initializeSdk(context)
            startSdk(context, config)
            initDeviceIdAsync(context)
            prepareLooper()
            registerNetworkListener(context)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    companion object {
        /**
         * Synchronized lazy, so concurrent first calls build only one manager.
         */
        private val instanceLazy: Lazy<DataTowerManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DataTowerManager() }

        val instance: DataTowerManager by instanceLazy

        /**
         * Saves the acid to the store and to userProperties, so later events carry it.
         */
        private fun saveAcid(acid: String, manager: DataTowerManager) {
            DataStore.getInstance()?.saveAcid(acid)
            manager.setIdentity("#acid", acid)
        }

        /**
         * The id savers from here to saveFirebaseId pass the key and value to IdTracker unchanged,
         * null included.
         */
        private fun saveKochavaId(id: String?) {
            IdTracker.set("#kochava_id", id)
        }

        private fun saveTenjinId(id: String?) {
            IdTracker.set("#tenjin_id", id)
        }

        private fun saveAppsflyerId(id: String?) {
            IdTracker.set("#appsflyer_id", id)
        }

        private fun saveAdjustId(id: String?) {
            IdTracker.set("#adjust_id", id)
        }

        private fun saveFirebaseId(id: String?) {
            IdTracker.set("#firebase_iid", id)
        }

        @JvmStatic
        private fun storeDtId(manager: DataTowerManager, dtIdHash: String) {
            manager.dataStore?.saveDtId(dtIdHash)
            manager.setIdentity("#dt_id", dtIdHash)
        }

        /**
         * Blocks the queue thread until the store's dtIdTask finishes; the id is null when there
         * is no store or task. A stored id is saved again and published, and hasDtId is passed on
         * as deferred, so fetchAdvertisingId does not publish a second time.
         */
        @JvmStatic
        private fun fetchDtId(manager: DataTowerManager, context: Context) {
            var hasDtId = true
            val dtId = runBlocking {
                val store = manager.dataStore ?: return@runBlocking null
                val task = store.dtIdTask ?: return@runBlocking null
                task.deferred.await()
            }

            if (dtId != null && dtId.isNotEmpty()) {
                manager.enqueueDtId(dtId)
                manager.postDtIdCompleted(dtId)
            } else {
                hasDtId = false
            }
            manager.fetchAdvertisingId(context, hasDtId)
        }

        /**
         * Reads manager.dtId when it runs on the main thread, not when it was posted.
         */
        private fun notifyListener(callBack: OnDataTowerIdListener, manager: DataTowerManager) {
            PerfLogger.instance.recordAction(
                QualityAction.GETDTIDEND,
                System.currentTimeMillis()
            )
            callBack.onDataTowerIdCompleted(manager.dtId)
        }

        /**
         * Called on the main thread; each waiting listener gets the same id, and then the queue is
         * emptied.
         */
        @JvmStatic
        private fun notifyListeners(manager: DataTowerManager, dtId: String) {
            val waiters = manager.idListeners
            for (item in waiters) {
                item.onDataTowerIdCompleted(dtId)
            }
            waiters.clear()
        }

        /**
         * A null id is sent as "" in #user_set.
         */
        @JvmStatic
        private fun storeFirebaseId(timestamp: Long, firebaseId: String?) {
            EventTracker.getInstance().trackUser("#user_set", timestamp,
                JSONObject().apply { put("#latest_firebase_iid", firebaseId ?: "") })
        }
    }
}
