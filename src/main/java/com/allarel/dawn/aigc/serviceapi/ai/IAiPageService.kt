/*
 * Builds an AI page Fragment from arguments passed in a Bundle.
 */
package com.allarel.dawn.aigc.serviceapi.ai

import android.os.Bundle
import androidx.fragment.app.Fragment

interface IAiPageService {

    fun getPageFragment(param: Bundle): Fragment
}
