/*
 * Shows a DrawerInfo's highlight list as a horizontal row of selectable round labels. Each bind
 * installs a new horizontal layout manager and a new TextMsgAdapter over data.items. Clicking a
 * label builds a DrawerVideoInfo from that highlight and posts it on RxBus under the
 * "ChangeVideoDetailInfo" tag. The click then moves the selected flag to that highlight and
 * redraws the row, so selection lives in the highlight objects themselves rather than in the
 * adapter.
 */
package com.lanlerex.beyondsports.ui.drawers;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.DrawerInfo;
import com.lanlerex.beyondsports.model.bean.DrawerVideoInfo;
import com.lanlerex.beyondsports.model.bean.MatchItemDetail;

import java.util.List;

import thirdparty.hwangjr.rxbus.RxBus;

public class DrawerVideoDetailRoundViewHolder extends BaseRecycleItemViewHolder<DrawerInfo<MatchItemDetail.HighLights>> {

    private RecyclerView rounds;

    public DrawerVideoDetailRoundViewHolder(View itemView) {
        super(itemView);

        if (itemView != null) {
            rounds = itemView.findViewById(R.id.item_rounds);
        }
    }

    public static DrawerVideoDetailRoundViewHolder getDrawerVideoDetailRoundViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alis_card_video_detail_round, parent, false);
        return new DrawerVideoDetailRoundViewHolder(itemView);
    }


    @Override
    public void bind(DrawerInfo<MatchItemDetail.HighLights> data) {
        // A null or empty highlight list keeps whatever adapter and layout manager the recycled
        // holder already had.
        if (rounds != null && data != null) {
            List<MatchItemDetail.HighLights> lights = data.items;
            if (lights != null && lights.size() >= 1) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(rounds.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rounds.setLayoutManager(layoutManager);
                // The adapter keeps the same list as data.items, so selection flags set by clicks
                // are written into the bound data and are still there on a later bind.
                TextMsgAdapter fiveRowAdapter = new TextMsgAdapter(lights);
                rounds.setAdapter(fiveRowAdapter);
            }

        }
    }



  public class TextMsgAdapter extends RecyclerView.Adapter<TextMsgAdapter.TextMsgViewHolder> {
        private List<MatchItemDetail.HighLights> lights;

        public TextMsgAdapter(List<MatchItemDetail.HighLights> lights) {
            this.lights = lights;
        }

        @NonNull
        @Override
        public TextMsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.alis_card_video_detail_round_item, parent, false);
            return new TextMsgViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull TextMsgViewHolder holder, int position) {
            // The click lambda captures this position's highlight and is rebuilt on every bind of
            // the row.
            final  MatchItemDetail.HighLights light = lights.get(position);
            if (light != null) {
                holder.binData(light,v->{

                    // The posted info carries the highlight's big thumbnail as the cover, its id
                    // as video_youku_id and its title, with is_vip always false. Subscribers to
                    // the tag decide what to do with it.
                    DrawerVideoInfo  videoInfo  = new DrawerVideoInfo();
                    videoInfo.cover_image_url  =light.getBig_thumbnail();
                    videoInfo.video_youku_id  = light.getId();
                    videoInfo.main_title = light.getTitle();
                    videoInfo.is_vip = false;
                    RxBus.get().post("ChangeVideoDetailInfo",videoInfo);
                    // only the clicked round stays selected
                    for(MatchItemDetail.HighLights  hl:lights){
                        hl.setSelected(false);
                    }
                    light.setSelected(true);
                   // A full refresh is needed because the previously selected row, wherever it is,
                   // must also be redrawn as unselected.
                   notifyDataSetChanged();

                });
            }
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of throwing.
            return lights != null ? lights.size() : 0;
        }


        public class TextMsgViewHolder extends RecyclerView.ViewHolder {
            private TextView tvMsg;

            public TextMsgViewHolder(View itemView) {
                super(itemView);
                if (itemView != null) {
                    tvMsg = itemView.findViewById(R.id.tv_msg);
                }

            }

            public void binData( MatchItemDetail.HighLights light , View.OnClickListener clickListener) {
                if (light != null) {
                    if (tvMsg != null) {
                        tvMsg.setText(light.getTitle());
                        // A selected round gets the selected view state and white text. Any other
                        // round gets the unselected state and the second color, so a reused row
                        // never keeps stale styling.
                        if (light.isSelected()) {
                            tvMsg.setSelected(true);
                            tvMsg.setTextColor(Color.parseColor("#FFFFFFFF"));
                        } else {
                            tvMsg.setSelected(false);
                            tvMsg.setTextColor(Color.parseColor("#FFFF8A00"));
                        }
                        tvMsg.setOnClickListener(clickListener);
                    }
                }
            }

        }
    }
}
