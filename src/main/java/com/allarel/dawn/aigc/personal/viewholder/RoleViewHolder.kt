/*
 * Binds a CreateRoleBean into a role card: cover, name, pay badge, and either follow and connect
 * counts or a creation date, chosen by privateStatus. The gradient and edit icon show only when
 * the adapter's isHome is true. A double click on the cover opens the role profile via GAIRouter,
 * and a long press (home only) or a double click on the edit icon opens RoleActionDialog. These
 * actions need state that the owner sets after creation, mediaList through setMediaList and
 * fragmentManager directly; until then they do nothing.
 */
package com.allarel.dawn.aigc.personal.viewholder

import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.adapter.MyCreateRoleListAdapter
import com.allarel.dawn.aigc.personal.databinding.MyRoleViewHolderBinding
import com.allarel.dawn.aigc.personal.fragment.RoleActionDialog
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.role.CreateRoleBean

open class RoleViewHolder (private val binding: MyRoleViewHolderBinding,val adapter: MyCreateRoleListAdapter?) :
    BaseViewHolder<CreateRoleBean>(binding.root) {

    companion object {
        const val TAG = "RoleViewHolder"
    }

    /**
     * Read only by onRoleClick and indexed by getCurrPosition, so its order must match the
     * adapter's rows.
     */
    private var mediaList: List<CreateRoleBean>? = null
    var fragmentManager: FragmentManager? = null

    open fun getFromType(): String {
        return "public_role"
    }

    open fun getCurrPosition(): Int {
        return position
    }


    fun onRoleClick(view: View) {
        Log.d(TAG, "onRoleClick()")
        // Returns quietly when the list is unset, the index is out of range, or npcId is null.
        val npcId = mediaList?.getOrNull(getCurrPosition())?.npcId ?: return
        GAIRouter.build("/gai/scene/role_profile")
            .putExtra("brief_role", BriefRole(npcId = npcId))
            .putExtra("isHome", adapter?.isHome)
            .putExtra("profile_from", "mine")
            .start()
    }

    fun setMediaList(mediaList: List<CreateRoleBean>) {
        this.mediaList = mediaList
    }

    override fun onBind(item: CreateRoleBean, position: Int) {
        Log.d(TAG, "onBind() position = $position")
        binding.imgRole.load(item.stylesUrl, R.drawable.ic_default_cover)
        // Any Throwable from attaching the listener is printed and binding continues.
        try {
                binding.imgRole.doubleClick { onRoleClick(it) }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        if (adapter?.isHome == true) {
            binding.imgRole.setOnLongClickListener {
                fragmentManager?.let {fm ->
                    item.npcId?.let {npcId ->
                        val hideDelete = !item.isPay() || item.auditStatus != 2
                        RoleActionDialog.show(fm, npcId, hideDelete, item.auditStatus,item.privateStatus,item.isPay())
                    }
                }
                // Consumes the long press even when no dialog opens because fragmentManager or
                // npcId is null.
                return@setOnLongClickListener true
            }
        }

        binding.roleName.text = item.npcName
        // A privateStatus other than 0 or 1 leaves these three views as an earlier binding set
        // them.
        if (item.privateStatus == 1) {
            binding.tvCollectCount.visibility = View.VISIBLE
            binding.tvCollectCount.text = item.followCount.format()
            binding.tvConnectCount.visibility = View.VISIBLE
            binding.tvConnectCount.text = item.connectCount.format()
            binding.teDate.visibility = View.GONE
        } else  if (item.privateStatus == 0) {
            binding.tvCollectCount.visibility = View.GONE
            binding.tvConnectCount.visibility = View.GONE
            binding.teDate.visibility = View.VISIBLE
            // Cleared first so that a null createTimestamp shows empty text instead of a recycled
            // item's date.
            binding.teDate.text = ""
            item.createTimestamp?.toLong()?.let {
                binding.teDate.text = TimeUtil.gaiTime(it)
            }
        }
        if (adapter?.isHome == true) {
            binding.ivTopGradient.isVisible = true
            binding.ivEdit.isVisible = true
        } else {
            binding.ivTopGradient.isVisible = false
            binding.ivEdit.isVisible = false
        }
        binding.payView.isVisible = item.paidStatus == 1
        // Attached on every bind, but when the adapter is not on home the icon is hidden, so it
        // cannot be clicked.
        binding.ivEdit.doubleClick {
            fragmentManager?.let {fm ->
                item.npcId?.let {npcId ->
                    val hideDelete = !item.isPay() || item.auditStatus != 2
                    RoleActionDialog.show(fm, npcId, hideDelete, item.auditStatus,item.privateStatus,item.isPay())
                }
            }
        }
    }
}
