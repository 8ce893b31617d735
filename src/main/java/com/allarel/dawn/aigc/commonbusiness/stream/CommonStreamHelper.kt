/*
 * Runs a streamed message request for an activity or fragment and reports each successful chunk
 * through a callback with a type code and the text gathered so far. It gets a
 * CommonStreamViewModel from the given host and launches that view model's stream in the view
 * model's scope. Error results go to the error callback, and other resource states are ignored.
 * Each send cancels the previous job and clears the buffer first, so a new send replaces any
 * running one. A lifecycle observer stops the stream when the host is destroyed.
 */
package com.allarel.dawn.aigc.commonbusiness.stream

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.cleanMsgTxt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class CommonStreamHelper<T : StreamContent>(
    val activity: FragmentActivity? = null,
    val fragment: Fragment? = null,
    val error: () -> Unit,
    val streamCallback: (resultType: Int, textResult: String, result: T) -> Unit,
) {

    /**
     * An activity wins when both hosts are given. With neither, this is null, so every call below
     * quietly does nothing and isSending returns false.
     */
    val messageVm: CommonStreamViewModel? = when {
        activity != null -> ViewModelProvider(activity).get(CommonStreamViewModel::class.java)
        fragment != null -> ViewModelProvider(fragment).get(CommonStreamViewModel::class.java)
        else -> null
    }

    var streamJob: Job? = null

    init {
        // This uses the fragment's own lifecycle, not its view lifecycle. The observer removes
        // itself after its first ON_DESTROY.
        val observerLifecycle = activity?.lifecycle ?: fragment?.lifecycle
        observerLifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    cancelStream()
                    observerLifecycle?.removeObserver(this)
                }
            }
        })
    }

    fun cancelStream() {
        try {
            // Only an active job is cancelled. The view model is closed either way, and any
            // throwable is printed and swallowed.
            streamJob?.takeIf { it.isActive }?.cancel()
            messageVm?.close()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Only middle chunks are appended here; begin and end markers are never added.
     */
    val contentBuilder = StringBuilder()
    fun isSending() = messageVm?.sending() ?: false
    fun sendStreamMsg(
        param: StreamSendParam,
        convertBlock: (String, JSONObject) -> T,
    ) {
        // The old stream is stopped before the buffer is cleared, so the new stream's text starts
        // empty.
        cancelStream()
        contentBuilder.clear()

        streamJob = messageVm?.viewModelScope?.launch {
            messageVm?.sendStreamMsg(param, convertBlock)?.collect {
                when (it) {
                    is Resource.Error -> {
                        error()
                    }

                    is Resource.Success -> {

                        // A chunk with null messageContent produces no callback.
                        it.data?.messageContent?.let { content ->
                            Log.d("CommonStreamHelper", "content=$content")
                            // Result types: 0 = stream begin, 6 = stream end, 5 = accumulated content
                            when {
                                // The begin callback right after a send carries an empty buffer,
                                // since the buffer was just cleared.
                                CommonStreamViewModel.isStreamBegin(content) -> {
                                    streamCallback(
                                        0,
                                        contentBuilder.toString().cleanMsgTxt(),
                                        it.data!!
                                    )
                                }

                                // The end callback repeats the full accumulated text with type 6.
                                CommonStreamViewModel.isStreamEnd(content) -> {
                                    streamCallback(
                                        6,
                                        contentBuilder.toString().cleanMsgTxt(),
                                        it.data!!
                                    )
                                }

                                else -> {
                                    // For example, chunks "Hel" then "lo" give callbacks with
                                    // "Hel" and then "Hello", each passed through cleanMsgTxt.
                                    contentBuilder.append(content)
                                    streamCallback(
                                        5,
                                        contentBuilder.toString().cleanMsgTxt(),
                                        it.data!!
                                    )
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

}
