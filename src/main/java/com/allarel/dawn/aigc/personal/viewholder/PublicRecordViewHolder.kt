/*
 * Specializes RecordViewHolder for the public record list, with origin type 5. In home mode it
 * shows the play logo and the count it is given; otherwise the base logo stays and the favorite
 * count is read from the adapter's data at this holder's position.
 */
package com.allarel.dawn.aigc.personal.viewholder

import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.adapter.PublicRecordAdapter
import com.allarel.dawn.aigc.personal.databinding.RecordViewHolderBinding

class PublicRecordViewHolder(val binding: RecordViewHolderBinding, val publicRecordAdapter: PublicRecordAdapter) :
    RecordViewHolder(binding, publicRecordAdapter) {
    companion object{
        private const val TAG = "FavoriateViewHolder"
    }

    override fun getCurrPosition(): Int {
        return position
    }
    override fun getFromType(): Int {
        return 5
    }

    override fun setLogo(){
        if(publicRecordAdapter.isHome){
            binding.logo.setImageResource(R.drawable.play_logo)
        }else{
            super.setLogo()
        }
    }

    /**
     * Outside home mode the passed count is ignored; an out-of-range position or a null
     * favoriteCount falls back to 0.
     */
    override fun computeCount(count:Int){
        if(publicRecordAdapter.isHome){
            super.computeCount(count)
            return
        }

        val mediaModelList = publicRecordAdapter.data
        val favoriteCount = mediaModelList.getOrNull(position)?.favoriteCount ?: 0

        super.computeCount(favoriteCount)
    }
}
