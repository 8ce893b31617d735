/*
 * A first-login step that asks for a birthday with three number pickers and saves it through the
 * activity-scoped LoginViewModel. Tapping next formats the picks and calls userInfoUpdate with the
 * current login's userId. A LoginSuccess on updateInfoSharedFlow then moves to the gender page,
 * and skip moves there without saving.
 */
package com.allarel.dawn.aigc.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.common.data.user.UserUpdateRequestBody
import com.allarel.dawn.aigc.login.R
import com.allarel.dawn.aigc.login.databinding.BirthdayFragmentBinding
import com.allarel.dawn.aigc.login.model.LoginUIState
import com.allarel.dawn.aigc.login.model.LoginViewModel
import com.allarel.dawn.aigc.login.model.UpdateUserInfoType
import com.shawnlin.numberpicker.NumberPicker
import kotlinx.coroutines.launch
import java.util.Calendar

/** First-login page (fm_update_user_birthday): the picked birthday is saved as yyyy-MM-dd, then on to the gender page. */
class BirthdayFragment : BaseFragment() {

    private lateinit var binding: BirthdayFragmentBinding
    private val viewModel by lazy { ViewModelProvider(requireActivity())[LoginViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BirthdayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        // With thisYear = Y, the range runs from Y−100 to Y and the first value shown is Y−20.
        binding.pickerYear.run { maxValue = thisYear; minValue = thisYear - 100; value = thisYear - 20 }
        binding.pickerMonth.run { maxValue = 12; minValue = 1; value = 1 }
        // The range stays 1 to 31 until the year or month changes, which is already right for the
        // starting January.
        binding.pickerDay.run { maxValue = 31; minValue = 1; value = 1 }
        // The day range follows the month (and February the leap year).
        val days = NumberPicker.OnValueChangeListener { _, _, _ ->
            val c = Calendar.getInstance().apply { set(binding.pickerYear.value, binding.pickerMonth.value - 1, 1) }
            // The day picker has no listener of its own, so changing only the day never resets
            // this range.
            binding.pickerDay.maxValue = c.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        binding.pickerYear.setOnValueChangedListener(days)
        binding.pickerMonth.setOnValueChangedListener(days)
        binding.tvNextStep.doubleClick {
            // Zero-padded, so year Y, month 3, day 7 gives Y-03-07.
            val birthday = "%04d-%02d-%02d".format(binding.pickerYear.value, binding.pickerMonth.value, binding.pickerDay.value)
            // userId is null when currLoginData is not set.
            viewModel.userInfoUpdate(UserUpdateRequestBody(birthday = birthday, userId = viewModel.currLoginData?.userId), UpdateUserInfoType.BIRTHDAY)
        }
        binding.tvSkip.doubleClick { toGender() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to viewLifecycleOwner, so the collector ends with the view and a recreated view
            // does not collect twice.
            viewModel.updateInfoSharedFlow.collect { if (it is LoginUIState.LoginSuccess) toGender() }
        }
    }

    private fun toGender() {
        // runCatching drops the error that navigate throws when the current page cannot reach
        // fm_sex_selector, for example on a second success after leaving.
        runCatching { findNavController().navigate(R.id.fm_sex_selector) }
    }
}
