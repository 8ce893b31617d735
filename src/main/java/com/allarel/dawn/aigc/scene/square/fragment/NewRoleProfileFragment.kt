/*
 * Shows a role's profile page as a fragment that hands its content and behaviour to a
 * ProfileManagerModule. The instance factory packs the origin, role, home flag and location into
 * arguments. After the view is inflated, init reads them back, builds the module on the view
 * lifecycle and sets that state on it before calling its onCreate. Page start, page close and view
 * destruction are forwarded to the module, and page start and close also set the navigation bar
 * color. Statistics parameters for user state and npc id are written into pageParams.
 */
package com.allarel.dawn.aigc.scene.square.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.square.databinding.NewRoleProfileFragmentBinding
import com.allarel.dawn.aigc.scene.square.module.profile.ProfileManagerModule
import com.allarel.dawn.aigc.scene.square.module.profile.topprofile.ITopProfile
import com.allarel.dawn.aigc.scene.square.service.RoleDetailPage
import com.allarel.dawn.aigc.scene.square.ui.RoleProfileActivity

class NewRoleProfileFragment : RoleDetailPage(), ISwitchPage {
    companion object {
        fun instance(
            from: String?,
            role: BriefRole,
            isHome: Boolean,
            fromLocation: String?,
            utm_source: String? = null
        ): Fragment {
            val fragment = NewRoleProfileFragment()
            // utm_source is applied only when non-empty; null or an empty string leaves utmSource
            // as the fragment already holds it.
            if (!utm_source.isNullOrEmpty()) {
                Logger.d(TAG, "instance() utm_source = $utm_source")
                fragment.utmSource = utm_source
            }
            // The keys written here must match the ones init reads back.
            val bundle = Bundle()
            bundle.putString("profile_from", from)
            bundle.putBoolean("isHome", isHome)
            bundle.putParcelable("brief_role", role)
            bundle.putString("profile_location", fromLocation)
            fragment.arguments = bundle
            return fragment
        }

        private const val USER_HOME_STATE = "主态"
        private const val CUSTON_HOME_STATE = "客态"
        private const val TAG = "NewRoleProfileFragment"
        const val PAGE_NAME = "角色详情页"
    }

    override fun initViewModel() {

    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_ROLE_PROFILE_FRAGMENT
    }

    /**
     * Set in init when the host activity is a RoleProfileActivity; init then applies the slide
     * data and switches the page immediately.
     */
    private var roleActivity = false

    private var from: String? = null

    private var isHome = false

    private var data: BriefRole? = null

    private var profileManagerModule: ProfileManagerModule? = null

    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    private lateinit var binding: NewRoleProfileFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewRoleProfileFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The module is released together with the view and rebuilt by init on the next
        // onViewCreated.
        profileManagerModule?.onDestroy()
    }

    private fun init() {
        roleActivity = activity is RoleProfileActivity
        // The default covers both a missing key and a stored null, so from is null only when
        // arguments are absent; the setFrom call below still falls back to an empty string.
        from = arguments?.getString("profile_from", "")
        // getBoolean already returns false for a missing key; the elvis operator covers absent
        // arguments.
        isHome = arguments?.getBoolean("isHome") ?: false
        data = arguments?.getParcelable("brief_role")
        val fromLocation = arguments?.getString("profile_location", null)
        // Built here because viewLifecycleOwner and binding exist only after onCreateView has run.
        profileManagerModule = ProfileManagerModule(viewLifecycleOwner, viewModelStore, this)
        // These properties are assigned before onCreate, so they are already set when it runs.
        profileManagerModule?.data = data
        profileManagerModule?.isHome = isHome
        profileManagerModule?.setLifecycleScope(lifecycleScope)
        profileManagerModule?.profileLocation = fromLocation
        profileManagerModule?.onCreate(requireContext(), binding.root)
        profileManagerModule?.setFragmentChildManager(childFragmentManager)
        profileManagerModule?.getModuleByKey(ITopProfile::class.java)?.setFrom(from ?: "")
        // setSlideData goes through this class's override, so npc_id is also recorded in
        // pageParams.
        if (roleActivity) {
            data?.let { setSlideData(it) }
            switchToPage()
        }
        // user_state receives one of two fixed labels depending on isHome.
        if (isHome) {
            pageParams["user_state"] = USER_HOME_STATE
        } else {
            pageParams["user_state"] = CUSTON_HOME_STATE
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onPageClose() {
        super.onPageClose()
        profileManagerModule?.onPageClose()
        // Closing the page restores the default dark navigation bar color.
        StatusBarUtil.setNavigationBarColor(activity, getColor(R.color.color_19191D))
    }

    override fun onPageStart() {
        super.onPageStart()
        profileManagerModule?.onPageStart()
        // A null or empty npcName keeps the dark color; any role with a name gets
        // sq_profile_list_bg instead.
        if (data?.npcName.isNullOrEmpty()) {
            StatusBarUtil.setNavigationBarColor(activity, getColor(R.color.color_19191D))
        } else {
            StatusBarUtil.setNavigationBarColor(
                activity,
                getColor(com.allarel.dawn.aigc.scene.square.R.color.sq_profile_list_bg)
            )
        }
    }

    override fun setSlideData(brief: BriefRole) {
        // npcId is stored as text (for example, 42 becomes "42") before the role is forwarded to
        // the module.
        val npcId = brief.npcId.toString()
        pageParams.put("npc_id", npcId)
        Logger.d(
            TAG,
            "npc_id = $npcId"
        )
        profileManagerModule?.setSlideData(brief)
    }

    override fun switchToPage() {
        // Delegates entirely to the module and does nothing if init has not yet created it.
        profileManagerModule?.switchToPage()
    }
}
