/*
 * Backs an endlessly scrolling banner gallery of SlideBanner images. getCount claims
 * Integer.MAX_VALUE positions whenever there are items, and every position is folded back onto a
 * real index with a modulo. This lets the view start near the middle via getFirstPositon and
 * scroll either way.
 */
package com.lanlerex.beyondsports.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.SlideBanner;
import com.lanlerex.beyondsports.util.BImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class SlidesViewGalleryAdapter extends BaseAdapter {


    private List<SlideBanner> items = new ArrayList<>();

    public SlidesViewGalleryAdapter(List<SlideBanner> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null || items.size() <= 0 ? 0 : Integer.MAX_VALUE;
    }

    public int getRealCount() {
        return items == null ? 0 : items.size();
    }


    public int getRealPosition(int position) {
        // With 3 banners, position 10 maps to 10 % 3 = 1.
        return getRealCount() == 0 ? 0 : position % getRealCount();
    }

    /**
     * 当前选中的实例对象
     */
    public SlideBanner getPositionItem(int position) {
        // Expects a real index, not a gallery position, and returns null for an out-of-range
        // value.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }


    /**
     * setSelection第一个选中的位置
     */
    public int getFirstPositon() {
        int currentPosition = Integer.MAX_VALUE / 2;
        if (getRealCount() != 0)
            currentPosition = currentPosition - currentPosition % getRealCount();
        return currentPosition;
    }

    @Override
    public Object getItem(int position) {
        return items == null || items.size() <= 0 ? null : items.get(getRealPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view carries its ViewHolder in its tag, so findViewById runs only once per
        // view.
        if (null == view) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alis_card_slide_banner_item, parent, false);
            holder = new ViewHolder();
            holder.slidePic = view.findViewById(R.id.alis_gallery_item_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        int realPosition = getRealPosition(position);
        // With items present, getCount is Integer.MAX_VALUE and always exceeds realPosition; with
        // no items it is 0, so the lookup is skipped.
        if (getCount() > realPosition) {
            SlideBanner slideBanner = items.get(realPosition);
            if (slideBanner != null && holder.slidePic != null) {
                BImageLoadUtil.showImage(holder.slidePic, slideBanner.image_src);
            }
        }

        return view;
    }

    private class ViewHolder {
        private ImageView slidePic;
    }
}
