/*
 * Always returns the same fragment it was built with, for use as an owner supplier.
 */
package com.allarel.dawn.aigc.aiedit.ui

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
