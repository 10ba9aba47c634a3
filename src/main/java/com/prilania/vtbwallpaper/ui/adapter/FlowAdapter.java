/*
 * Binds search-record entries to rows, one text label per record showing its vtbName.
 */
package com.prilania.vtbwallpaper.ui.adapter;

import android.content.Context;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.SearchRecordsEntity;

import java.util.List;

public class FlowAdapter extends BaseRecylerAdapter<SearchRecordsEntity> {

    public FlowAdapter(Context context, List<SearchRecordsEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Only the name is shown; the record's other fields don't reach the row.
        holder.setText(R.id.tv_flow,mDatas.get(position).getVtbName());
    }
}
