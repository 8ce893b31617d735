/*
 * Shows two RightsFragment pages, created with 1 and 2, in a pager that is switched by a
 * two-button radio group. onCreateView inflates and binds the layout, then onViewCreated calls
 * initView, so the binding must exist before any view setup. Picking a radio button swaps the text
 * colour and background between the two buttons and moves the pager to the matching page.
 */
package com.allarel.dawn.aigc.rights.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.ActivityTabAdapter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.FragmentSoulmateRightBinding

class SoulmateRightFragment : BaseFragment() {
  /**
   * Assigned in onCreateView; reading it before that throws UninitializedPropertyAccessException.
   */
  lateinit var binding: FragmentSoulmateRightBinding
  private fun initView() {
    val fragments = arrayListOf<RightsFragment>()
    fragments.add(RightsFragment.newInstance(1))
    fragments.add(RightsFragment.newInstance(2))
    // The adapter is only attached while an activity is available; without one the pager stays
    // empty but the radio listener is still set.
    activity?.let {
      binding.viewpager.isSaveEnabled = false
      // The limit equals the page count (2), so both pages are kept loaded off screen.
      binding.viewpager.offscreenPageLimit = fragments.size
      val adapter = ActivityTabAdapter(it, fragments.toList())
      binding.viewpager.adapter = adapter
      binding.viewpager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
      binding.viewpager.getChildAt(1)?.overScrollMode = View.OVER_SCROLL_NEVER
    }
    // The button order maps to page indexes: rbEffectRight selects page 0 and rbNoUseRight selects
    // page 1, each swapping the colour and background pair.
    binding.rgRight.setOnCheckedChangeListener { _, checkId ->
      when (checkId) {
        R.id.rbEffectRight -> {
          binding.rbEffectRight.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_222222))
          binding.rbNoUseRight.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))
          binding.rbEffectRight.setBackgroundResource(com.allarel.dawn.aigc.res.R.drawable.shape_bg_mina_color_round_27)
          binding.rbNoUseRight.setBackgroundResource(com.allarel.dawn.aigc.res.R.drawable.shape_bg_white_round_27)
          binding.viewpager.currentItem = 0
        }

        R.id.rbNoUseRight -> {
          binding.rbEffectRight.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_999999))
          binding.rbNoUseRight.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_222222))
          binding.rbEffectRight.setBackgroundResource(com.allarel.dawn.aigc.res.R.drawable.shape_bg_white_round_27)
          binding.rbNoUseRight.setBackgroundResource(com.allarel.dawn.aigc.res.R.drawable.shape_bg_mina_color_round_27)
          binding.viewpager.currentItem = 1

        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentSoulmateRightBinding.bind(
      LayoutInflater.from(context).inflate(R.layout.fragment_soulmate_right, container, false)
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after onCreateView, so binding is already assigned here.
    initView()
  }
}
