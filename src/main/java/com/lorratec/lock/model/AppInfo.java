/*
 * Plain holder for one app entry's display data: a title, a Drawable icon and a summary, each
 * stored by its setter exactly as passed, with no copying or checks.
 */
package com.lorratec.lock.model;

import android.graphics.drawable.Drawable;

public class AppInfo {

    private String title;
    private Drawable icon;
    private String summary;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title =  title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
