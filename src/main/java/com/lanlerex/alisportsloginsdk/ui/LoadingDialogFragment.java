/*
 * A dialog fragment that inflates the loading layout. Callers get it from newInstance, then show
 * and dismiss it themselves around a request.
 */
package com.lanlerex.alisportsloginsdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlerex.alisportsloginsdk.R;

/**
 * A spinner shown while a request runs.
 */
public class LoadingDialogFragment extends DialogFragment {

    public static LoadingDialogFragment newInstance() {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        // The back key and taps outside cannot dismiss it, so it stays until the caller dismisses
        // it.
        fragment.setCancelable(false);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the view itself.
        return inflater.inflate(R.layout.aua_loading_dialog, container, false);
    }
}
