/*
 * Binds a DrawerInfo list of matches to a card with a horizontal match list. Below the list it
 * shows either a row of up to four link tabs or a greeting tip with today's match count. bind
 * rebuilds the list's layout manager and adapter from data.items, then picks the footer by
 * style_type. The tab style needs a non-empty buttons list; any other case shows the tip built by
 * getNowDataTip.
 */
package com.lanlerex.beyondsports.ui.drawers;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.model.bean.DrawerInfo;
import com.lanlerex.beyondsports.model.bean.MatchDetailTab;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.ui.adapter.ItemMatchListAdapter;
import com.lanlerex.beyondsports.util.BImageLoadUtil;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.framework.base.Navigator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DrawerItemMatchLIstViewHolder extends BaseRecycleItemViewHolder<DrawerInfo<MatchItem>> {
    private RecyclerView recyclerView;
    private TextView tvTip;
    private LinearLayout linTabs;
    public DrawerItemMatchLIstViewHolder(View itemView) {
        super(itemView);
        if (itemView!=null){
            recyclerView=itemView.findViewById(R.id.recycler_view);
            tvTip=itemView.findViewById(R.id.tv_tip);
            linTabs=itemView.findViewById(R.id.lin_tabs);
        }
    }
    public static DrawerItemMatchLIstViewHolder getDrawerItemMatchLIstViewHolder(ViewGroup parent) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.alis_card_item_match_list, parent, false);
        return new DrawerItemMatchLIstViewHolder(itemView);

    }

    @Override
    public void bind(DrawerInfo<MatchItem> data) {
        // Without items nothing is rebound, including the footer, so a recycled card keeps its old
        // content.
        if (data==null||data.items==null){
            return;
        }
        if (recyclerView!=null){
            LinearLayoutManager manager=new LinearLayoutManager(recyclerView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);

            DividerItemDecoration decoration=new DividerItemDecoration(recyclerView.getContext(),DividerItemDecoration.HORIZONTAL);
            // The divider is added only when the list has no decoration yet. The holder is reused,
            // so adding one on each bind would stack dividers.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(decoration);
            }

            // A new adapter over data.items replaces the previous one on every bind.
            ItemMatchListAdapter adapter=new ItemMatchListAdapter(data.items);
            recyclerView.setAdapter(adapter);
        }
        if (tvTip!=null&&linTabs!=null){
            if ("2".equals(data.style_type)&&data.buttons!=null&&data.buttons.size()>0){//样式2，tab按钮，无文案
                tvTip.setVisibility(View.GONE);
                linTabs.setVisibility(View.VISIBLE);
                addTabs(data.buttons);
            }else {//样式1，tip文案
                tvTip.setVisibility(View.VISIBLE);
                linTabs.setVisibility(View.GONE);
                // The tip joins the date and greeting with the number of items. For example, 3
                // items bound at 10:00 read as the date, a tab, the 9–12 greeting, then 3 in the
                // count sentence.
                tvTip.setText(getNowDataTip()+"，今天共有"+data.items.size()+"场热门比赛>");
            }
        }
    }

    private void addTabs(List<MatchDetailTab> buttons){
        if (linTabs==null||buttons==null||buttons.size()<1){
            return;
        }
        int size=buttons.size();
        if (size>4){
            size=4;//最多4个
        }
        // Old tabs and dividers are cleared first, so rebinding does not append a second set.
        linTabs.removeAllViews();
        for (int i=0;i<size;i++){
            final MatchDetailTab tab=buttons.get(i);
            if (tab==null){
                return;
            }
            View view = View.inflate(linTabs.getContext(), R.layout.view_match_tab_button, null);
            TextView name = view.findViewById(R.id.name);
            ImageView img = view.findViewById(R.id.img);
            name.setText(tab.getTitle());
            BImageLoadUtil.showImage(img, tab.getIcon());

            view.setOnClickListener(v -> Navigator.startActivity(v.getContext(), UriUtil.getIntent(tab.getLink())));
            // Zero width with weight 1 splits the row equally among the tabs.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            lp.gravity = Gravity.CENTER;
            linTabs.addView(view,lp);
            // A 1px gray divider goes between tabs but not after the last one, so 3 tabs produce 5
            // children.
            if (i!=size-1){
                View dView = new View(linTabs.getContext());
                dView.setBackgroundColor(linTabs.getResources().getColor(R.color.divider_gray));
                linTabs.addView(dView,new LinearLayout.LayoutParams(1,ViewGroup.LayoutParams.MATCH_PARENT));
            }

            view.setOnClickListener(v -> {
                Navigator.startActivity(v.getContext(), UriUtil.getIntent(tab.getLink()));
            });
        }


    }
    private String getNowDataTip(){
        Calendar calendar=Calendar.getInstance();
        String s1=new SimpleDateFormat("MM月dd日").format(calendar.getTime());
        // HOUR_OF_DAY runs from 0 to 23. The greeting buckets are 6–9, 9–12, 12–14, 14–18, 18 to 3
        // across midnight, and 3–6, each with an inclusive start and an exclusive end, so hour 13
        // falls in the midday bucket.
        int curHour=calendar.get(Calendar.HOUR_OF_DAY);
        String s2=null;
        if (curHour>=6&&curHour<9){
            s2="早上好";
        }else if (curHour>=9&&curHour<12){
            s2="上午好";
        }else if (curHour>=12&&curHour<14){
            s2="中午好";
        }else if (curHour>=14&&curHour<18){
            s2="下午好";
        }else if (curHour>=18&&curHour<=24||(curHour>=0&&curHour<3)){
            s2="晚上好";

        }else if (curHour>=3&&curHour<6){
            s2="凌晨好";
        }else {
            s2=new SimpleDateFormat("HH:mm").format(calendar.getTime());
        }
        // The result is the MM月dd日 date, a tab, then the greeting.
        return s1+"\t"+s2;
    }
}
