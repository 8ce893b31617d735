/*
 * Hosts one React Native surface. Builder stores the component name and launch options in the
 * fragment's arguments, and the two getters read them back. onCreateView asks ReactManager's host
 * for a surface, starts it and returns its view, and onDestroyView stops that surface through a
 * closure kept between the two callbacks. When there is no host, the fragment shows an empty
 * FrameLayout and has nothing to stop.
 */
package com.allarel.dawn.aigc.rn

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * Shows one RN component, named with its launch options in the arguments, on ReactManager's host.
 */
class RnFragment : Fragment() {

    /**
     * Read from the arguments on each access, so it is only set for a fragment made by Builder or
     * given the same argument key.
     */
    val componentName: String?
        get() = arguments?.getString(ARG_COMPONENT_NAME)

    val launchOptions: Bundle?
        get() = arguments?.getBundle(ARG_LAUNCH_OPTIONS)

    private var stopSurface: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // componentName!! throws when the arguments carry no name, e.g. a fragment built without
        // setComponentName; a null reactHost gives no surface at all.
        val surface = ReactManager.reactHost?.createSurface(requireActivity(), componentName!!, launchOptions)
        surface?.start()
        // Holds only the stop call, null when no surface was made, so onDestroyView needs no
        // surface reference.
        stopSurface = surface?.let { { it.stop() } }
        return surface?.view ?: FrameLayout(inflater.context)
    }

    override fun onDestroyView() {
        stopSurface?.invoke()
        // Cleared so a later destroy of another view does not stop the same surface twice.
        stopSurface = null
        super.onDestroyView()
    }

    class Builder {
        private var componentName: String? = null
        private var launchOptions: Bundle? = null

        fun setComponentName(componentName: String): Builder {
            this.componentName = componentName
            return this
        }

        fun setLaunchOptions(launchOptions: Bundle?): Builder {
            this.launchOptions = launchOptions
            return this
        }

        /**
         * Both values go into a fresh arguments Bundle; a launchOptions left unset is stored as
         * null and read back as null.
         */
        fun build(): RnFragment = RnFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_COMPONENT_NAME, this@Builder.componentName)
                putBundle(ARG_LAUNCH_OPTIONS, this@Builder.launchOptions)
            }
        }
    }

    companion object {
        private const val ARG_COMPONENT_NAME = "arg_component_name"
        private const val ARG_LAUNCH_OPTIONS = "arg_launch_options"
    }
}
