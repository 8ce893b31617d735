/*
 * Hosts a FavoriateFragment in the flFavorite container to list the current account's favorites.
 * onCreate inflates the layout and calls clearFragments before initView. initView builds the
 * fragment's arguments from AccountManager's user info, sets its userTag and adds it with a
 * state-loss-tolerant commit.
 */
package com.allarel.dawn.aigc.personal.activity

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.ActivityMyFavoriteBinding
import com.allarel.dawn.aigc.personal.fragment.FavoriateFragment

class MyFavoriteListActivity : BaseActivity() {

    private lateinit var binding: ActivityMyFavoriteBinding

    private fun initView() {
        binding.ivBack.doubleClick { finish() }

        // The arguments carry the current user info, the column type "favorite" and the home flag
        // under the keys below.
        val bundle = Bundle()
        bundle.putParcelable("user_info_key", AccountManager.getUserInfo())
        bundle.putString("columnType", "favorite")
        bundle.putBoolean("isHome", true)

        val favoriateFragment = FavoriateFragment()
        favoriateFragment.userTag = "like"
        favoriateFragment.arguments = bundle
        // With commitAllowingStateLoss the commit does not throw if the activity's state was
        // already saved, but the add may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.flFavorite, favoriateFragment)
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()

        // This runs before initView, so the fragment that initView adds is the one added after the
        // clear.
        clearFragments()
        initView()
    }
}
