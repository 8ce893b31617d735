/*
 * Shows a pager of character pages for the role-creation flow, built from a CharacterParam carried
 * in the launching Intent. onCreate reads that param, inflates the layout and hands off to
 * initView. initView puts a single CharacterTxtFragment into the pager and restores the last page
 * from OneCreateRoleActivity.characterCache, and onPause writes the current page back to that same
 * cache. Activity results are filtered by result code: payment results go to the fragment, and one
 * other code closes the screen.
 */
package com.allarel.dawn.aigc.scene.role

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.desensitization
import com.allarel.dawn.aigc.scene.role.adapter.CharacterPageAdapter
import com.allarel.dawn.aigc.scene.role.databinding.ActivityRoleCharacterBinding
import com.allarel.dawn.aigc.scene.role.fragment.CharacterTxtFragment
import com.allarel.dawn.aigc.scene.role.response.CharacterParam

class CharacterActivity : BaseActivity() {
    private lateinit var binding: ActivityRoleCharacterBinding
    /**
     * Parcelable read from the launching Intent under KEY_REQ_ID; when it is null, onCreate closes
     * the screen before any view is built.
     */
    var param: CharacterParam? = null
    /**
     * Kept so onActivityResult can forward results to the same fragment instance that the pager
     * shows.
     */
    var characterTxtFragment: CharacterTxtFragment? = null

    private var generateString: String? = null

    private fun initView(param: CharacterParam) {
        binding.viewPager.desensitization()

        binding.viewPager.isSaveEnabled = false
        characterTxtFragment = CharacterTxtFragment.instance(param)
        binding.viewPager.adapter = CharacterPageAdapter(characterTxtFragment!!, this)

        binding.titleBack.debounceClick {
            finish()
        }
        (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER

        // Restores the page saved by onPause, and the false argument jumps there without a scroll
        // animation.
        binding.viewPager.setCurrentItem(OneCreateRoleActivity.characterCache.index, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying SHOW_PAY_DIALOG (400) reach the fragment, and the requestCode is
        // passed on unchanged.
        if (resultCode == SHOW_PAY_DIALOG) {
            characterTxtFragment?.onActivityResult(requestCode, resultCode, data)
        }

        if (resultCode == 0x112){
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the param check, so it happens even when the screen then finishes.
        clearFragments()

        param = intent?.getParcelableExtra(KEY_REQ_ID)

        if (param == null) {
            Logger.w(TAG, "onCreate: requestId is null")
            finish()
            return
        } else {
            binding = ActivityRoleCharacterBinding.inflate(layoutInflater)
            setContentView(binding.root)
            param?.let { initView(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the visible page into the shared cache, so a later launch opens on the same page
        // when initView reads it back.
        OneCreateRoleActivity.characterCache.index = binding.viewPager.currentItem
    }

    fun setOneGenerateString(generateString: String) {
        this.generateString = generateString
    }

    companion object {
        /**
         * Entry point that packs param under KEY_REQ_ID, the key onCreate reads back.
         */
        fun start(context: Context, param: CharacterParam) {
            val intent = Intent(context, CharacterActivity::class.java)
            intent.putExtra(KEY_REQ_ID, param)
            context.startActivity(intent)
        }

        private const val TAG = "CharacterActivity"
        const val KEY_REQ_ID = "req_id"
        const val SHOW_PAY_DIALOG = 400

    }
}
