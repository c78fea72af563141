// Stand-in for the holder class of the BannerViewPager library (com.zhpan.bannerview), which is
// not served: written from the app's callers. A page's holder, built from its view or its view
// binding, that remembers the (real, not looped) position it was last bound to.
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private int currentPosition;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public BaseViewHolder(@NonNull ViewBinding binding) {
        this(binding.getRoot());
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
