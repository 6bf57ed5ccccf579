/*
 * Binds a DrawerInfo whose data is a plain string to the single title view of a video-detail item
 * layout. The static factory inflates that layout and hands it to the constructor.
 */
package com.lanlerex.beyondsports.ui.drawers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.DrawerInfo;
import com.lanlerex.framework.util.StringUtil;

public class DrawerVideoDetailItemTitleViewHolder extends BaseRecycleItemViewHolder<DrawerInfo<String>> {

    private  TextView  title ;

    /**
     * If the layout lacks tv_title, title stays null and bind then changes nothing.
     */
    public DrawerVideoDetailItemTitleViewHolder(View itemView) {
        super(itemView);
        if(itemView != null ){
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    public static DrawerVideoDetailItemTitleViewHolder getDrawerVideoDetailItemTitleViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alis_card_video_detail_item_title, parent, false);
        return new DrawerVideoDetailItemTitleViewHolder(itemView);
    }

    @Override
    public void bind(DrawerInfo<String> data) {
        // A null DrawerInfo skips the update entirely, so the recycled view keeps its earlier
        // text.
        if(data != null ){
            String  t = data.data;
            // A null or empty string clears the recycled holder's previous text.
            if(!StringUtil.isEmpty(t)){
                if(title != null ){
                    title.setText(t);
                }
            } else if(title != null ){
                title.setText("");
            }


        }
    }
}
