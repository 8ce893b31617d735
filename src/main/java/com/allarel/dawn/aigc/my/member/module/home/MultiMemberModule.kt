/*
 * Module keyed by IMultiMember that binds the member home layout from its parent view in onCreate,
 * after the base setup runs.
 */
package com.allarel.dawn.aigc.my.member.module.home

import android.content.Context
import android.view.ViewGroup

import com.allarel.dawn.aigc.my.member.databinding.MemberHomeFragmentBinding

class MultiMemberModule : BaseHomeModule(), IMultiMember {
    private lateinit var binding: MemberHomeFragmentBinding
    private fun init() {}

    override fun getKey(): Class<IMultiMember> {
        return IMultiMember::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // binding stays uninitialized until onCreate runs, so it must not be read earlier.
        binding = MemberHomeFragmentBinding.bind(parent)
        init()
    }

}
