/*
 * Generic RecyclerView adapter over a caller-supplied list and one item layout. Each holder is a
 * MyRecylerViewHolder whose root gets one click listener when created; binding is handed to
 * convert with the position, and the count follows the list's size. The list is held by reference,
 * so changes to it appear after a notify call.
 */
package com.prilania.commonlibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter over one item layout; subclasses fill each item in convert.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {

    private Context mContext;
    protected List<T> mDatas;
    private int mLayoutId;

    private OnItemClickLitener mOnItemClickLitener;

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        // The list must not be null, because getItemCount reads its size.
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final MyRecylerViewHolder holder = new MyRecylerViewHolder(view);
        // Set once per holder; the position is read when the click happens, so a recycled holder
        // reports the item it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after holders exist.
                if (mOnItemClickLitener != null) {
                    // getAdapterPosition returns NO_POSITION (-1) if the click lands while the
                    // item is being removed.
                    mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyRecylerViewHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);
}
