/*
 * Plain holder pairing a Drawable icon with a label string and a package name string; each value
 * is stored and returned through its accessors without checks, so any of them may be null.
 */
package com.fast.charge.pro.model;

import android.graphics.drawable.Drawable;

public class AppEntry{

    private Drawable icon;

    private String label;

    private String packageName;


    public Drawable getIcon() {

        return icon;

    }

    public void setIcon(Drawable icon) {

        this.icon = icon;

    }


    public void setLabel(String label) {

        this.label = label;

    }

    public String getLabel() {

        return label;

    }



    public void setPackageName(String packageName) {

        this.packageName = packageName;

    }
}
