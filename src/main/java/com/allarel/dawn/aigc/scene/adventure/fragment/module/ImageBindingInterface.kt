/*
 * Exposes the four views that an image module shows, hides, previews and clears.
 */
package com.allarel.dawn.aigc.scene.adventure.fragment.module

import android.view.View

interface ImageBindingInterface {
    val addPicView: View
    val selectedPicContainer: View
    val imageView: View
    val deleteView: View
}
