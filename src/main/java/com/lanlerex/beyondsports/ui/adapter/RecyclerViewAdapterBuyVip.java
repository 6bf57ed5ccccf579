/*
 * Lists BuyVipMsg purchase options, one selectable row per item. Each new row inflates
 * item_list_buy_vip and gets its own ItemViewModelBuyVip bound into the layout, plus a holder that
 * also knows this adapter. Tapping a row clears every item's selected flag, marks the row's view
 * model selected, redraws all rows and posts the view model on RxBus under "SelcedBuyItem". Each
 * redraw calls setItem, which mirrors the selection onto the row container.
 */
package com.lanlerex.beyondsports.ui.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.databinding.ItemListBuyVipBinding;
import com.lanlerex.beyondsports.model.bean.BuyVipMsg;
import com.lanlerex.beyondsports.viewmodel.ItemViewModelBuyVip;
import com.lanlerex.framework.adapter.RecyclerViewAdapter;
import com.lanlerex.framework.base.Navigator;

import java.util.List;

import javax.inject.Inject;

import thirdparty.hwangjr.rxbus.RxBus;

public class RecyclerViewAdapterBuyVip extends RecyclerViewAdapter<BuyVipMsg, ItemViewModelBuyVip> {


    @Inject
    public RecyclerViewAdapterBuyVip(@NonNull final Navigator navigator) {
        super(navigator);
    }

    @Override
    public ItemViewHolder<BuyVipMsg, ItemViewModelBuyVip> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_list_buy_vip, parent, false);
        ItemListBuyVipBinding binding = ItemListBuyVipBinding.bind(view);
        ItemViewModelBuyVip viewModel = new ItemViewModelBuyVip(navigator);
        binding.setViewModelBuy(viewModel);
        // The adapter is passed in so that a click can reach every item, not just its own.
        return new ItemViewHolderBuyVip(view, binding, viewModel,this);
    }

    /**
     * Cache viewHolder for ItemViewModel. RecyclerViewAdapter allows multi types of
     * viewHolder, one for one implementation of getItemViewType().
     */
    public static class ItemViewHolderBuyVip extends ItemViewHolder<BuyVipMsg, ItemViewModelBuyVip> {


        @BindView(R.id.rl_item_buy)
        RelativeLayout itemBuy;
        @BindView(R.id.tv_product)
        TextView tvProduct;

        RecyclerViewAdapterBuyVip adapterBuyVip;

        /**
         * Defines a view holder for data binded and user interactions.
         *
         * @param itemView Itemview for this view holder
         * @param binding  Data binding ViewDataBinding(layout)
         * @param viewModel ItemViewModel one for each item
         */
        public ItemViewHolderBuyVip(View itemView, ViewDataBinding binding, ItemViewModelBuyVip viewModel, RecyclerViewAdapterBuyVip adapterBuyVip) {
            super(itemView, binding, viewModel);
            this.adapterBuyVip=adapterBuyVip;
            // ButterKnife fills itemBuy and tvProduct here, so this must run before tvProduct is
            // used on the next line.
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's flags, leaving only strike-through and anti-aliasing.
            tvProduct.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }


        @OnClick(R.id.rl_item_buy)
        public void onClickItemBuy() {
            List<BuyVipMsg> buyVipMsgs = adapterBuyVip.getItemList();
            for (BuyVipMsg buyVipMsg : buyVipMsgs) {
                buyVipMsg.setSelced(false);
            }
            viewModel.setBuyItemSelecd(true);
            // A full refresh is needed because the previously selected row, wherever it sits, must
            // redraw as unselected.
            adapterBuyVip.notifyDataSetChanged();

            RxBus.get().post("SelcedBuyItem", viewModel);

        }


        @Override
        public void setItem(BuyVipMsg item, int position) {
            super.setItem(item, position);
            if (itemBuy != null) {
                // A row that is already selected when it is bound posts too, so subscribers learn
                // of a preset choice without any tap.
                boolean isSelecled = viewModel.isBuyItemSelecd();
                itemBuy.setSelected(isSelecled);

                //选中项绑定时通知订阅者
                if(isSelecled){
                    RxBus.get().post("SelcedBuyItem", viewModel);
                }
            }

        }
    }
}
