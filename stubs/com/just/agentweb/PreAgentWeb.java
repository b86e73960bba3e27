// Stand-in for AgentWeb (com.just.agentweb, not served): see AgentWeb.
package com.just.agentweb;

public final class PreAgentWeb {
    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /**
     * Here ready only sets the flag. In AgentWeb it also sets up the WebView (settings, clients,
     * JS objects); this stub already did that in the AgentWeb constructor.
     */
    public PreAgentWeb ready() {
        ready = true;
        return this;
    }

    public AgentWeb go(String url) {
        if (!ready) {
            ready();
        }
        agentWeb.load(url);
        return agentWeb;
    }
}
