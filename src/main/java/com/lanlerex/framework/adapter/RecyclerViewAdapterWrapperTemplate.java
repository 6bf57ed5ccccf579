/*
 * Narrows the header/footer wrapper to Template items, requiring a RecyclerViewAdapterTemplate as
 * the inner adapter; all behaviour comes from RecyclerViewAdapterWrapper.
 */
package com.lanlerex.framework.adapter;

import android.support.annotation.NonNull;

import com.lanlerex.framework.model.Template;
import com.lanlerex.framework.viewmodel.ViewModel;

public abstract class RecyclerViewAdapterWrapperTemplate<VIEW_MODEL_WRAPPER extends ViewModel> extends
        RecyclerViewAdapterWrapper<VIEW_MODEL_WRAPPER, Template> {

    public RecyclerViewAdapterWrapperTemplate(
            @NonNull RecyclerViewAdapterTemplate adapter, VIEW_MODEL_WRAPPER viewModel) {
        super(adapter, viewModel);
    }


}
