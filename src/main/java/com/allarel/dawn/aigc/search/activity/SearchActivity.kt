package com.allarel.dawn.aigc.search.activity

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.search.databinding.ActivitySearchBinding
import com.allarel.dawn.aigc.search.fragment.InnerSearchFragment

/**
 * The search page ("/gai/search/search_page"): holds InnerSearchFragment, which gets the
 * intent's extras (search_type, search_media, default_key_word, default_category).
 */
class SearchActivity : BaseActivity() {
    private lateinit var binding: ActivitySearchBinding
    private lateinit var innerFragment: InnerSearchFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        innerFragment = InnerSearchFragment().apply { arguments = intent.extras }
        supportFragmentManager.beginTransaction()
            .replace(binding.flContainer.id, innerFragment)
            .commitNow()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Inner pages (suggestions, results) close first; the page itself closes from its base.
        if (innerFragment.pageStackSize() > 1) {
            innerFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_SEARCH
}
