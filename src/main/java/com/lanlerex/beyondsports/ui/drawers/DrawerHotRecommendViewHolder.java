/*
 * Binds a hot-recommendation card: an icon that opens icon_href when tapped, and a flipper whose
 * pages each show up to two recommendations with a tag and a title. bind sets the icon, then
 * setViewFlipperList splits data.items into pairs, inflates one page per pair and hands the
 * finished list to the flipper in one setViews call. Small getters turn a missing item or field
 * into null or an empty string, so the page code needs no further checks.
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
import com.lanlerex.beyondsports.model.bean.HotRecommend;
import com.lanlerex.beyondsports.util.BImageLoadUtil;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.beyondsports.widget.ViewFlipperEx;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawerHotRecommendViewHolder extends BaseRecycleItemViewHolder<DrawerInfo<HotRecommend>> {
    private ImageView drawerLogo;
    private ViewFlipperEx flipperEx;

    public DrawerHotRecommendViewHolder(View itemView) {
        super(itemView);
        if (itemView!=null){
            drawerLogo=itemView.findViewById(R.id.alis_img);
            flipperEx=itemView.findViewById(R.id.alis_flipper);
        }
    }

    public static DrawerHotRecommendViewHolder getDrawerHotRecommendViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alis_card_hot_rec, parent, false);
        return new DrawerHotRecommendViewHolder(itemView);
    }

    @Override
    public void bind(final DrawerInfo<HotRecommend> data) {
        if (data!=null){
            if (drawerLogo!=null){
                BImageLoadUtil.showImage(drawerLogo,data.icon_src);
                drawerLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty icon_href makes the tap do nothing.
                        if (!StringUtil.isEmpty(data.icon_href)){
                            Navigator.startActivity(drawerLogo.getContext(), UriUtil.getIntent(data.icon_href));
                        }
                    }
                });
            }
            if (flipperEx!=null){
                setViewFlipperList(flipperEx,data.items);
            }
        }
    }

    private void setViewFlipperList(ViewFlipperEx view, List<HotRecommend> items) {
        // Null or empty list: the flipper is given an empty page list, so no earlier pages remain.
        if (items==null||items.isEmpty()){
            view.setViews(new ArrayList<View>());
            return;
        }
        List<View> views=new ArrayList<>();
        //每页最多显示2条，页数向上取整：size=2:1, size=3:2, size=4:2
        int viewSize=Math.round((Float.valueOf(items.size())/2f));

        for (int i = 0; i < viewSize; i++) {
            // Pages are inflated afresh on every bind. The flipper is passed as parent only so
            // layout params are resolved; the page is not attached here.
            View itemView= LayoutInflater.from(view.getContext()).inflate(R.layout.alis_card_hot_rec_item_one,view,false);
            // The end index is clamped to the size. With 3 items, page 0 takes [0,2) and page 1
            // takes [2,3), a one-item list.
            List<HotRecommend> itemList=items.subList(i*2,i*2+2 > items.size() ? items.size(): i*2+2);

            final HotRecommend hotRecommend01=getFirstHot(itemList);
            LinearLayout hotRec01=itemView.findViewById(R.id.alis_hot_rec01);
            // A null first item hides slot 01. Since each sublist is non-empty, that happens only
            // when the list holds a null element.
            if (hotRecommend01!=null){
                hotRec01.setVisibility(View.VISIBLE);
                TextView hotRecTag01=itemView.findViewById(R.id.alis_hot_rec_tag01);
                TextView hotRecTitle01=itemView.findViewById(R.id.alis_hot_rec_title01);

                hotRecTag01.setText(getHotTag(hotRecommend01));
                hotRecTitle01.setText(getHotTitle(hotRecommend01));

                hotRec01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The href is read at tap time, and navigation is skipped when it is
                        // empty.
                        String scheme=getHotScheme(hotRecommend01);
                        if (!StringUtil.isEmpty(scheme)){
                            Navigator.startActivity(v.getContext(), UriUtil.getIntent(scheme));
                        }
                    }
                });
            }else {
                hotRec01.setVisibility(View.GONE);

            }


           // Slot 02 is hidden when the page has a single item, as on the last page of an odd
           // count.
           final HotRecommend hotRecommend02=getSecondHot(itemList);
            LinearLayout hotRec02=itemView.findViewById(R.id.alis_hot_rec02);
            if (hotRecommend02!=null){
                hotRec02.setVisibility(View.VISIBLE);
                TextView hotRecTag02=itemView.findViewById(R.id.alis_hot_rec_tag02);
                TextView hotRecTitle02=itemView.findViewById(R.id.alis_hot_rec_title02);

                hotRecTag02.setText(getHotTag(hotRecommend02));
                hotRecTitle02.setText(getHotTitle(hotRecommend02));

                hotRec02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String scheme=getHotScheme(hotRecommend02);
                        if (!StringUtil.isEmpty(scheme)){
                            Navigator.startActivity(v.getContext(), UriUtil.getIntent(scheme));
                        }
                    }
                });
            }else {
                hotRec02.setVisibility(View.GONE);

            }

            views.add(itemView);
        }
        // All pages are handed over in a single call after the loop.
        view.setViews(views);
    }
    /**
     * getHotTag, getHotTitle and getHotScheme each map a null item or an empty field to an empty
     * string, so setText never receives null from them.
     */
    private String getHotTag(HotRecommend hotRecommend){
        if (hotRecommend==null|| StringUtil.isEmpty(hotRecommend.drawer_tag)){
            return "";
        }
        return hotRecommend.drawer_tag;
    }
    private String getHotTitle(HotRecommend hotRecommend){
        if (hotRecommend==null|| StringUtil.isEmpty(hotRecommend.long_title)){
            return "";
        }
        return hotRecommend.long_title;
    }
    private String getHotScheme(HotRecommend hotRecommend){
        if (hotRecommend==null|| StringUtil.isEmpty(hotRecommend.href)){
            return "";
        }
        return hotRecommend.href;
    }
    /**
     * getFirstHot and getSecondHot return null when the slot index is past the end of the sublist,
     * and the page code reads that as hide.
     */
    private HotRecommend getFirstHot(List<HotRecommend> itemList){
        if (itemList!=null&&itemList.size()>0){
            return itemList.get(0);
        }
        return null;
    }
    private HotRecommend getSecondHot(List<HotRecommend> itemList){
        if (itemList!=null&&itemList.size()>1){
            return itemList.get(1);
        }
        return null;
    }
}
