/*
 * Returns the same fragment instance each time it is invoked.
 */
package com.allarel.dawn.aigc.scene.adventure.fragment

import androidx.fragment.app.Fragment

private class ViewModelFragmentProvider<F : Fragment>(private val fragment: F) : () -> F {
    override fun invoke(): F = fragment
}
