/*
 * Maps the integer view types of the drawer list to the static factories that inflate each card's
 * holder. Each code picks one holder class; 101 and 102 share the one-video holder, and 301 and
 * 302 share the match-list holder with different layouts. Any unlisted code falls back to the
 * default holder, so the method never returns null for an unknown type. Adding a card type means
 * adding a case here with the same number the adapter reports for that item.
 */
package com.lanlerex.beyondsports.ui.drawers;

import android.view.ViewGroup;

import com.lanlerex.beyondsports.R;

public class DrawersManger {

    public static BaseRecycleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecycleItemViewHolder viewHolder ;
        // The numbers fall into groups of cards: 1–4, 101–102, 201–203, 301–302 and 401–404.
        switch (viewType) {
            case 1:
                viewHolder = DrawerSlideBannerViewHolder.getDrawerSlideBannerViewHolder(parent);
                break;
            case 2:
                viewHolder = DrawerHotRecommendViewHolder.getDrawerHotRecommendViewHolder(parent);
                break;

            case 3:
                viewHolder = DrawerAdBannerViewHolder.getDrawerAdBannerViewHolder(parent);
                break;

            case 4:
                viewHolder = DrawerItemMatchLIstViewHolder.getDrawerItemMatchLIstViewHolder(parent);
                break;

            case 101:
                viewHolder = DrawerOneVideoViewHolder.getDrawerOneVideoViewHolder(parent);
                break;

            // Both codes build the same holder. Which header layout appears is decided later in
            // bind by the item's video_view_type, not by this code.
            case 102:
                viewHolder = DrawerOneVideoViewHolder.getDrawerOneVideoViewHolder(parent);
                break;
            case 201:
                viewHolder = DrawerNewsListOneViewHolder.getDrawerNewsListOneViewHolder(parent);
                break;
            case 202:
                viewHolder = DrawerNewsListOneBannerViewHolder.getDrawerNewsListOneBannerViewHolder(parent);
                break;
            case 203:
                viewHolder = DrawerNewsListThreeViewHolder.getDrawerNewsListThreeViewHolder(parent);
                break;
            // The same holder class is given a different layout resource, VS or tour, depending on
            // the code.
            case 301:
                viewHolder = DrawerMatchListViewHolder.getDrawerMatchListViewHolder(parent, R.layout.alis_item_match_vs);
                break;
            case 302:
                viewHolder = DrawerMatchListViewHolder.getDrawerMatchListViewHolder(parent, R.layout.alis_item_match_tour);
                break;

            case 401:
                viewHolder = DrawerFullMatchVSViewHolder.getDrawerFullMatchVSViewHolder(parent);
                break;
            case 402:
                viewHolder = DrawerFullMatchTourViewHolder.getDrawerFullMatchTourViewHolder(parent);
                break;


            case 403:
                viewHolder = DrawerVideoDetailItemTitleViewHolder.getDrawerVideoDetailItemTitleViewHolder(parent);
                break;
            case 404:
                viewHolder = DrawerVideoDetailRoundViewHolder.getDrawerVideoDetailRoundViewHolder(parent);
                break;

            // Unlike every other case, the default factory takes a Context rather than the parent
            // ViewGroup.
            default:
                viewHolder =DrawerDefaultViewHolder.getDrawerDefaultViewHolder(parent.getContext());
                break;
        }
        return viewHolder;
    }
}
