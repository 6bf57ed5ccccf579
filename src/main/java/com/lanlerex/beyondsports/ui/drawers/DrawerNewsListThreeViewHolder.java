/*
 * Binds a three-image news card, inflated from alis_card_news_three, from the News held in a
 * DrawerInfo wrapper. bind sets the video marker, title and publish time, then loads images 0 to 2
 * of the news into the three image slots. The row's click listener opens the news href when it is
 * not empty. Views come from the constructor lookup and may be null, so each step is guarded.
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
import com.lanlerex.beyondsports.model.bean.News;
import com.lanlerex.beyondsports.util.BImageLoadUtil;
import com.lanlerex.beyondsports.util.TimeHelper;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;

import java.util.Date;

public class DrawerNewsListThreeViewHolder extends BaseRecycleItemViewHolder<DrawerInfo<News>> {
    private LinearLayout itemContent;
    private TextView tvTime;
    private TextView tvComments;
    private ImageView ivImg03;
    private ImageView ivImg02;
    private ImageView ivImg01;
    private TextView tvTitle;
    private ImageView ivVideo;

    public DrawerNewsListThreeViewHolder(View itemView) {
        super(itemView);

        if (itemView != null) {
            itemContent = itemView.findViewById(R.id.alis_item);
            tvTime = itemView.findViewById(R.id.alis_time);
            tvComments = itemView.findViewById(R.id.alis_comments);
            ivImg03 = itemView.findViewById(R.id.alis_img03);
            ivImg02 = itemView.findViewById(R.id.alis_img02);
            ivImg01 = itemView.findViewById(R.id.alis_img01);
            tvTitle = itemView.findViewById(R.id.alis_title);
            ivVideo = itemView.findViewById(R.id.alis_video);
        }


    }

    /**
     * Inflated without attaching to the parent, so the RecyclerView adds the row and the parent
     * only provides layout params.
     */
    public static DrawerNewsListThreeViewHolder getDrawerNewsListThreeViewHolder(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alis_card_news_three, parent, false);

        return new DrawerNewsListThreeViewHolder(itemView);
    }

    @Override
    public void bind(DrawerInfo<News> data) {
        // A null wrapper or null news returns without touching any view, so a recycled row keeps
        // its previous content and listener.
        if (data != null) {
            final News news = data.data;

            if (news != null) {
                if (ivVideo != null) {
                    // Both visibility states are set on each bind so the marker never carries over
                    // from an item shown earlier in a recycled row.
                    ivVideo.setVisibility(news.has_video ? View.VISIBLE : View.GONE);
                }

                if (tvTitle != null) {
                    tvTitle.setText(StringUtil.isEmpty(news.long_title) ? "" : news.long_title);
                }

                if (tvTime != null) {
                    // publish_at of 0 hides the time; any other value is seconds, so 120 becomes
                    // 120000 ms before TimeHelper formats it.
                    if (news.publish_at == 0) {
                        tvTime.setVisibility(View.GONE);
                    } else {
                        tvTime.setVisibility(View.VISIBLE);
                        String showTime = TimeHelper.toMessageTimeString(new Date(news.publish_at * 1000L));
                        tvTime.setText(showTime);
                    }
                }


                // Slots 01 to 03 take image indexes 0 to 2 in that order, and all three calls are
                // made whatever the number of images the news has.
                if (ivImg01 != null) {
                    BImageLoadUtil.showImage(this.ivImg01, news.getImgeIndex(0));
                }

                if (ivImg02 != null) {
                    BImageLoadUtil.showImage(this.ivImg02, news.getImgeIndex(1));
                }

                if (ivImg03 != null) {
                    BImageLoadUtil.showImage(this.ivImg03, news.getImgeIndex(2));
                }

                if (itemContent != null) {
                    itemContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The href is tested when the row is tapped, so an empty one makes the
                            // tap do nothing instead of starting an activity.
                            if (!StringUtil.isEmpty(news.href)) {
                                Navigator.startActivity(v.getContext(), UriUtil.getIntent(news.href));
                            }
                        }
                    });
                }

            }

        }

    }

}
