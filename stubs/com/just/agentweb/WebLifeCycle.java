// Stand-in for AgentWeb (com.just.agentweb, not served): see AgentWeb.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
