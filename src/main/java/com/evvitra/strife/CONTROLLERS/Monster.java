/*
 * Read-only map marker: an icon resource id, a PointF position, a name and a level, each set once
 * by the constructor.
 */
package com.evvitra.strife.CONTROLLERS;

import android.graphics.PointF;

public class Monster {
    private int iconResId;
    private PointF position;
    private String name;
    private int level;

    public Monster(int iconResId, PointF position, String name, int level) {
        this.iconResId = iconResId;
        // The PointF is stored as given, so if the caller later changes it, this monster's
        // position changes too.
        this.position = position;
        this.name = name;
        this.level = level;
    }

    public int getIconResId() {
        return iconResId;
    }

    public PointF getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public int getLevel() { return level; }
}
