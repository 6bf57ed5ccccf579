/*
 * Binds a DrawerInfo wrapping a DrawerVideoInfo to a video card whose header rows switch between
 * two arrangements. The static factory inflates the layout, and the constructor looks up the child
 * views, tolerating any that are missing. bind always hands the video info to the video widget
 * first, then lets video_view_type pick a layout. MORE shows a clickable title row and hides the
 * share row. ONE hides the title row, builds tag chips from a comma-separated string and wires the
 * share button to a dialog. Every listener captures the data of the latest bind, so a recycled
 * holder follows its newest item.
 */
package com.lanlerex.beyondsports.ui.drawers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.DrawerInfo;
import com.lanlerex.beyondsports.model.bean.DrawerVideoInfo;
import com.lanlerex.beyondsports.model.bean.ParamShareInfo;
import com.lanlerex.beyondsports.ui.dialog.ShareDialog;
import com.lanlerex.beyondsports.util.BImageLoadUtil;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.beyondsports.widget.DrawerVideoView;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.ScreenUtil;
import com.lanlerex.framework.util.StringUtil;

public class DrawerOneVideoViewHolder extends BaseRecycleItemViewHolder<DrawerInfo<DrawerVideoInfo>> {

    private  ImageView ivShare ;
    private DrawerVideoView videoView;

    private  LinearLayout linTags;
    private  TextView title ;
    private  TextView sub_title ;
    private  ImageView icon_src ;

    private  LinearLayout linTitle;
    private  LinearLayout linShare;

    /**
     * Inflates with attachToRoot false so the RecyclerView, not the parent passed here, attaches
     * the item view.
     */
    public static DrawerOneVideoViewHolder getDrawerOneVideoViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alis_card_one_video,parent, false);
        return new DrawerOneVideoViewHolder(itemView);
    }

    /**
     * A layout without one of these ids leaves that field null, and every later use checks for
     * null before touching it.
     */
    public DrawerOneVideoViewHolder(View itemView) {
        super(itemView);
        if(itemView != null){
            ivShare = itemView.findViewById(R.id.iv_drawers_share);
            videoView = itemView.findViewById(R.id.video_view);
            linTags = itemView.findViewById(R.id.lin_tags);

            title = itemView.findViewById(R.id.tv_title);
            sub_title = itemView.findViewById(R.id.tv_sub_title);
            icon_src = itemView.findViewById(R.id.iv_right_icon);

            linTitle = itemView.findViewById(R.id.lin_title);
            linShare = itemView.findViewById(R.id.lin_share);
        }

    }

    @Override
    public void bind(DrawerInfo<DrawerVideoInfo> data) {
        if(data != null){
            final DrawerVideoInfo videoInfo = data.data ;
            if(videoInfo != null ){
                if(videoView != null ){
                    videoView.bindData( videoInfo);
                }

                // A type other than MORE or ONE updates only the video view, so the title, share
                // and tag rows keep whatever an earlier bind set.
                if(videoInfo.video_view_type == DrawerVideoInfo.VideoViewType.MORE){
                    initMoreViewType(data);
                }else if(videoInfo.video_view_type == DrawerVideoInfo.VideoViewType.ONE){
                    initOneViewType(videoInfo);
                }
            }

        }
    }

    private void initMoreViewType(DrawerInfo<DrawerVideoInfo> data) {
        if(linTitle != null ){
            // The whole title row stays visible if any one of its three parts will be shown.
            if (data.isShowMainTitle() || data.isShowSubTitle() || data.isShowIcon()) {

                linTitle.setVisibility(View.VISIBLE);
            } else {
                linTitle.setVisibility(View.GONE);
            }
        }

        if(linShare != null ){
            linShare.setVisibility(View.GONE);
        }

        if(title != null ){
            if (data.isShowMainTitle()) {
                title.setVisibility(View.VISIBLE);
                title.setText(data.main_title);
                // The click checks the href at click time and does nothing when it is empty, so
                // showing a title does not require a link.
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!StringUtil.isEmpty(data.main_title_href)){
                            Navigator.startActivity(title.getContext(), UriUtil.getIntent(data.main_title_href) );
                        }
                    }
                });
            } else {
                // INVISIBLE, unlike the GONE used for the subtitle and icon, keeps the title's
                // space in the row.
                title.setVisibility(View.INVISIBLE);
            }

        }
        if(sub_title != null ){
            if (data.isShowSubTitle()) {
                sub_title.setVisibility(View.VISIBLE);
                sub_title.setText(data.sub_title);
                sub_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!StringUtil.isEmpty(data.sub_title_href)) {
                            Navigator.startActivity(sub_title.getContext(), UriUtil.getIntent(data.sub_title_href));
                        }

                    }
                });
            } else {
                sub_title.setVisibility(View.GONE);
            }

        }
        // The icon is loaded from data.icon_src and, like the titles, navigates through UriUtil
        // only when its href is non-empty.
        if(icon_src != null ){
            if (data.isShowIcon()) {
                icon_src.setVisibility(View.VISIBLE);
                BImageLoadUtil.showImage(icon_src, data.icon_src);
                icon_src.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!StringUtil.isEmpty(data.icon_href)){

                            Navigator.startActivity(icon_src.getContext(), UriUtil.getIntent(data.icon_href) );
                        }

                    }
                });
            } else {
                icon_src.setVisibility(View.GONE);
            }

        }
    }

    private void initOneViewType(final DrawerVideoInfo videoInfo) {

        if(linTitle != null ){
            linTitle.setVisibility(View.GONE);
        }
        if(linShare != null ){
            linShare.setVisibility(View.VISIBLE);
        }


        if(linTags != null ) {
            // Null or empty tags become "", and "".split(",") yields one empty string (length 1),
            // so the !tags.isEmpty() test is what actually hides the row. For "a,b" the loop adds
            // two chips, "a" and "b".
            String tags = StringUtil.isEmpty(videoInfo.tags) ? "" : videoInfo.tags;
            String[] datas = tags.split(",");
            if (datas != null && datas.length > 0 && !tags.isEmpty()) {
                linTags.setVisibility(View.VISIBLE);
                // Clearing first matters because a recycled holder still carries the chips from
                // its previous item.
                linTags.removeAllViews();
                // Each chip gets a 10dp right margin, converted to pixels for the current display
                // density.
                int margin =  ScreenUtil.dip2px(linTags.getContext(), 10);
                for ( String  str:datas){
                    // Inflated with a null root, so the chip's size and margin come only from the
                    // params built below.
                    TextView tvTag = (TextView)LayoutInflater.from(linTags.getContext()).inflate(R.layout.view_tags_video,null);
                    LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0,0,margin,0);
                    tvTag.setText(str);
                    linTags.addView(tvTag,lp);
                }
            } else {
                linTags.setVisibility(View.INVISIBLE);
            }
        }

        // Share info is read when the button is clicked rather than at bind time, and a null
        // result opens no dialog.
        if(ivShare != null ){
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ParamShareInfo shareInfo = videoInfo.getShareInfo();
                    if(shareInfo != null){
                        ShareDialog.getInstance(v.getContext()).setShareInfo(shareInfo).show();
                    }
                }
            });
        }
    }


}
