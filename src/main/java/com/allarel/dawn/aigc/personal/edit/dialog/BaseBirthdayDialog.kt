/*
 * A bottom-sheet dialog for picking a birthday month and day, with the year picker hidden but
 * still filled in and reported. onCreateView inflates the binding and onViewCreated then runs
 * init, so no picker is touched before the binding exists. initCalendar fills the pickers from the
 * stored account birthday, or from today's date shifted back 18 years. The year and month
 * listeners share the local year and month variables and call handleMonthChange to size the day
 * range. On confirm the picked values are formatted and passed to the optional listener.
 */
package com.allarel.dawn.aigc.personal.edit.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.BirthdayDialogBinding
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.language.GAILanguage
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.shawnlin.numberpicker.NumberPicker
import java.util.Calendar
import java.util.Locale
import kotlin.math.min

class BaseBirthdayDialog(val birthdaySelectedListener: BirthdaySelectedListener? = null) :
    BaseBottomSheetDialog() {
    companion object {
        const val TAG = "BirthdayDialog"
        /**
         * Month number of February; it is the only month whose day count depends on the year.
         */
        const val MONTH_2 = 2
    }

    /**
     * Set in onCreateView; every other method reads it, so none may run before the view is
     * inflated.
     */
    private lateinit var binding: BirthdayDialogBinding

    //大月
    private val month31 = mutableListOf(1, 3, 5, 7, 8, 10, 12)

    //小月
    private val month30 = mutableListOf(4, 6, 9, 11)

    interface BirthdaySelectedListener {
        // birthday is the text shown to the user, while year, month and day are the zero-padded
        // pieces built in onConfirmClick.
        fun onBirthSelected(birthday: String, year: String, month: String, day: String)
    }

    /**
     * Returns [year, month, day] only when the stored birthday has exactly three dash-separated
     * parts; otherwise it returns an empty list. For example, "1990-02-15" gives [1990, 2, 15].
     */
    private fun getUserBirthday(): MutableList<Int> {
        Log.d(TAG, "getUserBirthday()")
        val userBirthday = mutableListOf<Int>()
        val birthday = AccountManager.getUserInfo()?.birthday ?: ""
        // An empty or missing birthday splits into one empty part, so the size check fails and the
        // list stays empty.
        birthday.split("-")?.let { userBirth ->
            if (userBirth.size == 3) {
                userBirth.forEach { birth ->
                    userBirthday.add(birth.toInt())
                }
            }
        }
        return userBirthday
    }

    private fun init() {
        initCalendar()

        binding.tvCancel.doubleClick(clickBlock = ::onCancelClick)
        binding.tvConfirm.doubleClick(clickBlock = ::onConfirmClick)

        // The year is hidden from view but still drives the day limits and is still sent on
        // confirm.
        binding.pickerYear.visibility = View.GONE
    }

    /**
     * Seeds the pickers, then installs listeners whose lambdas change the captured year and month
     * locals. The year listener reads month to decide on February.
     */
    private fun initCalendar() {
        var year: Int
        var month: Int
        var day: Int
        val calendar = Calendar.getInstance()
        val tDateYear = calendar[Calendar.YEAR]
        val tMonth = calendar[Calendar.MONTH] + 1
        val tDay = calendar[Calendar.DAY_OF_MONTH]
        year = calendar[Calendar.YEAR]
        month = calendar[Calendar.MONTH] + 1
        day = calendar[Calendar.DAY_OF_MONTH]
        val userBirthday = getUserBirthday()
        if (userBirthday.size == 3) {
            year = userBirthday[0]
            month = userBirthday[1]
            day = userBirthday[2]
        } else {
            // With no stored birthday, the month and day remain today's and only the year moves
            // back 18.
            year = tDateYear - 18
        }
        binding.pickerYear.value = year
        val months = if (GaiLanguageUtils.isLanguage(GAILanguage.ENGLISH)) {
            arrayOf(
                "Jan",
                "Feb",
                "Mar",
                "Apr",
                "May",
                "Jun",
                "Jul",
                "Aug",
                "Sep",
                "Oct",
                "Nov",
                "Dec",
            )
        } else {
            arrayOf("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月")
        }
        if (!GaiLanguageUtils.isEnglish()) {
            // Non-English day labels get a suffix, so 7 shows as "7日".
            binding.pickerDay.formatter = NumberPicker.Formatter { i -> "${i}日" }
        }
        binding.pickerMonth.displayedValues = months
        binding.pickerMonth.minValue = 1
        binding.pickerMonth.maxValue = 12
        binding.pickerMonth.value = month
        binding.pickerDay.value = day

        // When the year sits at the picker's maximum, months after the current one are cut off.
        // The day is capped at today only if the month is also the current one.
        if (year == binding.pickerYear.maxValue) {
            binding.pickerMonth.maxValue = tMonth
            if (month == binding.pickerMonth.maxValue) {
                binding.pickerDay.maxValue = tDay
            }
        } else {
            handleMonthChange(month, year, tDateYear, tMonth, tDay)
        }
        binding.pickerYear.setOnValueChangedListener { picker, oldVal, newVal ->
            year = newVal
            if (month == MONTH_2) {
                // A year divisible by 4 gets a 29-day February; the when below may set the day
                // range again.
                if (newVal % 4 == 0) {
                    binding.pickerDay.maxValue = 29
                } else {
                    binding.pickerDay.maxValue = 28
                }
            }
            // Branches are checked in order, so a value equal to both the current year and the
            // picker maximum takes the first branch.
            when (newVal) {
                tDateYear -> {
                    binding.pickerMonth.maxValue = min(12, tMonth)
                    val selectedMonth = binding.pickerMonth.value
                    handleMonthChange(selectedMonth, year, tDateYear, tMonth, tDay)
                }

                binding.pickerYear.maxValue -> {
                    binding.pickerMonth.maxValue = tMonth
                    if (binding.pickerMonth.value == binding.pickerMonth.maxValue) {
                        binding.pickerDay.maxValue = tDay
                    }
                }

                else -> {
                    binding.pickerMonth.maxValue = 12
                    val selectedMonth = binding.pickerMonth.value
                    handleMonthChange(selectedMonth, year, tDateYear, tMonth, tDay)
                }
            }
        }

        // Keeps the shared month in step so the year listener's February check sees the latest
        // choice.
        binding.pickerMonth.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.i(TAG, "month onValueChange() newVal = $newVal")
            month = newVal
            val selectedYear = binding.pickerYear.value
            if (selectedYear == binding.pickerYear.maxValue && newVal == binding.pickerMonth.maxValue) {
                binding.pickerDay.maxValue = tDay
            } else {
                handleMonthChange(newVal, year, tDateYear, tMonth, tDay)
            }
        }
    }

    /**
     * Sets the day picker's maximum for a month. In the current year and month it is also capped
     * at today's day. For example, on 10 March of the current year, month 3 is in month31, so the
     * maximum is min(31, 10) = 10. For February of 2024 in another month it is 29, because 2024 %
     * 4 == 0.
     */
    private fun handleMonthChange(newVal: Int, year: Int, tDateYear: Int, tMonth: Int, tDay: Int) {
        when (newVal) {
            in month31 -> {
                // 当前年 当前月 选择的月份是31天 那么日最大是今日
                if (year == tDateYear && newVal == tMonth) {
                    binding.pickerDay.maxValue = min(31, tDay)
                } else {
                    binding.pickerDay.maxValue = 31
                }
            }

            MONTH_2 -> {
                if (year % 4 == 0) {
                    binding.pickerDay.maxValue = 29
                } else {
                    binding.pickerDay.maxValue = 28
                }
                // The cap applies after the leap-year value, so on 5 February of the current year
                // the maximum becomes min(28 or 29, 5) = 5.
                if (year == tDateYear && newVal == tMonth) {
                    if (year % 4 == 0) {
                        binding.pickerDay.maxValue = min(29, tDay)
                    } else {
                        binding.pickerDay.maxValue = min(28, tDay)
                    }
                }
            }

            else -> {
                if (year == tDateYear && newVal == tMonth) {
                    binding.pickerDay.maxValue = min(30, tDay)
                } else {
                    binding.pickerDay.maxValue = 30
                }
            }
        }
    }

    private fun onCancelClick(view: View) {
        Log.d(TAG, "onCancelClick()")
        safeDismiss()
    }

    /**
     * Formats the picked values and passes them on. For example, year 1990, month 3 and day 7 give
     * "1990", "03" and "7". In English the display text is "Mar 7". Otherwise it is "03", the
     * GAI_moon string, "7" and the GAI_day string.
     */
    private fun onConfirmClick(view: View) {
        val mYear = String.format(Locale.US, "%04d", binding.pickerYear.value)
        val mMonth = String.format(Locale.US, "%02d", binding.pickerMonth.value)
        // The day is not zero-padded, unlike the month.
        val mDay = String.format(Locale.US, "%d", binding.pickerDay.value)
        Log.d(
            TAG,
            "onConfirmClick()  user birthday ${AccountManager.getUserInfo()?.birthday}     year = $mYear     month = $mMonth     day = $mDay"
        )
        val date = if (GaiLanguageUtils.isLanguage(GAILanguage.ENGLISH)) {
            val months = arrayOf(
                "Jan",
                "Feb",
                "Mar",
                "Apr",
                "May",
                "Jun",
                "Jul",
                "Aug",
                "Sep",
                "Oct",
                "Nov",
                "Dec"
            )
            "${months[mMonth.toInt() - 1]} $mDay"
        } else {
            "$mMonth${requireActivity().getString(R.string.GAI_moon)}" + "$mDay${requireActivity().getString(R.string.GAI_day)}"
        }
        birthdaySelectedListener?.onBirthSelected(
            date,
            mYear,
            mMonth,
            mDay
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BirthdayDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init needs the binding set in onCreateView, so it has to run here and not earlier.
        init()
        binding.root.applyWindowInsets()
        dialog?.setCanceledOnTouchOutside(true)
    }
}
