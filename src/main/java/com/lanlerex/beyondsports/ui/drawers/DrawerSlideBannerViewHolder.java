/*
 * Shows a DrawerInfo's SlideBanner list in a stack gallery, with a row of dot indicators and a
 * title below it. SlidesViewGalleryAdapter maps the gallery's positions to real item indexes
 * through getRealPosition. Each initial selection, later selection or click converts the position
 * first and then updates the dots and the title. The dots are rebuilt only when their count
 * differs from the item count. A single banner gets no dots and no scrolling. bind must set the
 * adapter before calling setSelection, and must add the dots before marking one as selected.
 */
package com.lanlerex.beyondsports.ui.drawers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.DrawerInfo;
import com.lanlerex.beyondsports.model.bean.SlideBanner;
import com.lanlerex.beyondsports.ui.adapter.SlidesViewGalleryAdapter;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.beyondsports.widget.SportsStackGallery;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;

public class DrawerSlideBannerViewHolder extends BaseRecycleItemViewHolder<DrawerInfo<SlideBanner>> {

    private SportsStackGallery stackGallery;
    private LinearLayout linDots;

    private TextView title1;

    public static DrawerSlideBannerViewHolder getDrawerSlideBannerViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alis_card_slide_banner,parent, false);
        return new DrawerSlideBannerViewHolder(itemView);
    }

    public DrawerSlideBannerViewHolder(View itemView) {
        super(itemView);
        if(itemView != null){
            linDots = itemView.findViewById(R.id.alis_card_one_item_switch);
            stackGallery = itemView.findViewById(R.id.alis_card_one_item_gallery);
            title1  = itemView.findViewById(R.id.alis_card_one_item_title_first);
        }
    }

   @Override
    public void bind(DrawerInfo<SlideBanner> data) {
        // A null or empty item list leaves the gallery, dots and title as the previous bind left
        // them.
        if(data != null && data.items != null && data.items.size()>=1) {

            final SlidesViewGalleryAdapter galleryAdapter = new SlidesViewGalleryAdapter(data.items);
            // With one real item, scrolling is switched off so the lone banner stays put.
            if (galleryAdapter != null && galleryAdapter.getRealCount() <= 1) {
                stackGallery.setToScroll(false);
            } else {
                stackGallery.setToScroll(true);
            }


            if (linDots != null) {

                addSlidesDots(galleryAdapter.getRealCount());
            }

            stackGallery.setAdapter(galleryAdapter);
            // The gallery is positioned at the adapter's raw start position, while the dots and
            // title use the converted real index.
            int currentPosition = galleryAdapter.getFirstPositon();
            setCurSelected(galleryAdapter.getRealPosition(currentPosition));
            stackGallery.setSelection(currentPosition);
            setTitle(galleryAdapter.getPositionItem(galleryAdapter.getRealPosition(currentPosition)));

            // Every selection change, including scrolling, keeps the highlighted dot and the title
            // text in step with the centred banner.
            stackGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    int mcurSelection = galleryAdapter.getRealPosition(position);
                    setCurSelected(mcurSelection);
                    setTitle(galleryAdapter.getPositionItem(mcurSelection));

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            stackGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A click also moves the dot highlight, then navigates to the banner's href
                    // only when that href is non-empty.
                    int mcurSelection = galleryAdapter.getRealPosition(position);
                    setCurSelected(mcurSelection);

                    SlideBanner slideBanner = galleryAdapter.getPositionItem(mcurSelection);
                    if(slideBanner != null){
                        if(!StringUtil.isEmpty(slideBanner.href)){
                            Navigator.startActivity(view.getContext(), UriUtil.getIntent(slideBanner.href));
                        }

                    }
                }
            });
        }

    }

    /**
     * A null banner leaves the previous title text in place.
     */
    private void setTitle(SlideBanner slideBanner) {
        if(slideBanner != null ){
            if(title1 != null ){
                title1.setText(slideBanner.title);
            }
        }
    }

    /**
     * Marks only the dot whose index equals position as selected and clears the others. An index
     * outside 0..count-1 leaves every dot unselected.
     */
    private void setCurSelected(int position) {
        int mDotsCount = linDots.getChildCount();
        if (mDotsCount > 0) {
            for (int i = 0; i < mDotsCount; i++) {
                linDots.getChildAt(i).setSelected(i == position);
                linDots.requestLayout();
            }
        }
    }

    /**
     * Rebuilds only on a count change, so rebinding a list of the same size keeps the existing
     * dots. A size of 1 or less removes all dots and adds none. For size 3, three dot images are
     * added, each using the dimen width, height and right margin.
     */
    private void addSlidesDots(int size) {
        if (linDots.getChildCount() != size) {
            linDots.removeAllViews();
            if(size > 1){
                Context mContext = linDots.getContext();
                for (int i = 0; i < size; i++) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setImageResource(R.drawable.home_indicator_dot);
                    int marginRight = mContext.getResources().getDimensionPixelSize(R.dimen.home_gallery_indicator_dot_margin);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            mContext.getResources().getDimensionPixelSize(
                                    R.dimen.home_gallery_indicator_dot_width),
                            mContext.getResources().getDimensionPixelSize(
                                    R.dimen.home_gallery_indicator_dot_heigh));
                    lp.setMargins(0, 0, marginRight, 0);
                    imageView.setLayoutParams(lp);
                    linDots.addView(imageView);
                }
            }

        }
    }


}
