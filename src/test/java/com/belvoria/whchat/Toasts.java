/*
 * Reads the text of the most recent Robolectric toast. It uses the shadow's recorded text when
 * that text is non-empty. Otherwise it takes the first non-empty TextView text found by a
 * depth-first walk of the toast's own view. It returns null when no toast was shown or no text
 * turns up.
 */
package com.belvoria.whchat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** The text of the last toast shown, whether plain or on UtilCode's own toast view. */
final class Toasts {
    private Toasts() {
    }

    static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        // A null or empty recorded text falls through to the view, where the text of a toast drawn
        // on its own layout can still be found.
        return textIn(toast.getView());
    }

    /**
     * Checks children in order and returns the first non-empty text; any other view, including
     * null, gives null.
     */
    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = textIn(group.getChildAt(i));
                if (text != null && !text.isEmpty()) {
                    return text;
                }
            }
        }
        return null;
    }
}
