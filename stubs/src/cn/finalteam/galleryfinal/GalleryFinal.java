// Stand-in for GalleryFinal: opens the device's picture picker or its camera through PhotoPickActivity
// and hands the chosen or taken picture (as a file) to the callback.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

/**
 * One pending request is held in static fields. A second open before a result replaces the first
 * callback. deliver clears the callback, so each open reports once. Without init, open fails at
 * once.
 */
public class GalleryFinal {
    private static Context context;
    private static int pendingRequestCode;
    private static OnHanlderResultCallback pendingCallback;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    /** The application's context, from which the picker is started. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, false);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, callback, true);
    }

    private static void open(int requestCode, OnHanlderResultCallback callback, boolean camera) {
        if (context == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "GalleryFinal is not initialised");
            }
            return;
        }
        pendingRequestCode = requestCode;
        pendingCallback = callback;
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.putExtra(PhotoPickActivity.EXTRA_CAMERA, camera);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static void deliver(List<PhotoInfo> photos, String error) {
        OnHanlderResultCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback == null) {
            return;
        }
        if (photos != null) {
            callback.onHanlderSuccess(pendingRequestCode, photos);
        } else {
            callback.onHanlderFailure(pendingRequestCode, error);
        }
    }
}
