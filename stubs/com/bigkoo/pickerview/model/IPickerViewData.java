// Stand-in for the picker view library's interface com.bigkoo.pickerview.model.IPickerViewData
// (Android-PickerView): an item that a picker wheel shows by its text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
