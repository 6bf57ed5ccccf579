package com.lanlerex.framework.viewmodel;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

public interface RecyclerViewViewModelInterface {
    void setupRecyclerView(RecyclerView recyclerView);

    void setupRecyclerView(RecyclerView recyclerView, @LayoutRes int headerLayout, @LayoutRes int footerLayout);
}
