/*
 * Renders the page's content view into a bitmap of the view's size, encodes it as PNG and answers
 * the calling script with a base64 data URL through the bridge context. Only snapshot events aimed
 * at this page that carry a context to answer on are handled.
 */
package com.lanlerex.beyondsports.hybrid.h5page;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.io.ByteArrayOutputStream;

/**
 * Takes the page's JS call "snapshot": answers {success: true, dataURL: a PNG of the page as shown}, or
 * {error: 1, errorMessage} when the page is not laid out.
 */
public class AlisH5SnapshotPlugin extends H5SimplePlugin {
    private final AlisH5PageImpl h5Page;

    public AlisH5SnapshotPlugin(AlisH5PageImpl h5Page) {
        this.h5Page = h5Page;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("snapshot");
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // Without a context there is nowhere to send the answer, so the event is left to other
        // plugins.
        if (event.getTarget() != h5Page || context == null) {
            return false;
        }
        View view = h5Page.getContentView();
        JSONObject result = new JSONObject();
        // A view with zero width or height has not been laid out, and Bitmap.createBitmap throws
        // for a zero dimension, so this case answers with an error instead.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            result.put("error", 1);
            result.put("errorMessage", "the page is not shown");
        } else {
            // ARGB_8888 takes four bytes per pixel: a 1080×1920 view needs 1080·1920·4 = 8,294,400
            // bytes, about 8 MB, before compression.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // PNG is lossless and ignores the quality 100. The bitmap is recycled right after,
            // since only the compressed bytes are needed.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            bitmap.recycle();
            result.put("success", true);
            // NO_WRAP keeps the base64 on one line, so the data URL has no line breaks in it.
            result.put("dataURL", "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        }
        context.sendBridgeResult(result);
        return true;
    }
}
