/*
 * Binds a DrawerInfo to a banner card with a main title, a subtitle and an image. Each of these
 * opens the matching link from the same DrawerInfo when tapped. The static factory inflates the
 * layout, and the constructor looks up the child views once. bind then only toggles visibility,
 * sets content and replaces click listeners, so a recycled holder acts on the latest data.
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
import com.lanlerex.beyondsports.util.BImageLoadUtil;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;

public class DrawerAdBannerViewHolder extends BaseRecycleItemViewHolder<DrawerInfo> {
    private TextView mainTitle;
    private TextView subTitle;
    private ImageView img;
    private LinearLayout linTitle;
    public DrawerAdBannerViewHolder(View itemView) {
        super(itemView);
        // The views stay null when itemView is null or an id is missing from the layout, and every
        // use in bind checks for null first.
        if (itemView!=null){
             mainTitle=itemView.findViewById(R.id.tv_main_title);
             subTitle=itemView.findViewById(R.id.tv_sub_title);
             img=itemView.findViewById(R.id.iv_img);
             linTitle=itemView.findViewById(R.id.lin_title);
        }
    }
    public static DrawerAdBannerViewHolder getDrawerAdBannerViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alis_card_ad_banner, parent, false);
        return new DrawerAdBannerViewHolder(itemView);
    }

    @Override
    public void bind(final DrawerInfo data) {
        if (data!=null){
            if (linTitle!=null){
                // The title row collapses only when both titles are hidden, so no empty row is
                // left; if either title shows, the row is visible.
                if (!data.isShowMainTitle()&&!data.isShowSubTitle()){
                    linTitle.setVisibility(View.GONE);
                }else {
                    linTitle.setVisibility(View.VISIBLE);
                }
            }
            if (mainTitle!=null){
                if (data.isShowMainTitle()){
                    mainTitle.setVisibility(View.VISIBLE);
                    mainTitle.setText(data.main_title);
                    // A new listener is set on every bind and captures this data, so taps on a
                    // recycled view follow the current item. An empty main_title_href makes the
                    // tap do nothing.
                    mainTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!StringUtil.isEmpty(data.main_title_href)){
                                Navigator.startActivity(mainTitle.getContext(), UriUtil.getIntent(data.main_title_href));
                            }
                        }
                    });
                }else {
                    // INVISIBLE, unlike the GONE used for the subtitle, keeps the main title's
                    // space in the row.
                    mainTitle.setVisibility(View.INVISIBLE);
                }
            }
            if (subTitle!=null){
                if (data.isShowSubTitle()){
                    subTitle.setVisibility(View.VISIBLE);
                    subTitle.setText(data.sub_title);
                    subTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!StringUtil.isEmpty(data.sub_title_href)){
                                Navigator.startActivity(subTitle.getContext(), UriUtil.getIntent(data.sub_title_href));
                            }
                        }
                    });
                }else {
                    subTitle.setVisibility(View.GONE);
                }
            }
            if (img!=null){
                // The image loads on each bind whatever the title flags are, and a tap opens
                // icon_href only when it is non-empty.
                BImageLoadUtil.showImage(img,data.icon_src);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isEmpty(data.icon_href)){
                            Navigator.startActivity(img.getContext(), UriUtil.getIntent(data.icon_href));
                        }
                    }
                });
            }
        }

    }

}
