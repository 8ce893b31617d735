// Stands in for the PictureSelector fork's PictureSelectorSupporterActivity, in place of the served
// v3.11.1 class of that name (which shows the library's own grid): the fork's container layout
// hosting the project's picker, PictureSelectMainFragment.
package com.luck.picture.lib.basic

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.allarel.dawn.aigc.picselect.databinding.GaiPsActivityContainerBinding
import com.allarel.dawn.aigc.picselect.lib.PictureSelectMainFragment

class PictureSelectorSupporterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(GaiPsActivityContainerBinding.inflate(layoutInflater).root)
        FragmentInjectManager.injectFragment(this, PictureSelectMainFragment.TAG, PictureSelectMainFragment.newInstance())
    }
}
