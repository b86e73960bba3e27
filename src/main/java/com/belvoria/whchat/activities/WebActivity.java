/*
 * Shows a web page in an AgentWeb view. init builds the view inside cal_web with a thin progress
 * indicator, loads the URL from the "urls" intent extra and exposes an AndroidJavaScriptInterface
 * to page scripts as "android". The pause, resume and destroy overrides forward to AgentWeb's
 * WebLifeCycle before calling the base class. The back key goes to AgentWeb first, so the web view
 * can consume it before the activity does.
 */
package com.belvoria.whchat.activities;

import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.JsInterfaceHolder;
import com.just.agentweb.WebLifeCycle;
import com.netease.nim.uikit.R;
import com.belvoria.whchat.web.AndroidJavaScriptInterface;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WebActivity extends BaseV2Activity {

    /**
     * Set in init. Each lifecycle and key override throws an uninitialized-property exception if
     * it is still null.
     */
    public AgentWeb mAgentWeb;

    // layout resource id
    @Override public int getLayoutId() { return 2131492945; }

    @Override public void init() {
        super.init();
        // Fills the cal_web container (-1, -1 is match_parent in both directions) and draws a 1dp
        // indicator in color_29ccb1.
        AgentWeb agentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(com.belvoria.whchat.R.id.cal_web), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.color_29ccb1),
                        SizeUtils.dp2px(1f))
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("urls"));
        Intrinsics.checkNotNullExpressionValue(agentWeb, "with(this)\n            .setAgentWebParent(cal_web, LinearLayout.LayoutParams(-1, -1))\n            .useDefaultIndicator(\n                ContextCompat.getColor(this, R.color.color_29ccb1),\n                SizeUtils.dp2px(1f)\n            )\n            .createAgentWeb()\n            .ready()\n            .go(intent.getStringExtra(StartIntent.urls))");
        mAgentWeb = agentWeb;
        if (agentWeb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAgentWeb");
            throw null;
        }
        JsInterfaceHolder jsInterfaceHolder = agentWeb.getJsInterfaceHolder();
        if (jsInterfaceHolder != null) {
            // Registers the bridge under the name "android" so page scripts can call it through
            // that object. Registration is skipped when AgentWeb provides no holder.
            jsInterfaceHolder.addJavaObject("android", new AndroidJavaScriptInterface());
        }
    }

    @Override
    public void onPause() {
        AgentWeb agentWeb = mAgentWeb;
        if (agentWeb != null) {
            WebLifeCycle webLifeCycle = agentWeb.getWebLifeCycle();
            if (webLifeCycle != null) {
                // The web view is paused before the activity's own onPause runs.
                webLifeCycle.onPause();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAgentWeb");
            throw null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        AgentWeb agentWeb = mAgentWeb;
        if (agentWeb != null) {
            WebLifeCycle webLifeCycle = agentWeb.getWebLifeCycle();
            if (webLifeCycle != null) {
                webLifeCycle.onResume();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAgentWeb");
            throw null;
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        AgentWeb agentWeb = mAgentWeb;
        if (agentWeb != null) {
            WebLifeCycle webLifeCycle = agentWeb.getWebLifeCycle();
            if (webLifeCycle != null) {
                // The web view is torn down before the base onDestroy, while the activity is still
                // intact.
                webLifeCycle.onDestroy();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAgentWeb");
            throw null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        AgentWeb agentWeb = mAgentWeb;
        if (agentWeb != null) {
            // If AgentWeb handles the key, the event is consumed. Otherwise the default handling
            // runs, which for back finishes the activity.
            if (!agentWeb.handleKeyEvent(i, keyEvent)) {
                return super.onKeyDown(i, keyEvent);
            }
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAgentWeb");
        throw null;
    }

}
