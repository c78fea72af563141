// Stand-in for the page adapter of the BannerViewPager library (com.zhpan.bannerview), which is
// not served: written from the app's callers. Subclasses give each page's view binding
// (getViewBinding), may wrap it in their own holder (createViewHolder) and fill it (bindData).
// While looping, the pager shows the pages over and over; bindData always gets the real position.
package com.zhpan.bannerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    /** How many times the pages repeat while looping (enough that no one swipes to the end). */
    static final int LOOP_REPEAT = 500;

    private final List<T> data = new ArrayList<>();
    private boolean canLoop;

    public BaseViewHolder<T> createViewHolder(ViewBinding viewBinding) {
        return new BaseViewHolder<>(viewBinding);
    }

    public abstract ViewBinding getViewBinding(@NonNull ViewGroup parent);

    public abstract void bindData(@NonNull BaseViewHolder<T> holder, T data, int position, int pageSize);

    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder<T> holder = createViewHolder(getViewBinding(parent));
        // ViewPager2 wants its pages to fill it.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int real = getRealPosition(position);
        bindData(holder, data.get(real), real, data.size());
    }

    @Override
    public final int getItemCount() {
        return isLooping() ? data.size() * LOOP_REPEAT : data.size();
    }

    boolean isLooping() {
        return canLoop && data.size() > 1;
    }

    int getRealPosition(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    int getListSize() {
        return data.size();
    }

    void setData(List<T> list, boolean canLoop) {
        this.canLoop = canLoop;
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }
}
