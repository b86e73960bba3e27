// Stand-in for the real-person verification SDK (not served): the activity that hosts the verification web page.
package com.alibaba.security.realidentity.activity;

import android.app.Activity;

public class RPWebViewActivity extends Activity {
}
