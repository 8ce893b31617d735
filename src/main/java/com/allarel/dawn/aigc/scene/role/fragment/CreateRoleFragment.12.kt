package com.allarel.dawn.aigc.scene.role.fragment

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog

class CreateRoleFragment : BaseFragment(),
    CreateBottomSheetDialog.OnButtonClickListener,
    GenderTypeBottomSheetDialog.GenderSelectionListener {
    lateinit var binding: OneFragmentRoleBinding
    private var createConfigResult: CreateConfigResult? = null
    private var npcCreateAttr: NpcCreateAttr? = null
    private var queryNpcDetailBean: QueryNpcDetailBean? = null
    
    companion object {
        fun newCreateInstance(
            createConfigResult: CreateConfigResult?,
            npcCreateAttr: NpcCreateAttr?,
            routerBack: String?
        ): CreateRoleFragment {
            val fragment = CreateRoleFragment()
            val bundle = Bundle()
            // The keys here must match the keys the reading side uses.
            bundle.putParcelable("create_config_result", createConfigResult)
            bundle.putParcelable("role_create_attr", npcCreateAttr)
            bundle.putString("routerBack", routerBack)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(
            createConfigResult: CreateConfigResult?,
            queryNpcDetailBean: QueryNpcDetailBean?,
            routerBack: String?
        ): CreateRoleFragment {
            val fragment = CreateRoleFragment()
            val bundle = Bundle()
            bundle.putParcelable("create_config_result", createConfigResult)
            // Same as newCreateInstance except the third key; only one of "role_create_attr" and
            // "queryNpcDetailBean" is set, so the reader gets null for the other.
            bundle.putParcelable("queryNpcDetailBean", queryNpcDetailBean)
            bundle.putString("routerBack", routerBack)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 通过星座日期获取星座
     */
    fun getZodiacSign(month: Int, day: Int): String {
        // The day in each branch is the first day of the next sign; (3, 21) gives
        // Creat_Role_constellation1 and (3, 20) gives Creat_Role_constellation12. The day is not
        // range-checked, so (2, 31) still resolves.
        return when (month) {
            1 -> if (day >= 20) getString(R.string.Creat_Role_constellation11) else getString(R.string.Creat_Role_constellation10) //摩羯座 水瓶座
            2 -> if (day >= 19) getString(R.string.Creat_Role_constellation12) else getString(R.string.Creat_Role_constellation11) //水瓶座 双鱼座
            3 -> if (day >= 21) getString(R.string.Creat_Role_constellation1) else getString(R.string.Creat_Role_constellation12) //双鱼座 白羊座
            4 -> if (day >= 20) getString(R.string.Creat_Role_constellation2) else getString(R.string.Creat_Role_constellation1) //白羊座 金牛座
            5 -> if (day >= 21) getString(R.string.Creat_Role_constellation3) else getString(R.string.Creat_Role_constellation2) //金牛座 双子座
            6 -> if (day >= 21) getString(R.string.Creat_Role_constellation4) else getString(R.string.Creat_Role_constellation3) //双子座 巨蟹座
            7 -> if (day >= 23) getString(R.string.Creat_Role_constellation5) else getString(R.string.Creat_Role_constellation4) //巨蟹座 狮子座
            8 -> if (day >= 23) getString(R.string.Creat_Role_constellation6) else getString(R.string.Creat_Role_constellation5) //狮子座 处女座
            9 -> if (day >= 23) getString(R.string.Creat_Role_constellation7) else getString(R.string.Creat_Role_constellation6) //处女座 天秤座
            10 -> if (day >= 23) getString(R.string.Creat_Role_constellation8) else getString(R.string.Creat_Role_constellation7) //天秤座 天蝎座
            11 -> if (day >= 22) getString(R.string.Creat_Role_constellation9) else getString(R.string.Creat_Role_constellation8) //天蝎座 射手座
            12 -> if (day >= 22) getString(R.string.Creat_Role_constellation10) else getString(R.string.Creat_Role_constellation9) //射手座 摩羯座
            else -> "无效的月份"
        }
    }

    private fun handleUIState(state: String) {
        // Runs before the branch so the loading view closes on both failure and success.
        closeLoading()
        when (state) {
            "error" -> {
                showToast(getString(R.string.GAIVirtualRoleEdit_PaintingStyleSubpage_generateFailure))
            }

            else -> {
                // Turns each two-character backslash-n sequence in the text into a real line
                // break, so "a\nb" written with a literal backslash shows as two lines.
                val replaceState = state.replace("\\n", "\n")
                binding.etTaCharacter.setText(replaceState)
                //设置光标到末尾
                binding.etTaCharacter.setSelection(binding.etTaCharacter.length()) // 将光标移动到文本末尾
            }
        }
    }

}
