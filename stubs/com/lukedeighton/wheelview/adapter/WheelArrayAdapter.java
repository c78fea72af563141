// Stand-in for WheelArrayAdapter of the WheelView library (com.lukedeighton.wheelview), which is
// not served: written from the app's callers. The wheel's slots, one per entry; subclasses give
// each slot's drawable (null draws nothing in that slot).
package com.lukedeighton.wheelview.adapter;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class WheelArrayAdapter<T> {
    private final List<T> items;

    public WheelArrayAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public abstract Drawable getDrawable(int position);

    public int getCount() {
        return items.size();
    }
}
