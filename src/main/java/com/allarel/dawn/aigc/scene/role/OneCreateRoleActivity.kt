/*
 * Hosts the role-creation screen: it reads the role extras from the launching intent, picks how to
 * build CreateRoleFragment from them, and places that fragment in lin_content. The role detail
 * bean and the create config are used only one at a time. When a create attribute is present, it
 * decides which fragment factory runs. The companion holds shared string constants and a
 * CharacterCache for the whole process.
 */
package com.allarel.dawn.aigc.scene.role

import android.os.Bundle
import android.view.WindowManager
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.role.NpcCreateAttr
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.databinding.OneActivityRoleBinding
import com.allarel.dawn.aigc.scene.role.fragment.CreateRoleFragment
import com.allarel.dawn.aigc.scene.role.response.CharacterCache

class OneCreateRoleActivity : BaseActivity() {

    private lateinit var binding: OneActivityRoleBinding

    var queryNpcDetailBean: QueryNpcDetailBean? = null
    var createConfigResult: CreateConfigResult? = null
    var routerBack: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pans the window instead of resizing it, so the layout keeps its size when the soft
        // keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = OneActivityRoleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()

        queryNpcDetailBean = intent.getParcelableExtra<QueryNpcDetailBean>("role_info")
        val roleAttr = intent.getParcelableCus<NpcCreateAttr>("role_create_attr", NpcCreateAttr::class.java)

        // The string template turns a missing extra into the text "null", never into an empty
        // string.
        routerBack = "${intent.getStringExtra("router_key_callback")}"
        // The config is read only for a new role; when editing an existing one it stays null and
        // is passed on as null.
        if (queryNpcDetailBean == null) {
            createConfigResult = intent.getParcelableExtra<CreateConfigResult>("role_create_config")
        }
        var fragment: BaseFragment
        // A present create attribute wins over the detail bean: the create factory ignores
        // queryNpcDetailBean, and the other factory may receive both values as null.
        if (roleAttr != null) {
            // 带有角色属性时进入创建页
            fragment = CreateRoleFragment.newCreateInstance(createConfigResult, roleAttr, routerBack)
        } else {
            fragment = CreateRoleFragment.newInstance(createConfigResult, queryNpcDetailBean, routerBack)
        }
        // Set before the transaction so the fragment carries the same utmSource as its host
        // activity.
        fragment.utmSource = utmSource
        supportFragmentManager.beginTransaction().replace(R.id.lin_content, fragment).commit()
    }

    companion object {
        private const val TAG = "OneCreateRoleActivity"
        const val GENDER_TYPE = "gender_type"
        const val AI_CHOOSE_PIC = "ai_choose_pic"
        const val AI_CLICK_PIC = "ai_click_pic"
        const val FINALWORK = "finalWork"

        val GENERATE_IMAGE = "生成形象"
        val NEXT_STEP = "下一步"
        val EXIT_IMAGE = "退出选图"
        val CHANGE_IT = "生图-换一换"
        val REMAINING_TIMES = "remainingTimes"
        val OPENING_PROMPT = "开通提示-非会员"
        val CREAT_IMAGE = "创建形象"
        val ROLE_DESCRIPTION_EXPENSION = "角色描述扩写"
        val UPLOD_IMAGE = "上传形象"
        val GENERATE_IMAGE_CONTENT = "生成形象"
        val CHANGE_IMAGE = "更换形象"
        val COMPLETED = "完成"
        val GENDER_SELECTION = "性别选择"

        /**
         * A mutable companion field, so one CharacterCache is shared by every instance of this
         * activity and lives as long as the class stays loaded.
         */
        var characterCache: CharacterCache = CharacterCache()
    }

}
