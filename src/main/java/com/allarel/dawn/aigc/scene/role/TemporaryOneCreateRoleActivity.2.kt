package com.allarel.dawn.aigc.scene.role

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.picselect.PicSelectUtils
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.role.databinding.OneFragmentRoleBinding
import com.allarel.dawn.aigc.scene.role.view.CreateBottomSheetDialog
import com.allarel.dawn.aigc.scene.role.view.GenderTypeBottomSheetDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SetTextI18n")
class TemporaryOneCreateRoleActivity : BaseActivity(),
    CreateBottomSheetDialog.OnButtonClickListener,  GenderTypeBottomSheetDialog.GenderSelectionListener
{
    companion object {
        private val CREAT_IMAGE = "" //创建角色上传照片数据埋点
    }
    lateinit var binding: OneFragmentRoleBinding

    private var callback: IPicViewInterface? = null

    private var queryNpcDetailBean: QueryNpcDetailBean? = null

    var profileUrl = ""  // 角色原图
        private set
    private var localProfileUrl = ""  // 角色裁剪图和原图都用这个
    var stylesUrl = ""  // 角色半身像
        private set
    private var localstylesUrl = ""
    private var originalProfileUrl = "" //角色原图用于裁剪

    private var isCrop = false

    var zodiacSign = "" //星座
        private set

    var birthdayTimestamp = ""
        private set

    private var isChangeRolePicture = false //是否是跟换生成的图片

  private fun initBirthday() {  //自定义生日日期选择器

        // The birthday and sign fill in only when a saved timestamp exists. The picker opens
        // either way.
        if (queryNpcDetailBean != null && queryNpcDetailBean?.birthdayTimestamp != null) {

            val longTimestamp  =  queryNpcDetailBean?.birthdayTimestamp!!

            // 创建日期格式
            val outputFormatMonth = SimpleDateFormat("MM", Locale.getDefault()).apply {
                // Formatting in UTC keeps the month and day as stored; with the device zone, a
                // midnight-UTC timestamp would show the previous day west of UTC.
                timeZone = TimeZone.getTimeZone("UTC") // 设置时区
            }

            val outputFormatDay = SimpleDateFormat("dd", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC") // 设置时区
            }

            // 将 Long 类型转换为 Date 对象
            val date = Date(longTimestamp)

            // 格式化为 "MM" 和 "dd" 格式
            val formattedMonth = outputFormatMonth.format(date)
            val formattedDay = outputFormatDay.format(date)

            Log.w("生日", "-month-$formattedMonth-day-$formattedDay")
            if (GaiLanguageUtils.isLanguage(GAILanguage.ENGLISH)) {
                handleBirthdaySelected(getEnglishMonth(formattedMonth) + formattedDay)
            } else {
                handleBirthdaySelected(formattedMonth + getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_birth_month)+ formattedDay+ getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_birth_date))
            }
            // Kept without a year as "MM-dd", e.g. March 7 gives "03-07".
            birthdayTimestamp = "$formattedMonth-$formattedDay"

            binding.replyLayoutConstellation.visibility = View.VISIBLE
            binding.textConstellation.visibility = View.VISIBLE
            // The zero-padded strings parse directly, e.g. "03" gives 3.
            binding.teConstellation.text = getZodiacSign(formattedMonth.toInt(), formattedDay.toInt())
            zodiacSign = binding.teConstellation.text as String
        }


        binding.replyLayoutBirthday.doubleClick {
        showSafe(birthdayDialog,supportFragmentManager,"")
        }
    }


    private fun initBottom(isRevise : Boolean) { // 底部弹弹起
        showSafe(CreateBottomSheetDialog.newInstance(isRevise),supportFragmentManager,"OneCreateRoleActivity")
    }

    @SuppressLint("SuspiciousIndentation")
    private fun initCharacterImage(url: String) {

            binding.linCreate.visibility = View.GONE
            binding.constraintLayoutHeader.visibility = View.VISIBLE

        // In every branch a pending crop keeps the current stylesUrl. Without a crop, a replaced
        // picture takes the new url, a saved role keeps its stored stylesUrl, and a new role takes
        // the url.
        stylesUrl = if (isChangeRolePicture){ //如果是跟换的图片
            if (isCrop){
                stylesUrl
            }else {
                url
            }
        } else if (queryNpcDetailBean != null && !TextUtils.isEmpty(queryNpcDetailBean!!.stylesUrl)
        ) { //如果是已经设置过图片
            if (isCrop) {
                stylesUrl
            } else {
                queryNpcDetailBean?.stylesUrl!!
            }
        } else if (isCrop) { //如果是裁剪过的
            stylesUrl
        } else {
            url
        }

        profileUrl = url
        // The crop flag is used once. It is cleared here so the next call without a crop picks its
        // URL again.
        isCrop = false

        // Previews load the local paths, not the remote profileUrl and stylesUrl.
        Glide.with(AppUtil.context).load(localstylesUrl).into(binding.imageviewPic)
        Glide.with(AppUtil.context).load(localProfileUrl).into(binding.imageviewRoundPic)

        callback?.closePicView()
        binding.tvCropEdit.doubleClick {

            PicSelectUtils.startHeaderCrop(this, localstylesUrl, 400) {
            if (!TextUtils.isEmpty(it.cutPath)) {
                // Set before uploading so the next initCharacterImage call keeps the existing
                // stylesUrl.
                isCrop = true
                DialogUtil.showLoadingDialog(
                    this,
                    false,
                    getString(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAILoadingView_title),
                    true
                )
                // The round preview switches to the local cropped file.
                localProfileUrl = it.cutPath
                uploadAvatar(File(it.cutPath))
            }
            }
        }
    }

    private fun initCreateUI() { //如果返回数据使用数据

        // Only a saved role with both pictures skips straight to the image view. Otherwise the
        // upload entry stays visible.
        if (queryNpcDetailBean?.profileUrl?.isNotEmpty() == true && queryNpcDetailBean?.stylesUrl?.isNotEmpty() == true) {
            originalProfileUrl = queryNpcDetailBean?.profileUrl!!
            isCrop = false
            localstylesUrl = queryNpcDetailBean?.stylesUrl!!
            localProfileUrl = queryNpcDetailBean?.profileUrl!!
            initCharacterImage(queryNpcDetailBean?.profileUrl!!)
        }

        binding.linCreate.doubleClick { //点击上传头像
            StatisticsUtil.clickEvent(this@TemporaryOneCreateRoleActivity, CREAT_IMAGE)
            initBottom(false)
        }
    }
}
