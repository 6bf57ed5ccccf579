/*
 * Binds a match held in DrawerInfo.data to a head-to-head row. The row shows the match name and
 * round, the start time with a status label, both teams' circular logos and names, and a centre
 * text that is either a score or VS. The factory inflates the row. bind fills each view it found
 * and builds the status and score texts through two helpers that read only the MatchItem.
 */
package com.lanlerex.beyondsports.ui.drawers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.DrawerInfo;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.util.BImageLoadUtil;
import com.lanlerex.framework.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DrawerFullMatchVSViewHolder extends BaseRecycleItemViewHolder<DrawerInfo<MatchItem>> {
    private TextView tvName;
    private TextView matchTime;
    private ImageView teamLogo01;
    private TextView teamName01;
    private TextView macthScore;
    private ImageView teamLogo02;
    private TextView teamName02;

    public DrawerFullMatchVSViewHolder(View itemView) {
        super(itemView);
        if (itemView!=null){
            tvName=itemView.findViewById(R.id.alis_match_name);
            matchTime=itemView.findViewById(R.id.alis_match_time);
            teamLogo01=itemView.findViewById(R.id.alis_logo_team01);
            teamName01=itemView.findViewById(R.id.alis_name_team01);
            macthScore=itemView.findViewById(R.id.alis_score);
            teamLogo02=itemView.findViewById(R.id.alis_logo_team02);
            teamName02=itemView.findViewById(R.id.alis_name_team02);
        }
    }

    public static DrawerFullMatchVSViewHolder getDrawerFullMatchVSViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alis_item_full_match_vs, parent, false);
        return new DrawerFullMatchVSViewHolder(itemView);
    }

    @Override
    public void bind(DrawerInfo<MatchItem> dataInfo) {
        // A null wrapper or null data leaves every view untouched, so a recycled row keeps its old
        // content.
        if (dataInfo!=null&&dataInfo.data!=null){
            MatchItem data = dataInfo.data;
            if (tvName!=null){
                tvName.setText(data.getProject_name()+data.getGames_round());
            }
            if (matchTime!=null){
                // live_date holds seconds and is scaled by 1000L to milliseconds, so 60 becomes
                // 60000; the long literal keeps the product in long arithmetic.
                matchTime.setText(new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(data.getLive_date()*1000L))+"\t"+getMacthStatus(data));
            }
            if (teamLogo01!=null){
                // The 01 slots take the home team and the 02 slots the away team, with both logos
                // drawn as circles.
                BImageLoadUtil.showCircle(teamLogo01,data.getHometeam_logo());
            }
            if (teamName01!=null){
                teamName01.setText(data.getHometeam_name());
            }
            if (teamLogo02!=null){
                BImageLoadUtil.showCircle(teamLogo02,data.getAwayteam_logo());
            }
            if (teamName02!=null){
                teamName02.setText(data.getAwayteam_name());
            }
            if (macthScore!=null){
                macthScore.setText(getMatchScore(data));
            }
        }
    }
    private String getMacthStatus(MatchItem data){
        String status="";
        if (data==null){
            return status;
        }
        // Same mapping as the tournament row: 2 gives a booking label chosen by favorite, 0 gives
        // a finished or highlights label chosen by the highlights id, and any other value gives
        // the live label.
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
    private String getMatchScore(MatchItem data) {
        String score = "VS";
        if (data == null) {
            return score;
        }

        // vsType is the live status; status 2 always shows VS, even when scores are set.
        int vsType = data.getLive_status();
        if (vsType == 2) {//等待
            score = "VS";
        } else if (vsType==1||vsType == 0) {//直播中、结束(有比分)
            String hometeam_score = (data == null) ? "" : ((data.getHometeam_score() == null) ? "" : data.getHometeam_score());
            String awayteam_score = (data == null) ? "" : ((data.getAwayteam_score() == null) ? "" : data.getAwayteam_score());
            // Both scores must be non-empty and parse to non-negative integers. Home 2 and away 1
            // give 2:1, while a blank or negative side gives VS.
            if (hometeam_score != null && hometeam_score.length() > 0 && awayteam_score != null && awayteam_score.length() > 0 && (Integer.valueOf(data.getHometeam_score()) >= 0 && Integer.valueOf(data.getAwayteam_score()) >= 0)) {
                score = hometeam_score + ":" + awayteam_score;
            }else {
                score="VS";
            }

        } else {//其他
            // For statuses other than 0, 1 and 2 the raw values are joined when both are set.
            if (!StringUtil.isEmpty(data.getHometeam_score()) && !StringUtil.isEmpty(data.getAwayteam_score())) {
                score = data.getHometeam_score() + ":" + data.getAwayteam_score();
            }
        }
        return score;
    }
}
