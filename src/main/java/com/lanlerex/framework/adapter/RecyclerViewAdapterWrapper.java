/*
 * Wraps an inner RecyclerViewAdapter and puts header rows before and footer rows after its items.
 * Each header and footer is inflated from a stored layout id and given a data binding by subclass
 * hooks. Positions below the header count are headers, the next getRealItemCount() positions are
 * inner items shifted by the header count, and the rest are footers. getItemViewType,
 * onBindViewHolder and the inner-adapter observer all apply this same offset. Data calls from
 * RecyclerViewAdapterInterface go to the inner adapter, whose change events come back through the
 * observer and are re-sent at wrapper positions.
 */
package com.lanlerex.framework.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlerex.framework.util.WrapperUtil;
import com.lanlerex.framework.viewmodel.ViewModel;

import java.util.List;

/**
 * 这里封装需要在遵循adapter的情况下添加道adapter的更多内容,封装一添加footview一addHeadView 封装二adapter在databinding的viewModel
 */

public abstract class RecyclerViewAdapterWrapper<VIEW_MODEL_WRAPPER extends ViewModel,INNER_ITEM> extends RecyclerView
        .Adapter<RecyclerView.ViewHolder> implements RecyclerViewAdapterInterface<INNER_ITEM> {

    private RecyclerViewAdapter mInnerAdapter;
    private VIEW_MODEL_WRAPPER viewModel;

    //这里给足够大的空间给一定数量不一样的item
    protected static final int BASE_ITEM_TYPE_HEADER = 100000;
    protected static final int BASE_ITEM_TYPE_FOOTER = 200000;

    /**
     * Maps each header view type to its layout resource id. Keys are added in ascending order, so
     * keyAt(i) is the type of the i-th header. With 2 headers, 5 inner items and 1 footer,
     * position 1 gives 100001, position 4 gives inner item 2's type, and position 7 gives footer
     * key 200000.
     */
    SparseArrayCompat<Integer> mHeaderViews = new SparseArrayCompat<>();
    SparseArrayCompat<Integer> mFootViews = new SparseArrayCompat<>();

    public RecyclerViewAdapterWrapper(@NonNull RecyclerViewAdapter adapter, VIEW_MODEL_WRAPPER viewModel) {
        this.mInnerAdapter = adapter;

        //对内部的数据源进行监控, 变化时通知外层adapter
        this.mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() {
                notifyDataSetChanged();
            }

            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
            }
        });
        this.viewModel = viewModel;
    }

    public VIEW_MODEL_WRAPPER getViewModel() {
        return viewModel;
    }


    //重写一套ViewHolder 的生成方法
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The header and footer maps are checked before the inner adapter, so a view type found in
        // either map is always inflated here and never reaches the inner adapter.
        if (mHeaderViews.get(viewType) != null) {
            //根据header/footer数据类型, 和对应的xml文件, 提供视图 :(mHeaderViews中保存的具体的内容)
            View headerView = LayoutInflater.from(parent.getContext()).inflate(this.mHeaderViews.get(viewType), parent, false);
            // The binding is built and handed to setupViewModel once, at creation, because
            // onBindViewHolder does nothing for header and footer rows.
            ViewDataBinding binding = setupDataBinding(headerView, viewType);
            setupViewModel(binding,viewType);
            viewHolder = new RecyclerViewAdapter.ItemViewHolder(headerView, binding, getViewModel());
        } else if (mFootViews.get(viewType) != null) {
            //根据header/footer数据类型, 和对应的xml文件, 提供一个view视图出去:(mFootViews中保存的具体的内容)
            View footerView = LayoutInflater.from(parent.getContext()).inflate(this.mFootViews.get(viewType), parent, false);
            ViewDataBinding binding = setupDataBinding(footerView, viewType);
            setupViewModel(binding,viewType);
            viewHolder = new RecyclerViewAdapter.ItemViewHolder(footerView, binding, getViewModel());
        } else {
            viewHolder = this.mInnerAdapter.onCreateViewHolder(parent, viewType);
        }

        return viewHolder;
    }

    /**
     * Subclass hook that creates the binding for an inflated header or footer view; it is called
     * for both, with the view type that chose the layout.
     */
    public abstract ViewDataBinding setupDataBinding(View footerView, int viewType);

    public abstract void setupViewModel(ViewDataBinding binding, int viewType);

    //对于getItemViewType的重写(头部与底部分别给不同的数据类型)
    public int getItemViewType(int position) {
        //先看是不是header, 接着看是不是footer, 最后看是不是范围内的view
        return this.isHeaderViewPos(position) ? this.mHeaderViews.keyAt(position) :
                (this.isFooterViewPos(position) ? this.mFootViews.keyAt(position - this.getHeadersCount() - this
                        .getRealItemCount()
                ) : this.mInnerAdapter.getItemViewType(position - this.getHeadersCount()));
    }
    public int getRealItemCount() {
        return this.mInnerAdapter.getItemCount();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer positions are skipped here. Other positions are shifted back, so with
        // two headers, position 3 binds inner item 1. The cast requires the inner adapter's
        // holders to be RecyclerViewAdapter.ItemViewHolder.
        if (isHeaderViewPos(position) || isFooterViewPos(position)){
            return;
        }

        //让内部的adapter来处理便是, 因为header/footer都处理完毕了, 再减去header的布局，剩余的就是真实数据在内部adapter中的位置
        this.mInnerAdapter.onBindViewHolder(
                (RecyclerViewAdapter.ItemViewHolder) holder, position - getHeadersCount());
    }
    @Override
    public int getItemCount() {
        // For example, 2 headers, 1 footer and 5 inner items give 8 rows.
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Only the inner adapter receives the flag; this wrapper's own stable-ids setting is left
        // unchanged.
        this.mInnerAdapter.setHasStableIds(hasStableIds);
    }


    @Override
    public long getItemId(int position) {
        return this.mInnerAdapter.getItemId(position);
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        this.mInnerAdapter.onViewRecycled(holder);
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        this.mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        //头部和尾部在GridLayoutManager中占满一整行
        WrapperUtil.onAttachedToRecyclerView(recyclerView, new WrapperUtil.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
                if (mHeaderViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                } else if (mFootViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                }
                if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });

    }


    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return this.mInnerAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        this.mInnerAdapter.onViewAttachedToWindow(holder);
        // The holder's layout position decides whether it is a header or footer, and only those
        // holders are set to full span.
        int position = holder.getLayoutPosition();
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            WrapperUtil.setFullSpan(holder);
        }
    }
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        this.mInnerAdapter.onViewDetachedFromWindow(holder);
    }
    //为了方便外面接口调用， 可见这里对于被监听的数据case 做了一个封装
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Outside observers register on this wrapper, so they receive wrapper positions.
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }


    private boolean isHeaderViewPos(int position) {
        return position < this.getHeadersCount();
    }

    private boolean isFooterViewPos(int position) {
        // Every position at or past headers plus inner items counts as a footer, so callers must
        // pass positions below getItemCount().
        return position >= this.getHeadersCount() + this.getRealItemCount();
    }

    //添加头部或者尾部的方法
    public RecyclerViewAdapterWrapper addHeaderView(int layoutId) {
        // The key is the base plus the current size, so the first header gets 100000 and the
        // second 100001; insertion order is display order.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, layoutId);
        return this;
    }

    public RecyclerViewAdapterWrapper addFootView(int layoutId) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, layoutId);
        return this;
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }


    public RecyclerViewAdapter getInnerAdapter() {
        return mInnerAdapter;
    }

    @Override
    public void bind(List<INNER_ITEM> itemList) {
        getInnerAdapter().bind(itemList);
    }

    @Override
    public void clear() {
        getInnerAdapter().clear();
    }

    //清除内部数据, 同时清除头部和尾部
    public void clearAll() {
        // Clearing both maps also resets key numbering, so the next addHeaderView gets 100000
        // again.
        getInnerAdapter().clear();
        mHeaderViews.clear();
        mFootViews.clear();
    }


    @Override
    public void insertAll(List<INNER_ITEM> itemList, int position) {
        getInnerAdapter().insertAll(itemList, position);
    }

    @Override
    public void insert(INNER_ITEM item, int position) {
        getInnerAdapter().insert(item, position);
    }

    @Override
    public void replace(INNER_ITEM item, int position) {
        getInnerAdapter().replace(item, position);
    }

    @Override
    public void removed(INNER_ITEM item) {
        getInnerAdapter().removed(item);
    }

    @Override
    public void removedWithAnimation(INNER_ITEM item) {
        getInnerAdapter().removedWithAnimation(item);
    }

    @Override
    public INNER_ITEM getItemAt(int position) {
        // Unchecked cast; the inner adapter's items must be INNER_ITEM instances.
        return (INNER_ITEM) getInnerAdapter().getItemAt(position);
    }

    @Override
    public List getItemList() {
        return getInnerAdapterItemList();
    }

    public List getInnerAdapterItemList() {
        return getInnerAdapter().getItemList();
    }
}
