/*
 * Defines what a root module provides so that MyBaseAuthorModule children can reach the binding,
 * lifecycle owner, view model store and fragment.
 */
package com.allarel.dawn.aigc.personal.module

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import com.allarel.dawn.aigc.personal.databinding.FragmentMineBinding

interface MyIAuthorManager {
  val bingding : FragmentMineBinding
  val lifecycleOwner : LifecycleOwner
  val viewModelStore : ViewModelStore
  val supportManager : Fragment
}
