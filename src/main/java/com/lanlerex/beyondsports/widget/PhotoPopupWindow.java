/*
 * Shows a bottom popup offering gallery pick, camera capture or cancel, and reports the chosen
 * photos through PhotoSelectCallback. The constructor inflates the menu, binds its click handlers
 * and registers with RxBus. dismiss() undoes both, so the popup lives from construction to
 * dismissal. GalleryFinal results come back through one shared handler, which dismisses only on
 * success.
 */
package com.lanlerex.beyondsports.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.lanlerex.beyondsports.R;
import com.lanlerex.framework.util.L;

import java.util.List;

import thirdparty.hwangjr.rxbus.RxBus;

public class PhotoPopupWindow extends PopupWindow {
    private View mMenuView;

    /**
     * Passed to GalleryFinal and returned in the result callbacks, letting a caller tell a gallery
     * result from a camera result.
     */
    public static final int REQUEST_CODE_GALLERY = 1;
    public static final int REQUEST_CODE_CAMERA = 0;
    private PhotoSelectCallback callback;

    private Unbinder unbinder;

    public PhotoPopupWindow(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_bottom_photo, null);
        // Binds the onClick method to the three buttons; the Unbinder is kept so dismiss() can
        // release the binding.
        unbinder = ButterKnife.bind(this, mMenuView);

        RxBus.get().register(this);

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // An ARGB colour with alpha 0x7F, giving a half-transparent black backdrop behind the
        // menu.
        ColorDrawable dw = new ColorDrawable(0x7F000000);
        this.setBackgroundDrawable(dw);

        // dismiss when a tap ends above the popup content
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop() is measured inside mMenuView, the same frame as event.getY(), so a
                // release above the pop_layout area dismisses. Returning true consumes every touch
                // reaching the root.
                int height = mMenuView.findViewById(R.id.pop_layout)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Success passes the photos on and then closes the popup. Failure passes the error on and logs
     * it but leaves the popup open, so the user can pick again.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (callback != null) {
                callback.onSuccess(resultList);
            }
            dismiss();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            if (callback != null) {
                callback.onFailure(requestCode, errorMsg);
            }
            L.d("Photo select error", errorMsg);
        }
    };

    public void setPhotoSelectCallback(PhotoSelectCallback callback) {
        this.callback = callback;
    }

    /**
     * Gallery opens single selection; both pickers share the same result handler.
     */
    @OnClick({R.id.btn_pick_photo, R.id.btn_take_photo, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pick_photo:
                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, mOnHanlderResultCallback);
                break;
            case R.id.btn_take_photo:
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The window is closed first, then the RxBus registration and the view bindings made in the
     * constructor are released.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        RxBus.get().unregister(this);
        unbinder.unbind();
    }

    /**
     * onFailure receives REQUEST_CODE_GALLERY or REQUEST_CODE_CAMERA so the caller can tell which
     * picker failed.
     */
    public interface PhotoSelectCallback {
        void onSuccess(List<PhotoInfo> resultList);

        void onFailure(int requestCode, String errorMsg);
    }
}
