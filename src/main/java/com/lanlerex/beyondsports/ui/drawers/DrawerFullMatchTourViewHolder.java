/*
 * Binds a match held in DrawerInfo.data to a tournament-style row. The row shows the name and
 * round, the start time with a status label, and a games-name line. The factory inflates the row,
 * and bind fills only the views found in it.
 */
package com.lanlerex.beyondsports.ui.drawers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.DrawerInfo;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.framework.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DrawerFullMatchTourViewHolder extends BaseRecycleItemViewHolder<DrawerInfo<MatchItem>> {
    private TextView tvName;
    private TextView matchTime;
    private TextView macthScore;

    public DrawerFullMatchTourViewHolder(View itemView) {
        super(itemView);
        if (itemView!=null){
            tvName=itemView.findViewById(R.id.alis_match_name);
            matchTime=itemView.findViewById(R.id.alis_match_time);
            macthScore=itemView.findViewById(R.id.alis_score);
        }
    }

    public static DrawerFullMatchTourViewHolder getDrawerFullMatchTourViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alis_item_full_match_tour, parent, false);
        return new DrawerFullMatchTourViewHolder(itemView);
    }

    @Override
    public void bind(DrawerInfo<MatchItem> dataInfo) {
        // Nothing is written when either the wrapper or its data is null, so a recycled row keeps
        // its previous text.
        if (dataInfo!=null&&dataInfo.data!=null){
            MatchItem data=dataInfo.data;
            if (tvName!=null){
                tvName.setText(data.getProject_name()+data.getGames_round());
            }
            if (matchTime!=null){
                // live_date is in seconds and is scaled by 1000 for Date, so 90 becomes 90000 ms.
                // It is formatted in the device's default time zone, followed by a tab and the
                // status label.
                matchTime.setText(new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(data.getLive_date()*1000L))+"\t"+getMacthStatus(data));
            }
            if (macthScore!=null){
                macthScore.setText(data.getGames_name());
            }
        }
    }
    private String getMacthStatus(MatchItem data){
        String status="";
        if (data==null){
            return status;
        }
        // Status 1, and every value other than 0 and 2, falls to the live label. For 2 the label
        // depends on favorite being 1; for 0 it depends on whether a highlights id is present.
        if (data.getLive_status()==2){
            //等待（预约）
            status=data.getFavorite()==1? "已预约" : "预约";
        }else if (data.getLive_status()==0){
            //结束（集锦）
            status=StringUtil.isEmpty(data.getHighlights_id()) ? "已结束": "集锦";
        }else {
            status="直播中";
        }
        return status;
    }
}
