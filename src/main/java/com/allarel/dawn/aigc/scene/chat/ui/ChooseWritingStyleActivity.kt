/*
 * Lists the Element items passed in the "elements" extra over a transparent window and gives the
 * adapter the "cur" index, which is -1 when that extra is absent. Picking an element returns it as
 * "selected_element" with RESULT_OK and finishes.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.content.Intent
import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.widget.Status
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.scene.chat.adapter.ChooseWritingStyleAdapter
import com.allarel.dawn.aigc.scene.chat.databinding.ActivityChooseWritingStyleBinding
import com.allarel.dawn.aigc.scene.chat.http.Element
import com.allarel.dawn.aigc.scene.chat.util.safeArea

class ChooseWritingStyleActivity : BaseActivity() {
    private lateinit var binding: ActivityChooseWritingStyleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(R.color.transparent)
        binding = ActivityChooseWritingStyleBinding.inflate(layoutInflater)
        binding.root.safeArea()
        setContentView(binding.root)
        val listTmp = intent.getParcelableArrayListExtra<Element>("elements")
        val selectIndex = intent.getIntExtra("cur", -1)
        // A missing or empty list finishes at once, so the caller receives the default cancelled
        // result.
        if (!listTmp.isNullOrEmpty()) {
            val adapter = ChooseWritingStyleAdapter(listTmp, this, selectIndex) { element ->
                val intent = Intent()
                intent.putExtra("selected_element", element)
                setResult(RESULT_OK, intent)
                finish()
            }
            binding.recyclerView.setAdapter(adapter)
            binding.recyclerView.setStatus(Status.NoMore)
        } else {
            finish()
        }
        // Closing here also finishes without setting a result.
        binding.closeView.setOnClickListener { finish() }
    }
}
