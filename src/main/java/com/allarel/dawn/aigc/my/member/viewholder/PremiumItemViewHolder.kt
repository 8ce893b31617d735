/*
 * Fills one membership-benefit row from a Resource: name and description, an icon looked up by
 * resourceCode, a quota readout, tier colours and a "new" badge. The icon comes from one of two
 * code-to-drawable maps, picked by isPremiumPlus, and Glide loads it. The quota text comes from
 * the first resourceInfoVos entry whose infoType is 1. onBind ends by calling updateStyle, so each
 * bind resets the colours and seek-bar drawables of a reused row.
 */
package com.allarel.dawn.aigc.my.member.viewholder

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.PremimuRightItemBinding

/**
 * 会员权益list模块
 */
class PremiumItemViewHolder(val view: View) :
    BaseViewHolder<Resource>(view) {

    val binding: PremimuRightItemBinding = PremimuRightItemBinding.bind(view)

    init {
        // A failure to load the digit font is caught and printed, so the holder is still built
        // with the default typeface.
        try{
            binding.tvReminding.typeface = getDxmDigitBoldFont()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Maps a resourceCode to the standard-tier icon; a code with no entry looks up to null.
     */
    private val resourceImgMap: Map<String, Int>  by lazy {
        mapOf(
            Pair("free.dialogue", R.drawable.free_dialog),
            Pair("story.dialogue", R.drawable.story_dialogue),
            Pair("assist.dialogue", R.drawable.assist_dialogue),
            Pair("create.npc", R.drawable.create_npc),
            Pair("generated.image.all", R.drawable.generated_image),
            Pair("return.image", R.drawable.npc_clone),
            Pair("dialogue.tts", R.drawable.member_drawable_tts_premium),
            Pair("memory.length", R.drawable.member_drawable_rember_len_normal),
        )
    }

    /**
     * Plus-tier icons; this map holds every standard code plus five more, so plus rows can show
     * extra benefits.
     */
    private val plusResourceImgMap: Map<String, Int>  by lazy {
        mapOf(
            Pair("free.dialogue", R.drawable.free_dialog_plus),
            Pair("story.dialogue", R.drawable.story_dialogue_plus),
            Pair("assist.dialogue", R.drawable.assist_dialogue_plus),
            Pair("create.npc", R.drawable.create_npc_plus),
            Pair("generated.image.all", R.drawable.generated_image_plus),
            Pair("return.image", R.drawable.npc_clone_plus),
            Pair("exclusive.line", R.drawable.exclusive_line),
            Pair("custom.service", R.drawable.custom_service),
            Pair("dialogue.tts", R.drawable.member_drawable_tts),
            Pair("memory.length", R.drawable.member_drawable_rember_len),
            Pair("xpro.model", R.drawable.member_drawable_prod_plus),
            Pair("deep.think", R.drawable.member_drawable_deep),
            Pair("lab.resource", R.drawable.member_drawable_lab),
        )
    }

   /**
    * Turns seconds into compact text: 45 gives "45s", 120 gives "2m", 125 gives "2m5s", and 0 or a
    * negative gives "0s".
    */
   private fun formatTime(num: Int): String {
        if (num <= 0) {
            return "0s"
        }
        if (num < 60) {
            return "${num}s"
        }
        val min: Int = num / 60
        val remain: Int = num % 60
        return "${min}m${if (remain > 0) "${remain}s" else ""}"
    }



    /**
     * Sets both the text colours and the seek-bar progress and outline drawables for one tier;
     * both branches set the same views, so rebinding a reused row fully replaces the previous
     * tier's look.
     */
    fun updateStyle(isPremiumPlus: Boolean){
        binding.starLineView.setStyle(isPremiumPlus)
        if(isPremiumPlus){
            binding.tvResourceName.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_F5D4A8))
            binding.tvConstranint.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_917D60))
            binding.tvDesc.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_AB967A))
            binding.tvReminding.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_C6A981))
            binding.seekBar.progressDrawable = binding.root.context.getDrawable(com.allarel.dawn.aigc.my.member.R.drawable.premium_plus_right_reminding)
            binding.seekBar.background = binding.root.context.getDrawable(com.allarel.dawn.aigc.my.member.R.drawable.premium_plus_reminding_outline)
        }else{
            binding.tvResourceName.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_E4E5EF))
            binding.tvConstranint.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_99A3A3A5))
            binding.tvDesc.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_96979F))
            binding.tvReminding.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_A3A4AF))
            binding.seekBar.progressDrawable = binding.root.context.getDrawable(com.allarel.dawn.aigc.my.member.R.drawable.premium_right_reminding)
            binding.seekBar.background = binding.root.context.getDrawable(com.allarel.dawn.aigc.my.member.R.drawable.premium_reminding_outline)

        }
    }

    override fun onBind(data: Resource, position: Int) {
        binding.tvResourceName.text = data.resourceName
        binding.tvDesc.text = data.resourceDesc

        // With an empty or null code the image view is left untouched; with an unmapped code the
        // null lookup result is passed to Glide.
        if(!data.resourceCode.isNullOrEmpty()) {
            if (data.isPremiumPlus == true) {
                plusResourceImgMap[data.resourceCode]
            } else {
                resourceImgMap[data.resourceCode]
            }.also {
                Glide.with(binding.imgPremiumLogo).load(it).into(binding.imgPremiumLogo)
            }
        }

        val remaining = data.remaining
        // -1 is the sentinel the API uses for "no numeric limit", so it selects the remainingStr
        // branch below.
        var constraintNum = -1
        // May be null when the list is null or has no infoType 1 entry.
        val resourceInfo = data.resourceInfoVos?.firstOrNull { it.infoType == 1 }

        // Both views are hidden first; only the numeric branches below show them again.
        binding.seekBar.isVisible = false
        binding.tvReminding.isVisible = false
        // A null resourceInfo also passes this test, because null != -1; constraintNum then
        // becomes 0 and the label shows an empty string.
        if(resourceInfo?.constraintNum != -1){
            constraintNum = resourceInfo?.constraintNum ?: 0
            // A limit of 0 shows the server's remainingStr text instead of a number.
            if(constraintNum == 0){
                binding.tvConstranint.text = resourceInfo?.remainingStr ?: ""
            }else{
                var constranintDesc = ""
                var fontValue = ""
                // Unit type 3 is a per-day limit in seconds. For example, 45 shows "45" with
                // "s/day text", 180 shows "3" with "m/day text", and 125 shows "2m5s" with "/day
                // text".
                if(resourceInfo?.resourceUnitType == 3){
                    val tipDesc = getString(com.allarel.dawn.aigc.base.R.string.Member_Rights_day)
                    when {
                        constraintNum < 60 -> {
                            fontValue = constraintNum.toString()
                            constranintDesc = "s/$tipDesc"
                        }

                        constraintNum % 60 == 0 -> {
                            constranintDesc = "m/$tipDesc"
                            fontValue = (constraintNum / 60).toString()
                        }

                        else -> {
                            constranintDesc = "/$tipDesc"
                            fontValue = formatTime(constraintNum)
                        }
                    }
                    binding.tvReminding.isVisible = true
                    binding.tvReminding.text = fontValue
                    binding.tvConstranint.text = constranintDesc
                }else{
                    // Other unit types show the raw count with the Member_Rights_Article_day
                    // string, or with Member_Rights_Time_month when the unit type is 2.
                    var tipDesc = getString(com.allarel.dawn.aigc.base.R.string.Member_Rights_Article_day)
                    if(resourceInfo?.resourceUnitType == 2){
                        tipDesc = getString(com.allarel.dawn.aigc.base.R.string.Member_Rights_Time_month)
                    }

                    binding.tvReminding.isVisible = true
                    binding.tvReminding.text = constraintNum.toString()
                    binding.tvConstranint.text = tipDesc
                }
            }
        }else{
            // A constraintNum of -1 shows only remainingStr, with the number and the seek bar kept
            // hidden.
            binding.tvConstranint.text = resourceInfo?.remainingStr ?: ""
        }
        updateStyle(data.isPremiumPlus ?: false)

        // A null newFlag counts as 0, so the badge shows only when the flag equals 1.
        binding.imgNewLabel.isVisible = (data.newFlag ?: 0) == NEW_FLAG_VALUE
    }

    companion object {
        private val TAG = PremiumItemViewHolder::class.java.simpleName
        private const val NEW_FLAG_VALUE = 1
    }
}
