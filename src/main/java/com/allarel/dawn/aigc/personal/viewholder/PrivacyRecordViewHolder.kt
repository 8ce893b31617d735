/*
 * Specializes RecordViewHolder for the private record list, with origin type 3. When the adapter's
 * isHome flag is set it uses the play logo and the count passed in; otherwise it keeps the base
 * logo and reads the favorite count from the adapter's data at this holder's position.
 */
package com.allarel.dawn.aigc.personal.viewholder

import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.adapter.PrivacyRecordAdapter
import com.allarel.dawn.aigc.personal.databinding.RecordViewHolderBinding

class PrivacyRecordViewHolder(val binding: RecordViewHolderBinding, val privacyRecordAdapter: PrivacyRecordAdapter) :
    RecordViewHolder(binding, privacyRecordAdapter) {

    companion object{
        private const val TAG = "FavoriateViewHolder"
    }

    override fun getCurrPosition(): Int {
        return position
    }

    override fun getFromType(): Int {
        return 3
    }

    override fun setLogo(){
        if(privacyRecordAdapter.isHome){
            binding.logo.setImageResource(R.drawable.play_logo)
        }else{
            super.setLogo()
        }

    }


    /**
     * Outside home mode, a missing item at this position or a null favoriteCount shows as 0
     * instead of throwing.
     */
    override fun computeCount(count:Int){
        if(privacyRecordAdapter.isHome){
            super.computeCount(count)
            return
        }

        val mediaModelList = privacyRecordAdapter.data
        val favoriteCount = mediaModelList.getOrNull(position)?.favoriteCount ?: 0

        super.computeCount(favoriteCount)
    }
}
