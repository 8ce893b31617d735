/*
 * Shows the notification prompt as a DialogFragment created through show, which packs the name,
 * icon and two flags into its arguments. onCreateView keeps the view binding, onViewCreated fills
 * the optional name and icon and wires both buttons, and onDestroyView drops the binding so it
 * does not outlive the view.
 */
package com.allarel.dawn.aigc.push.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.push.databinding.PushDialogMainBinding
import com.bumptech.glide.Glide

/**
 * Asks the user to turn notifications on: the positive button opens the app's notification
 * settings, the negative one closes. A role's name and icon are shown when given.
 */
class NotifyDialog : DialogFragment() {
    private var binding: PushDialogMainBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PushDialogMainBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set in onCreateView, which runs first. The check only unwraps the nullable
        // field.
        val binding = binding ?: return
        val name = arguments?.getString(KEY_NAME)
        val icon = arguments?.getString(KEY_ICON)
        // An empty or missing name or icon leaves the layout's own text or image.
        if (!name.isNullOrEmpty()) binding.nameView.text = name
        // Glide is tied to the avatar view, so the load follows that view's lifetime.
        if (!icon.isNullOrEmpty()) Glide.with(binding.avatarView).load(icon).into(binding.avatarView)
        binding.negativeView.setOnClickListener { dismissAllowingStateLoss() }
        binding.positiveView.setOnClickListener {
            val context = it.context
            // Android 8.0 and later open the app's notification settings by package name. Older
            // versions open the app details screen, addressed by a package: URI.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
            }
            // runCatching swallows a failed start, such as no activity handling the intent, and
            // the dialog closes either way. NEW_TASK allows starting from a non-activity context.
            runCatching { context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val TAG = "NotifyDialog"
        private const val KEY_NAME = "name"
        private const val KEY_ICON = "icon"
        private const val KEY_SKIP_ANIM = "skip_anim"
        private const val KEY_WITH_TEST = "with_test"

        fun show(
            targetFragment: FragmentManager,
            skipAnim: Boolean,
            withTest: Boolean,
            name: String? = null,
            icon: String? = null,
        ) {
            // Returns when state is already saved, since showing then would throw, or when a
            // dialog under TAG is already added, so the prompt is not shown twice.
            if (targetFragment.isStateSaved || targetFragment.findFragmentByTag(TAG) != null) return
            NotifyDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_NAME, name)
                    putString(KEY_ICON, icon)
                    putBoolean(KEY_SKIP_ANIM, skipAnim)
                    putBoolean(KEY_WITH_TEST, withTest)
                }
            }.show(targetFragment, TAG)
        }
    }
}
