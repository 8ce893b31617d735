/*
 * Runs a network check against the host taken from HttpEnv.baseUrl as soon as the screen is
 * created. The steps run in a fixed order on the IO dispatcher: a system DNS lookup, an HTTP GET
 * of the base URL, then a three-packet ping. Each result is added to one shared StringBuilder.
 * After each step, refresh posts a snapshot of that text to the netInfo view, so the screen fills
 * in as the check goes on. A loading tip covers the whole run and is closed only after the ping
 * finishes.
 */
package com.allarel.dawn.aigc.base.debug

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.databinding.ActivityNetWorkCheckBinding
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.HttpUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Dns

class NetworkCheckActivity : BaseActivity() {

    var binding: ActivityNetWorkCheckBinding? = null

    /**
     * Written from the IO coroutine and read by refresh. startCheck clears it before each run, so
     * only the latest run is shown.
     */
    var sb:StringBuilder = StringBuilder()

    /** The checks go to the app's own server as HttpEnv.baseUrl resolves it (the app.baseUrl setting), no fixed outside address. */
    private val checkHost by lazy { Uri.parse(HttpEnv.baseUrl).host ?: "" }

    private fun doPing() {
        var process: Process? = null
        try {
            // The -c 3 flag makes ping send three requests and exit, so the read loop below ends
            // once the process closes its output.
            process = Runtime.getRuntime().exec("ping -c 3 $checkHost")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                sb.append("ping result: $line \n")
                refresh()
            }
            process.waitFor()
            Thread.sleep(1000)
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // Runs in finally, so the ping process is released even when reading or waiting
            // throws.
            process?.destroy()
        }
    }
    
    private fun doUrlRequest(url: String) {
        try {
            val request = HttpUtils.getRequest(url)
            // Long bodies are cut to their first 200 characters. For example, a 1,000-character
            // response shows only characters 0 to 199.
            if(request.length <= 200){
                sb.append("$url result: $request \n\n")
            }else{
                sb.append("$url result: ${request.substring(0, 200)} \n\n")
            }
        }catch (e:Exception){
            e.printStackTrace()
            sb.append("$url result: ${getTraceMsgs(e)} \n\n")
        }
        refresh()
    }

    /**
     * Prints the stack trace, then returns the exception message, or an empty string when there is
     * none.
     */
    private fun getTraceMsgs(e: Exception): String {
        e.printStackTrace()
        return e.message ?: ""
    }

    private fun refresh(){
        binding?.let {
            // The text is copied on the calling thread before posting, so the UI shows the buffer
            // as it was at this call.
            val text = sb.toString()
            it.netInfo?.post {
                it.netInfo.text = text
            }
        }
    }

    private fun startCheck(){
        showBlackTipLoading()
        sb.clear()
        lifecycleScope.launch(Dispatchers.IO) {

            //系统dns解析
            try {
                val localDns = Dns.SYSTEM.lookup(checkHost)
                sb.append("localDns: $localDns \n\n")
            }catch (e:Exception){
                e.printStackTrace()
                sb.append("localDns error: ${getTraceMsgs(e)} \n\n")
            }
            refresh()

            // The request runs before the ping, so its result appears before the ping starts.
            doUrlRequest(HttpEnv.baseUrl)


            doPing()
            // Reached only after the ping returns. doPing catches every Throwable, so a failed
            // ping still ends the loading tip.
            closeLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNetWorkCheckBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        binding?.ivBack?.doubleClick {
            finish()
        }
        startCheck()
    }

}
