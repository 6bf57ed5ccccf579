/*
 * Specializes the view-model adapter for Template items. Each row's view type is the item's type
 * field. Before binding, each holder converts the item's data into the class its view model
 * expects by sending it through Gson to JSON and back.
 */
package com.lanlerex.framework.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.model.Template;
import com.lanlerex.framework.viewmodel.ItemViewModelTemplate;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public abstract class RecyclerViewAdapterTemplate extends
        RecyclerViewAdapter<Template, ItemViewModelTemplate<?>> {

    protected Gson gson;

    public RecyclerViewAdapterTemplate(@NonNull Navigator navigator, @NonNull Gson gson) {
        super(navigator);
        this.gson = gson;
    }

    /*
        在RecyclerViewAdapter中，这个类型是 “position”，这里改用模板的类型。
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }


    public class ItemViewHolderTemplate extends ItemViewHolder<Template, ItemViewModelTemplate<?>> {

        public ItemViewHolderTemplate(View view, ViewDataBinding binding,
                ItemViewModelTemplate<?> viewModel) {
            super(view, binding, viewModel);
        }

        public void setItem(Template item, int position) {
            Type type = viewModel.getGenericType();

            // 经JSON转回VM所需的泛型类型
            String data = gson.toJson(item.data);
            // The result replaces item.data on the list's own element, so later binds start from
            // the converted value.
            item.data = gson.fromJson(data, type);
            super.setItem(item, position);
        }
    }
}
