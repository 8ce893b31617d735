/*
 * Edits one profile text, either a nickname or a signature, picked by the int extra
 * "edit_type_key", and hands the edited text back to the caller as an activity result. onCreate
 * wires click handlers and text watchers first, then initData fills the matching field from
 * "edit_info_key". The watchers keep the nickname at 24 characters and the signature at 200, and
 * update the counter text, the counter colour and whether save is enabled. Saving reads the field
 * that matches type, refuses empty text and returns RESULT_OK with both keys.
 */
package com.allarel.dawn.aigc.personal.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.personal.databinding.ActivityUserInfoEditBinding

class UserInfoEditActivity : BaseActivity() {

    private lateinit var binding: ActivityUserInfoEditBinding
    /**
     * Comes from the intent and defaults to 0 when the extra is absent; handleInfoSave uses it to
     * choose which field to read.
     */
    private var type: Int = 0
    /**
     * Stays NONE_TYPE unless one of the two handlers ran, and it is the value sent back under
     * "edit_type_key".
     */
    private var currType: Int = NONE_TYPE

    private companion object {

        const val TAG = "UserInfoEditPage"
        const val NONE_TYPE = -1

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoEditBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        applyWindowInsets(binding.root)
        // initView must run before initData, so the setText calls in the handlers already fire the
        // watchers and set the counters and the save button state.
        initView()
        initData()
    }

    private fun initData() {
        type = intent.getIntExtra("edit_type_key", 0)
        // Any other type runs neither handler, so the layout stays at its defaults and saving
        // later yields empty text.
        when(type){
            UserEditPanelActivity.NICK_NAME_TYPE ->handleNickName(intent, type)
            UserEditPanelActivity.SIGNATURE_EDIT_TYPE ->handlSignature(intent, type)
        }
    }

    /**
     * Shows the signature row in place of the nickname row and sets the signature titles; the text
     * passes through the editSign watcher when it is set.
     */
    private fun handlSignature(intent: Intent, type: Int) {
        Log.d(TAG, "handleNickName()")
        // 修改的当前页面类型
        currType = type
        //保存的内容
        val sign = intent.getStringExtra("edit_info_key")
        binding.editSign.setText(sign)
        binding.infoTitle.text = getString(R.string.GAIUserCenter_EditPersonalInfoPage_personalProfileText)
        binding.tvTitle.text = getString(R.string.GAIUserCenter_EditPersonalInfoPage_personalProfileTitle)
        binding.rlNickName.isGone = true
        binding.rlSignature.isVisible = true

        // The counter is recomputed from the field, not from sign, so a 250-character extra that
        // the watcher cut to 200 shows "200/200" in red.
        sign?.let {
            val l = binding.editSign.text.length
            binding.teSignSize.text = "$l/200"
            if (l >= 200) binding.teSignSize.setTextColor(ContextCompat.getColor(this, com.allarel.dawn.aigc.res.R.color.color_FF213C))

        }

    }

    private fun initView() {
        binding.tvSave.doubleClick(clickBlock =::onSaveClick)
        binding.nickNameClear.doubleClick(clickBlock =::onClearClick)
        binding.ivBack.doubleClick(clickBlock =::onBackClick)
        binding.editNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Runs on every change, including programmatic setText; the save button is enabled
                // only while the field holds at least one character.
                val length = s?.length ?: 0
                setClearVisible(length > 0)
                val color = if (length > 0) getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color)
                else getColor(com.allarel.dawn.aigc.res.R.color.color_66_main_theme)
                binding.tvSave.setTextColor(color)
                binding.tvSave.isEnabled = length > 0
                if (s?.length!! > 24){
                    // setText re-enters this watcher synchronously, so for a 30-character paste
                    // the nested call first writes a grey "24/24", and the outer call then
                    // overrides it with red.
                    binding.editNickName.setText(s.toString().substring(0,24))
                    // Places the cursor at the end of the shortened text.
                    binding.editNickName.setSelection(24)
                    binding.teSize.setTextColor(ContextCompat.getColor(this@UserInfoEditActivity,com.allarel.dawn.aigc.res.R.color.color_FF213C))
                    binding.teSize.setText("24/24")
                    showToast(getString(R.string.GAIUserCenter_EditPersonalInfoPage_HUDText,"24"))
                    return
                }
                binding.teSize.setTextColor(ContextCompat.getColor(this@UserInfoEditActivity,com.allarel.dawn.aigc.res.R.color.color_999999))

