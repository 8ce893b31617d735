/*
 * Shows one rights list whose source depends on the type argument. Type 0 takes a RightsViewModel
 * from ViewModelPool and collects its rightsFlow. Other types use a model scoped to this fragment
 * and observe soulRightsFlow. Both paths feed the same RightsAdapter and state layout. load shows
 * the loading view before asking the model for the type's data, and it also serves as the retry
 * action of an error view.
 */
package com.allarel.dawn.aigc.rights.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.my.member.databinding.FragmentRightsBinding
import com.allarel.dawn.aigc.rights.RightsAdapter
import com.allarel.dawn.aigc.rights.RightsState
import com.allarel.dawn.aigc.rights.RightsViewModel
import com.allarel.dawn.aigc.rights.SoulRightsState
import com.allarel.dawn.aigc.wallet.extError
import kotlinx.coroutines.launch

/**
 * One page of rights. Type 0 lists the current user's member rights; types 1 and 2 list the soul
 * resources of that query status (in effect, used up).
 */
class RightsFragment : BaseFragment() {

    companion object {
        private const val KEY_TYPE = "key_rights_type"

        /**
         * The type is kept in arguments so it survives the fragment being recreated.
         */
        fun newInstance(type: Int): RightsFragment = RightsFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, type) }
        }
    }

    private lateinit var binding: FragmentRightsBinding
    // The soul pages (types 1 and 2) each keep their own model: one shared model's single
    // soulRightsFlow would hand either page's list to whichever page observed first.
    private val viewModel: RightsViewModel by lazy {
        if (type == 0) ViewModelPool.getViewModel(RightsViewModel::class.java) else ViewModelProvider(this)[RightsViewModel::class.java]
    }
    /**
     * Read from arguments on each access. With no arguments it is 0, the member page.
     */
    private val type get() = arguments?.getInt(KEY_TYPE) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRightsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rightType is set before any data reaches the adapter, so rows are drawn for the right
        // page.
        val adapter = RightsAdapter(childFragmentManager).also { it.rightType = type }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        @Suppress("UNCHECKED_CAST")
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        if (type == 0) {
            // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed and launched again for a new view.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.rightsFlow.collect {
                    when (it) {
                        is RightsState.Success -> {
                            binding.stateLayout.showContent()
                            // A Success with null data shows the content but leaves the adapter's
                            // rows unchanged.
                            it.data?.let { bean -> adapter.setData(bean) }
                        }
                        is RightsState.Fail -> binding.stateLayout.extError(it.error) { load() }
                        RightsState.Empty -> binding.stateLayout.showEmpty()
                    }
                }
            }
            viewModel.initObserver()
        } else {
            // soulRightsFlow is observed as LiveData. A null value, before any result, draws
            // nothing.
            viewModel.soulRightsFlow.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is SoulRightsState.Success -> {
                        binding.stateLayout.showContent()
                        // The whole resource list replaces the adapter's data.
                        adapter.setData(state.resourceList)
                    }
                    is SoulRightsState.Fail -> binding.stateLayout.extError(state.error) { load() }
                    SoulRightsState.Empty -> binding.stateLayout.showEmpty()
                    null -> {}
                }
            }
        }
        // The first load runs after the observers are in place, so its result has a listener.
        load()
    }

    private fun load() {
        binding.stateLayout.showLoading()
        // Soul pages pass their type, 1 or 2, as the query status. Type 0 asks for member rights.
        if (type == 0) viewModel.reqRights() else viewModel.getSoulResourceList(type)
    }
}
