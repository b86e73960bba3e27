// Stand-in for the PickerView library (com.bigkoo.pickerview, not served on Maven Central):
// called with the date the user picked.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
