/*
 * Binds a video card layout to DrawerVideoInfo data and switches it between its normal and
 * completed panels. The card holds a cover image, titles, duration, VIP badge, and play, reload
 * and share buttons. Only the (Context, boolean, View) constructor looks up the child views. With
 * the other constructors every field stays null, and each setter and toggle null-checks first, so
 * they do nothing. Callers fill the card with initData and wire the buttons with the listener
 * setters.
 */
package com.lanlerex.beyondsports.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.DrawerVideoInfo;
import com.lanlerex.beyondsports.util.BImageLoadUtil;

public class VideoStaticView extends FrameLayout {

    private ImageView ivPlayer;
    private ImageView ivImg;
    private ImageView ivVip;
    private TextView tvTitle;
    private TextView tvSTitle;
    private TextView tvTime;
    private ImageView ivReload;
    private ImageView ivShare;
    private LinearLayout linCompleted;
    private RelativeLayout showView;
    private LinearLayout linTitle;

    private View mRoot;

    private VideoType videoType = VideoType.MORE;

    public VideoStaticView(@NonNull Context context) {
        super(context);
    }

    public VideoStaticView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoStaticView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With isXml, view is an already inflated layout, and its children are looked up in place.
     * Otherwise the layout is inflated into this view, which becomes mRoot. This view is then
     * added to view as a full-size child when view is a ViewGroup.
     */
    public VideoStaticView(Context context, boolean isXml,View view){
        super(context);
        if(isXml){
            mRoot = view;
        }else {
            mRoot = makeControllerView();
            if (view instanceof ViewGroup) {
                ViewGroup.LayoutParams frameParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mRoot.setLayoutParams(frameParams);
                ((ViewGroup) view).addView(mRoot);
            }
        }
        initView(mRoot);
    }

    public void showVideoCompleted(){
        // Shows the completed panel in place of the normal one; hideVideoCompleted reverses it.
        if (showView != null && linCompleted != null){
            showView.setVisibility(View.GONE);
            linCompleted.setVisibility(View.VISIBLE);
        }
    }

    public void hideVideoCompleted(){
        if (showView != null && linCompleted != null){
            showView.setVisibility(View.VISIBLE);
            linCompleted.setVisibility(View.GONE);
        }
    }

    /**
     * Any id missing from the layout leaves its field null, and the matching method skips it.
     */
    public void initView(View view){
        ivPlayer = view.findViewById(R.id.iv_player);
        ivImg = view.findViewById(R.id.iv_img);
        ivVip = view.findViewById(R.id.iv_vip);
        tvTitle = view.findViewById(R.id.tv_title);
        tvSTitle = view.findViewById(R.id.tv_second_title);
        tvTime = view.findViewById(R.id.tv_time);
        ivReload = view.findViewById(R.id.iv_reload);
        ivShare = view.findViewById(R.id.iv_share);
        linCompleted = view.findViewById(R.id.lin_video_completed);
        showView = view.findViewById(R.id.rl_show_view);
        linTitle = view.findViewById(R.id.lin_title);
    }

    /**
     * Null data is ignored. duration is treated as seconds and formatted by getShowDuration.
     */
    public void initData(DrawerVideoInfo data){
        if (data != null){
            if (ivImg != null){
                BImageLoadUtil.showImage(ivImg,data.cover_image_url);
            }
            if (tvTitle != null){
                tvTitle.setText(data.main_title);
            }
            if (tvSTitle != null){
                tvSTitle.setText(data.sub_title);
            }
            if (tvTime != null){
                tvTime.setText(getShowDuration(data.duration));
            }
            if (ivVip != null){
                ivVip.setVisibility(data.is_vip ? VISIBLE : GONE);
            }
        }
    }

    private void initVideoType(){
        switch (videoType){
            case ONE:
                break;
            case MORE:
                break;
        }
    }

    public void setPlayerListener(OnClickListener listener){
        // Each listener setter attaches to its button only if initView found that button.
        if (ivPlayer != null){
            ivPlayer.setOnClickListener(listener);
        }
    }

    public void setReloadListener(OnClickListener listener){
        if (ivReload != null){
            ivReload.setOnClickListener(listener);
        }
    }

    public void setShareListener(OnClickListener listener){
        if (ivShare != null){
            ivShare.setOnClickListener(listener);
        }
    }

    public void setVideoType(VideoType type){
        this.videoType = type;
    }

    protected View makeControllerView() {
        // Inflating with this as root attaches the layout to this view and returns this view, not
        // the layout's own top element.
        return ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.view_video_static, this);
    }
    public enum VideoType{
        ONE,MORE;
    }

    /**
     * Turns seconds into mm:ss under an hour and hh:mm:ss from one hour on; zero gives an empty
     * string. Examples: 125 gives 02:05, and 3725 gives 01:02:05.
     */
    private String getShowDuration(int time){
        String showDuration = "";
        if(time ==0){
            return showDuration;
        }
        if (time >= 3600) {
            String hh = String.format("%02d", time / 3600);
            String mm = String.format("%02d", (time % 3600) / 60);
            String ss = String.format("%02d", (time % 3600) % 60);
            showDuration = hh + ":" + mm + ":" + ss;
        } else {
            String mm = String.format("%02d", time / 60);
            String ss = String.format("%02d", time % 60);
            showDuration = mm + ":" + ss;
        }
        return showDuration;
    }
}
