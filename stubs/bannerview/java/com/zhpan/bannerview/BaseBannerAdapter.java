// Stand-in for BannerViewPager 3.1.x's BaseBannerAdapter (not served by Maven Central), written from the app's calls.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes banner pages from getLayoutId/createViewHolder/onBind. With more than one page the banner
 * loops: adapter positions repeat the list, and onBind gets the position within the list.
 */
public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    /** Adapter positions per list item when looping; the banner starts in the middle. */
    static final int LOOP_FACTOR = 10000;

    protected List<T> mList = new ArrayList<>();
    private BannerViewPager.OnPageClickListener mPageClickListener;

    public abstract VH createViewHolder(View itemView, int viewType);

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(itemView, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        final int realPosition = getRealPosition(position);
        onBind(holder, mList.get(realPosition), realPosition, mList.size());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPageClickListener != null) {
                    mPageClickListener.onPageClick(realPosition);
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        return isLooping() ? mList.size() * LOOP_FACTOR : mList.size();
    }

    public List<T> getData() {
        return mList;
    }

    boolean isLooping() {
        return mList.size() > 1;
    }

    int getListSize() {
        return mList.size();
    }

    int getRealPosition(int position) {
        return mList.isEmpty() ? 0 : position % mList.size();
    }

    void setData(List<T> list) {
        // A copy: callers may clear and refill the list they passed.
        mList = list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener pageClickListener) {
        mPageClickListener = pageClickListener;
    }
}
