/*
 * Defines what a root module provides so that BaseAuthorModule children can reach the binding,
 * lifecycle owner, view model store and fragment.
 */
package com.allarel.dawn.aigc.personal.module

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import com.allarel.dawn.aigc.personal.databinding.FragmentPersonalBinding

interface IAuthorManager {
  val bingding : FragmentPersonalBinding
  val lifecycleOwner : LifecycleOwner
  val viewModelStore : ViewModelStore
  val supportManager : Fragment
}
