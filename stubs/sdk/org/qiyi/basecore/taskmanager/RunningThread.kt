// Stands in for iQiyi TaskManager's RunningThread: which thread a startup task asks to run on.
package org.qiyi.basecore.taskmanager

enum class RunningThread { UI_THREAD, UI_THREAD_SYNC, BACKGROUND_THREAD, BACKGROUND_THREAD_SYNC }
