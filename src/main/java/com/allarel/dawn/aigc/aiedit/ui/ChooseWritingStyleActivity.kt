/*
 * Shows a list of writing-style Elements passed in the launching Intent and returns the one the
 * user picks. It needs the "elements" list and a "cur" index, and it finishes at once if either is
 * missing. A tap sends the chosen element back as "selected_element" with RESULT_OK. Closing
 * without a choice sets no result.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.allarel.dawn.aigc.aiedit.adapter.ChooseWritingStyleAdapter
import com.allarel.dawn.aigc.aiedit.databinding.ActivityAieditChooseWritingStyleBinding
import com.allarel.dawn.aigc.aiedit.http.Element
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.widget.Status
import com.allarel.dawn.aigc.res.R

class ChooseWritingStyleActivity : BaseActivity() {
    private lateinit var binding: ActivityAieditChooseWritingStyleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(R.color.transparent)
        // The status and navigation bars use the same dark color, and darkMode(false) is applied
        // for that dark background.
        window.statusBarColor = 0xFF19191D.toInt()

        binding = ActivityAieditChooseWritingStyleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtil.setNavigationBarColor(this, 0xFF19191D.toInt())
        StatusBarUtil.darkMode(this, false)

        val elements = intent.getParcelableArrayListExtra<Element>("elements")
        val cur = intent.getIntExtra("cur", -1)
        // -1 is the default when "cur" is absent, so a missing index and an empty or missing list
        // both end the activity without showing anything.
        if (elements.isNullOrEmpty() || cur == -1) {
            finish()
        } else {
            binding.recyclerView.adapter = ChooseWritingStyleAdapter(elements, this, cur) { element ->
                val data = Intent()
                data.putExtra("selected_element", element)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            // The whole list arrives in the Intent at once, so the list is marked NoMore right
            // away.
            binding.recyclerView.setStatus(Status.NoMore)
        }

        // Closing this way leaves the result unset, so the caller gets the default
        // RESULT_CANCELED.
        binding.closeView.setOnClickListener { finish() }
    }
}
