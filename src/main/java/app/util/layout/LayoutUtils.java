/*
 * Static helpers that inflate a layout with a parent's context and start a StringBuilder from
 * given text.
 */
package app.util.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small view and text helpers for the list adapters.
 */
public class LayoutUtils {

    /**
     * parent only supplies the context; root and attachToRoot decide layout params and attachment.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static StringBuilder text(String start) {
        return new StringBuilder(start);
    }
}
