/*
 * A plain activity that, on creation, only shows the activity_code_view layout from the base
 * library's resource class.
 */
package com.belvoria.whchat.activity;

import android.app.Activity;
import android.os.Bundle;

import com.belvoria.mbaselibrary.R;

import kotlin.Metadata;

@Metadata
public final class CodeViewActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_view);

    }


}
