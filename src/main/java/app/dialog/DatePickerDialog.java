/*
 * Shows a wheel date picker and stores the user's choice in dateText as a year-month-day string
 * with a two-digit month and day. onCreate runs setupPicker before applyTheme, because applyTheme
 * reads the picker field that setupPicker fills. It then wires confirm to confirmDate and cancel
 * to clearing dateText, and both buttons then dismiss the dialog. Callers set the starting day
 * with setSelectedDate before the dialog is created and read the result through getFormattedDate,
 * where empty text means the user cancelled or a future date was rejected.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.face.nfc.R;
import com.veldavan.face.nfc.ui.widget.wheelpiker.WheelDatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import custom.UiCustomManager;
import facesdk.DTFaceSdk;
import faceutil.ResourceUtil;
import faceutil.ToygerInitializer;
import util.UrlUtils;

/**
 * 日期选择器
 *
 */
public class DatePickerDialog extends LayoutDialog {
    /**
     * Filled by confirmDate, emptied on cancel or rejection, and read by getFormattedDate.
     */
    public final StringBuilder dateText = new StringBuilder();
    public WheelDatePicker picker;
    /**
     * When true, confirmDate rejects days after today.
     */
    public final boolean checkEndDate;
    /**
     * Starting selection in year-month-day form; empty means today.
     */
    public String selectedDate = "";

    public DatePickerDialog(Context context, boolean checkEndDate) {
        super(context, R.layout.dtf_dialog_date_picker);
        this.context = context;
        this.checkEndDate = checkEndDate;
    }

    /**
     * Colors the views from UiCustomManager, falling back to the given resources; the container
     * background is recolored only when it is a GradientDrawable. The last three calls need picker
     * already set, which is why onCreate runs setupPicker first.
     */
    public final void applyTheme() {
        LinearLayout linearLayout = findViewById(R.id.ll_picker_container);
        if (linearLayout != null) {
            Drawable background = linearLayout.getBackground();
            if (background instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) background;
                int dtf_nfc_color_white = UiCustomManager.getInstance().getDatePickerBgColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_nfc_color_white);
                gradientDrawable.setColor(dtf_nfc_color_white);
            }
        }
        TextView txtSure = findViewById(R.id.txt_sure);
        if (txtSure != null) {
            txtSure.setText(ResourceUtil.getCustomString(DTFaceSdk.getInstance().getContext(), "datePickerConfirm", R.string.dtf_nfc_sure));
            int color = UiCustomManager.getInstance().getDatePickerConfirmColor(DTFaceSdk.getInstance().getContext(), ToygerInitializer.getColorRes("dtf_color_nfc_main_color"));
            txtSure.setTextColor(color);
        }
        TextView txtCancel = findViewById(R.id.txt_cancel);
        if (txtCancel != null) {
            txtCancel.setText(ResourceUtil.getCustomString(DTFaceSdk.getInstance().getContext(), "datePickerCancel", R.string.dtf_nfc_cancel));
            int color = UiCustomManager.getInstance().getDatePickerCancelColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_nfc_000000);
            txtCancel.setTextColor(color);
        }
        View divider = findViewById(R.id.view_divider);
        if (divider != null) {
            int color = UiCustomManager.getInstance().getDatePickerDividerColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_nfc_e5);
            divider.setBackgroundColor(color);
        }
        int indicatorColor = UiCustomManager.getInstance().getDatePickerLineColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_nfc_date_picker_indicator_color);
        picker.setIndicatorColor(indicatorColor);
        int defaultColor = UiCustomManager.getInstance().getDatePickerDefaultColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_nfc_date_picker_text_color);
        picker.setItemTextColor(defaultColor);
        int selectedColor = UiCustomManager.getInstance().getDatePickerSelectedColor(DTFaceSdk.getInstance().getContext(), R.color.dtf_nfc_333333);
        picker.setSelectedItemTextColor(selectedColor);
    }

    /**
     * Parses the picked day to its midnight and compares that with the current time, so today
     * passes while tomorrow returns false and empties dateText. A parse failure skips the check
     * and still formats the date.
     */
    public boolean confirmDate() {
        if (checkEndDate) {
            try {
                Date todayDate = new Date(System.currentTimeMillis());
                Date selectedDate =
                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                .parse(
                                        picker.getCurrentYear()
                                                + "-"
                                                + picker.getCurrentMonth()
                                                + "-"
                                                + picker.getCurrentDay());
                int compare = selectedDate.compareTo(todayDate);
                if (compare > 0) {
                    dateText.setLength(0);
                    return false;
                }
            } catch (ParseException ignore) {
            }
        }
        // Month 3 and day 7 become 03 and 07, so both fields have two digits.
        String month = padTwoDigits(getPicker().getCurrentMonth());
        String day = padTwoDigits(getPicker().getCurrentDay());
        // Clearing first stops an earlier confirmation from staying in the shared buffer.
        dateText
                .setLength(0);
        dateText.append(getPicker().getCurrentYear())
                .append("-").append(month)
                .append("-").append(day);
        return true;
    }

    //不足两位时前面补0
    public String padTwoDigits(int num) {
        // 7 becomes 07, while 12 stays 12.
        if (num < 10) {
            return "0" + num;
        }
        return Integer.toString(num);
    }

    /**
     * Caches the lookup; a null result, such as before the layout is inflated, is looked up again
     * on the next call.
     */
    public WheelDatePicker getPicker() {
        if (picker == null) {
            picker = findViewById(R.id.date_picker);
        }
        return picker;
    }

    /**
     * Reapplies the starting selection to the wheel, then returns the confirmed text.
     */
    public String getFormattedDate() {
        setupPicker(checkEndDate);
        return dateText.toString();
    }

    /**
     * An empty selectedDate selects today, with +1 because Calendar months start at 0. Otherwise
     * there must be at least three dash-separated parts, each read with parseInt, so a non-numeric
     * part throws NumberFormatException and fewer parts leave the wheel as it is.
     */
    public void setupPicker(boolean checkEndDate) {
        picker = getPicker();
        Calendar calendar = Calendar.getInstance();
        if (picker != null) {
            picker.setNeedCheckEndDate(checkEndDate);
            if (UrlUtils.isEmpty(selectedDate)) {
                picker.setSelectedYear(calendar.get(Calendar.YEAR));
                picker.setSelectedMonth(calendar.get(Calendar.MONTH) + 1);
                picker.setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
                return;
            }
            final String[] split = selectedDate.split("-");
            if (split != null && split.length > 2) {
                picker.setSelectedYear(Integer.parseInt(split[0]));
                picker.setSelectedMonth(Integer.parseInt(split[1]));
                picker.setSelectedDay(Integer.parseInt(split[2]));
            }

        }
    }

    /**
     * Takes effect at the next setupPicker call, such as the one in onCreate.
     */
    public void setSelectedDate(String date) {
        this.selectedDate = date;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // Must run first so the layout exists for the view lookups below.
        super.onCreate(savedInstance);
        setupPicker(checkEndDate);
        applyTheme();
        View fl_sure = findViewById(R.id.fl_sure);
        if (fl_sure != null) {
            fl_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes even when the date is rejected; the caller then sees empty
                    // text.
                    confirmDate();
                    dismiss();
                }
            });
        }
        View fl_cancel = findViewById(R.id.fl_cancel);
        if (fl_cancel != null) {
            fl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dateText.setLength(0);
                    dismiss();
                }
            });
        }
    }


}
