/*
 * Hosts the search screen in a fragment and hands its behaviour to a SearchManagerModule. Once the
 * view exists, initData reads the search arguments, builds the module with the view lifecycle
 * owner and view model store, passes it the arguments and root view, and registers it as a
 * lifecycle observer. Back presses, stack size, result visibility, resume and pause all forward to
 * that module, so they rely on initData having run.
 */
package com.allarel.dawn.aigc.search.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.search.control.InnerSearchFragmentControl
import com.allarel.dawn.aigc.search.databinding.InnerSearchFragmentBinding
import com.allarel.dawn.aigc.search.module.SearchManagerModule
import com.allarel.dawn.aigc.search.module.searchtab.ISearchTab

class InnerSearchFragment : BaseFragment(), InnerSearchFragmentControl {

    private lateinit var binding: InnerSearchFragmentBinding

    private lateinit var managerModule: SearchManagerModule

    override fun initViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InnerSearchFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {

    }

    private fun initData() {
        // A missing bundle or key falls back to HOME as the type and an empty media id.
        val searchType = arguments?.getString("search_type") ?: "HOME"
        val mediaId = arguments?.getString("search_media") ?: ""
        // Unlike the two lines above, these stay null when arguments is null; the default only
        // covers a missing key.
        val defaultKeyWord = arguments?.getString("default_key_word", "")
        val defaultCategory = arguments?.getString("default_category", "")
        Log.i(TAG, "initData() mediaId = $mediaId")
        // On view recreation the old module is detached before replacement, so only one module
        // gets lifecycle callbacks.
        if (::managerModule.isInitialized) {
            lifecycle.removeObserver(managerModule)
        }
        managerModule =
            SearchManagerModule(viewLifecycleOwner, viewModelStore, this)
        managerModule.dispatchSearchType(
            searchType,
            mediaId,
            defaultKeyWord,
            defaultCategory
        )
        managerModule.onCreate(requireContext(), binding.root)
        lifecycle.addObserver(managerModule)
    }

    override fun onBackPressed() {
        managerModule.onBackPressed()
    }

    override fun pageStackSize(): Int {
        return managerModule.pageStackSize()
    }

    override fun isSearchResultVisible(): Boolean {
        return managerModule.getModuleByKey(ISearchTab::class.java).isSearchResultVisible()
    }

    override fun onResume() {
        super.onResume()
        managerModule.onPageStart()
    }

    override fun onPause() {
        super.onPause()
        managerModule.onPageClose()
    }


    companion object {
        private const val TAG = "InnerSearchFragment"
    }
}
