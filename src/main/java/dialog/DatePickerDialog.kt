/*
 * A bottom-anchored birthday dialog with year, month and day wheels. The constructor fills the
 * wheels once. showPicker sets the starting positions, wires the two buttons and shows the dialog.
 * On confirm, the dialog reads the three selections, trims the day to the month's real length,
 * dismisses itself and calls back with the formatted date.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.brarebex.driftbottle.R
import com.brarebex.driftbottle.databinding.DialogBirthdayPickerBinding
import java.util.Calendar
import java.util.Locale

/**
 * 生日选择：年、月、日三个滚轮，确定时回调 "yyyy-MM-dd"
 */
class DatePickerDialog(context: Context) : Dialog(context, R.style.AllDialog) {

    private val binding = DialogBirthdayPickerBinding.inflate(layoutInflater)
    private val years = ArrayList<Int>()
    private val months = (1..12).toList()
    private val days = (1..31).toList()

    init {
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.DialogBottomAnim)
        }
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        // A current year Y gives Y-100 through Y, which is 101 entries with the oldest first, so
        // position 0 is the oldest year.
        for (y in thisYear - 100..thisYear) years.add(y)
        binding.wvYear.setData(years)
        binding.wvMonth.setData(months)
        binding.wvDay.setData(days)
    }

    /**
     * Opens on year [y], month [m] (1-12), day [d]; a day past the month's end is cut to its last
     * day when confirmed.
     */
    fun showPicker(y: Int, m: Int, d: Int, callback: (String) -> Unit) {
        // A year not in the list makes indexOf return -1, which falls back to position 0, the
        // oldest year.
        binding.wvYear.selectedItemPosition = years.indexOf(y).coerceAtLeast(0)
        binding.wvMonth.selectedItemPosition = (m - 1).coerceIn(0, 11)
        // The day wheel always offers 1..31 whatever the month, so an impossible day such as 31 in
        // April stays selectable until confirm trims it.
        binding.wvDay.selectedItemPosition = (d - 1).coerceIn(0, 30)
        // The listeners are replaced on every showPicker call, so confirm always reports to the
        // latest callback.
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener {
            val year = years[binding.wvYear.selectedItemPosition]
            val month = months[binding.wvMonth.selectedItemPosition]
            val calendar = Calendar.getInstance()
            // clear() drops the current time fields, so getActualMaximum depends only on the
            // chosen year and month.
            calendar.clear()
            calendar.set(year, month - 1, 1)
            // February of a non-leap year gives a maximum of 28, so a selected 31 becomes 28.
            val day = days[binding.wvDay.selectedItemPosition].coerceAtMost(calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            dismiss()
            // Locale.US keeps the digits ASCII, and %02d pads the values, so March 5 becomes
            // "-03-05".
            callback(String.format(Locale.US, "%d-%02d-%02d", year, month, day))
        }
        show()
    }
}
