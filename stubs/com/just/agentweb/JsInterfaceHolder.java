// Stand-in for AgentWeb (com.just.agentweb, not served): see AgentWeb.
package com.just.agentweb;

public interface JsInterfaceHolder {
    /** Puts object into the page's JavaScript under name. */
    JsInterfaceHolder addJavaObject(String name, Object object);
}
