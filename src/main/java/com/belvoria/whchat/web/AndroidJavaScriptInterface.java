package com.belvoria.whchat.web;

/**
 * The object WebActivity puts into its pages' JavaScript as "android". The app's pages call
 * nothing on it.
 */
public final class AndroidJavaScriptInterface {
}
