/*
 * Inflates the tab's layout and puts a new InnerSearchFragment, with no arguments, into its root
 * view by that view's id.
 */
package com.allarel.dawn.aigc.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.search.databinding.FragmentSearchBinding

/**
 * The search page as a tab (SearchPageService): holds InnerSearchFragment, as SearchActivity does,
 * with the home search type.
 */
class SearchFragment : BaseFragment() {
    private lateinit var binding: FragmentSearchBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation. After a recreation, the child fragment manager restores the
        // existing child itself, and replacing it would discard the restored fragment.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(binding.root.id, InnerSearchFragment()).commit()
        }
    }
}
