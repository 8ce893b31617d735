/*
 * Small activity that shows a text dialog from a button, pads its root view by the system bar
 * insets for its edge-to-edge layout, and logs whether notifications are enabled each time it
 * resumes. The permission launcher only logs its result, and start opens the activity from a given
 * Context.
 */
package com.allarel.dawn.aigc.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showSafe

private const val TAG = "DiaActivity"

class TestActivity : AppCompatActivity() {

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            Logger.d(TAG, "permission ret: $it")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_dia)
        // The !! throws right away if the layout lacks this view.
        findViewById<View>(R.id.button)!!.setOnClickListener {
            dialogTxtActionHor(
                desc = "desc",
                positive = "positive",
            ).showSafe(supportFragmentManager, null)
        }
        // Padding by system bar insets keeps content from under the status and navigation bars;
        // the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the settings screen logs the updated state.
        Logger.d(TAG, "onResume: isNotifyEnable = ${isNotifyEnable()}")
    }

    companion object {
        /**
         * No new-task flag is added, so this expects an Activity context.
         */
        fun start(activity: Context) {
            val intent = Intent(activity, TestActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
