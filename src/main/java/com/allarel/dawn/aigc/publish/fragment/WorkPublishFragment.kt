/*
 * Declares a publish screen that adds only a tag and a no-argument factory to PublishEditFragment.
 */
package com.allarel.dawn.aigc.publish.fragment

import com.allarel.dawn.aigc.publish.databinding.FragmentWorkPublishBinding

class WorkPublishFragment : PublishEditFragment<FragmentWorkPublishBinding>() {
    companion object {
        const val TAG = "WorkPublishFragment"

        fun newInstance() = WorkPublishFragment()
    }
}
