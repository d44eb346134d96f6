/*
 * Builds three NumberPicker wheels in code and shows them in an AlertDialog. show loads the
 * province list once per instance, fills the province wheel, and wires the province and city
 * wheels so that each change refills the wheels to its right. Confirming reads the three selected
 * entries and hands them to the listener. Each wheel's range always matches its list, with one
 * blank row when the list is empty, and that is what lets selected index the list by the wheel's
 * value.
 */
package com.chat.dukou.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.chat.dukou.R;
import com.chat.dukou.data.CityInfo;

import app.util.CityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, a city of it and a district of that city from the area assets
 * (area/adcode.json through CityUtils), in three wheels. When the city has no districts the
 * listener gets an empty CityInfo (id 0, no name) as the district.
 */
public class CityPickerDialog {

    public interface OnCityPickedListener {
        void onCityPicked(CityInfo province, CityInfo city, CityInfo area);
    }

    public final Activity activity;
    public List<CityInfo> provinces;
    public OnCityPickedListener onCityPickedListener;
    public NumberPicker provincePicker;
    public NumberPicker cityPicker;
    public NumberPicker areaPicker;

    public CityPickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnCityPickedListener(OnCityPickedListener listener) {
        this.onCityPickedListener = listener;
    }

    public void show() {
        if (provinces == null) {
            // Kept across shows, so later shows of the same instance reuse the loaded list.
            provinces = CityUtils.loadAdcodeList();
        }
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = addWheel(wheels);
        cityPicker = addWheel(wheels);
        areaPicker = addWheel(wheels);

        fill(provincePicker, provinces);
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> onProvinceChanged());
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onCityChanged());
        // Fills the city and district wheels for the first province before the dialog appears;
        // setValue in fill does not fire the change listeners, so each refill is chained by hand.
        onProvinceChanged();

        new AlertDialog.Builder(activity)
                .setView(wheels)
                .setNegativeButton(R.string.widget_cancel, null)
                .setPositiveButton(R.string.widget_confirm, (dialog, which) -> onConfirm())
                .show();
    }

    public NumberPicker addWheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(activity);
        // Keeps the wheel's text field from taking focus, so a tap does not bring up the keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Width 0 with weight 1 gives the three wheels equal shares of the row.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void onProvinceChanged() {
        fill(cityPicker, children(selected(provinces, provincePicker)));
        // fill has reset the city wheel to 0, so the districts follow the first city of the new
        // province.
        onCityChanged();
    }

    public void onCityChanged() {
        fill(areaPicker, children(selected(children(selected(provinces, provincePicker)), cityPicker)));
    }

    public void onConfirm() {
        CityInfo province = selected(provinces, provincePicker);
        CityInfo city = selected(children(province), cityPicker);
        CityInfo area = selected(children(city), areaPicker);
        // Empty province data or a province with no cities gives a null here, and the dialog then
        // closes without calling the listener.
        if (province == null || city == null) {
            return;
        }
        if (onCityPickedListener != null) {
            onCityPickedListener.onCityPicked(province, city, area != null ? area : new CityInfo());
        }
    }

    public static List<CityInfo> children(CityInfo info) {
        // Never returns null, so callers can chain it straight into selected and fill.
        return info == null || info.getChildren() == null ? new ArrayList<>() : info.getChildren();
    }

    public static CityInfo selected(List<CityInfo> list, NumberPicker picker) {
        // Relies on fill having set the wheel's range to the list's size: a value of 2 on a
        // three-item list returns its third item, and an empty list returns null before the value
        // is read.
        return list.isEmpty() ? null : list.get(picker.getValue());
    }

    /**
     * Shows the names of the list in the wheel and selects the first one. An empty list shows one
     * blank row.
     */
    public static void fill(NumberPicker picker, List<CityInfo> list) {
        String[] names = new String[Math.max(1, list.size())];
        names[0] = "";
        for (int i = 0; i < list.size(); i++) {
            // Overwrites the blank first row whenever the list has items.
            names[i] = list.get(i).getPickerViewText();
        }
        // The displayed values must be reset before the range shrinks.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }
}