                binding.teSize.setText("$length/24")

            }

        })

        binding.editSign.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Same flow as the nickname watcher, but with a limit of 200 and no clear button.
                val length = s?.length ?: 0
                val color = if (length > 0) getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color)
                else getColor(com.allarel.dawn.aigc.res.R.color.color_66_main_theme)
                binding.tvSave.setTextColor(color)
                binding.tvSave.isEnabled = length > 0
                if (s?.length!! > 200){
                    // Re-enters this watcher with exactly 200 characters before the red colour and
                    // the toast are applied.
                    binding.editSign.setText(s.toString().substring(0,200))
                    binding.editSign.setSelection(200)
                    binding.teSignSize.setTextColor(ContextCompat.getColor(this@UserInfoEditActivity,com.allarel.dawn.aigc.res.R.color.color_FF213C))
                    binding.teSignSize.setText("200/200")
                    showToast(getString(R.string.sign_max_tip))
                    return
                }
                binding.teSignSize.setTextColor(ContextCompat.getColor(this@UserInfoEditActivity,com.allarel.dawn.aigc.res.R.color.color_999999))

                binding.teSignSize.setText("$length/200")

            }

        })
    }

    /**
     * Only shows the remaining-count hint and fills the nickname field; it does not toggle the row
     * visibility the way the signature handler does.
     */
    private fun handleNickName(intent: Intent, type: Int) {
        Log.d(TAG, "handleNickName()")
        // 修改的当前页面类型
        currType = type
        //保存的内容
        val nick = intent.getStringExtra("edit_info_key")
        // Trimming to 24 before setText means the watcher never has to cut this initial value, and
        // the counter turns red only when the value is exactly 24 characters long.
        binding.editNickName.setText(nick?.take(24))
        binding.tvRemaindHint.isVisible = true
        nick?.let {
            val l = binding.editNickName.text.length
            binding.teSize.text = "$l/24"
            if (l >= 24) binding.teSize.setTextColor(ContextCompat.getColor(this, com.allarel.dawn.aigc.res.R.color.color_FF213C))

        }

    }

    private fun setClearVisible(isShow: Boolean){
        binding.nickNameClear.isVisible = isShow
    }

    private fun onClearClick(view: View){
        Log.d(TAG, "onClearClick()")
        // Clearing fires the watcher with length 0, which also disables save and resets the
        // counter to "0/24".
        binding.editNickName.text.clear()
        setClearVisible(false)


    }

    private fun onSaveClick(view: View){
        Log.d(TAG, "onSaveClick()")

        handleInfoSave()

    }

    private fun onBackClick(view: View){
        Log.d(TAG, "onBackClick()")
        finish()
    }

    /**
     * Reads the field for the current type; the else branch gives empty text, which the check
     * below rejects with a toast and keeps the page open.
     */
    private fun handleInfoSave() {
        val  info = when (type) {
            UserEditPanelActivity.NICK_NAME_TYPE -> {
                binding.editNickName.text.toString()
            }
            UserEditPanelActivity.SIGNATURE_EDIT_TYPE -> {
                binding.editSign.text.toString()
            }
            else -> {
                ""
            }
        }

        if (info.isEmpty()){
            showToast(getString(R.string.edit_not_empty))
            return
        }
        val intent = Intent()

        // The type comes from currType rather than type, so the caller gets NONE_TYPE back if no
        // handler ran.
        intent.putExtra("edit_type_key",currType)
        intent.putExtra("edit_info_key",info)
        setResult(RESULT_OK,intent)

        finish()
    }

}
