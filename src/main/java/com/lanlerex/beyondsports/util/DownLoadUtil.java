/*
 * Downloads a URL into a local file on OkHttp's background queue and reports the outcome through a
 * StringCallback. saveFileToGallery writes into the top activity's cache directory, then copies
 * the file into the MediaStore image collection and broadcasts a media scan. downLoadFile writes
 * into a directory the caller gives, and answers at once with the existing file when one is
 * already there. Both tag the request with a random UUID, stream the body in 2048-byte chunks, and
 * call onFailure with code -1 for transport errors, non-2xx responses and write errors, while
 * isSinglePathSegment keeps file names to one path segment so the target stays in the chosen
 * directory.
 */
package com.lanlerex.beyondsports.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.lanlerex.beyondsports.App;
import com.lanlerex.framework.util.FileUtil;
import com.lanlerex.framework.util.StringUtil;
import com.lanlerex.framework.util.UrlUtil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class DownLoadUtil {
    private static final String TAG = DownLoadUtil.class.getName();

    /**
     * 保存图片并刷新图片
     */
    public static void saveFileToGallery(String url, String picName, String picType, final StringCallback callBack) {
        // Random tag attached to the request; this method does not return it.
        UUID key=UUID.randomUUID();

        // picType is used only here: if it or picName is empty, the name comes from the URL's last
        // segment.
        if (StringUtil.isEmpty(picName) || StringUtil.isEmpty(picType)) {
            picName = UrlUtil.getFileName(url);
        }
        // Fallback when the URL yields no name, or a name that could leave the cache directory:
        // the current millisecond time plus ".jpg".
        if (StringUtil.isEmpty(picName) || !isSinglePathSegment(picName)) {
            picName = System.currentTimeMillis() + ".jpg";
        }

        final String fileName = picName;

        // Needs an activity on top; mkdir creates only this one directory level.
        final File dir = App.getTopActivity().getCacheDir();
        if (!dir.exists()) {
            dir.mkdir();
        }

        final File file = new File(dir, fileName);

        Request request = new Request.Builder()
                .url(url)
                .tag(key)
                .build();
        //得到Call对象，此时call并未真正执行
        final Call call = new OkHttpClient().newCall(request);
        Callback mCallBack = new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                Log.e(TAG, e.toString());
                callBack.onFailure(request, -1, e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-2xx status becomes an IOException so it takes the same onFailure path
                    // as a write error.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    // Has no effect when the file already exists; the FileOutputStream below
                    // truncates it anyway.
                    file.createNewFile();

                    // OkHttp reports -1 when the length is unknown; total and current are only
                    // logged.
                    long total = response.body().contentLength();
                    Log.e(TAG, "total------>" + total);
                    long current = 0;
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        Log.e(TAG, "current------>" + current);
                    }
                    fos.flush();

                    //1/2保存相片
                    try {
                        // insertImage copies the file into the gallery. A null result or a
                        // FileNotFoundException is reported as a failure.
                        if (MediaStore.Images.Media.insertImage(App.getTopActivity().getContentResolver(), file.getAbsolutePath(), fileName, null) == null) {
                            throw new IOException("Failed to insert image: " + fileName);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    //2/2发送广播通知更新相册
                    App.getTopActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));

                    // Reached only after the gallery insert succeeded; the path given is the cache
                    // file, not the gallery entry.
                    callBack.onResponse(file.getPath());
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                    callBack.onFailure(request, -1, e);
                } finally {
                    // Both streams are closed whether or not the copy succeeded; a close error is
                    // only logged.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        Log.e(TAG, e.toString());
                    }
                }

            }
        };

        //此时才是真正执行异步操作，传入的参数就是上面我们自定义的由CallBack类
        call.enqueue(mCallBack);
    }


    /**
     * Returns the request tag as a string, also when no request is made. The callback runs
     * synchronously for an invalid name or an existing file, otherwise later on OkHttp's thread.
     */
    public static String downLoadFile(String url, String destFileDir, final StringCallback callBack) {

        final UUID key=UUID.randomUUID();
        final String fileName = UrlUtil.getFileName(url);
        // An unusable name is reported with a null Request and no network call.
        if (!isSinglePathSegment(fileName)) {
            IOException e = new IOException("Invalid file name: " + fileName);
            Log.e(TAG, e.toString());
            callBack.onFailure(null, -1, e);
            return key.toString();
        }
        FileUtil.createDirectory(destFileDir);

        final File file = new File(destFileDir, fileName);
        // Any existing file with this name counts as a finished download; its size and content are
        // not checked.
        if (file.exists()){
            callBack.onResponse(file.getPath());
        }else {
            Request request = new Request.Builder()
                    .url(url)
                    .tag(key)
                    .build();
            //得到Call对象，此时call并未真正执行
            final Call call = new OkHttpClient().newCall(request);
            Callback mCallBack = new Callback() {

                @Override
                public void onFailure(Request request, IOException e) {
                    Log.e(TAG, e.toString());
                    callBack.onFailure(request, -1, e);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("Unexpected code " + response.code());
                        }
                        file.createNewFile();

                        long total = response.body().contentLength();
                        Log.e(TAG, "total------>" + total);
                        long current = 0;
                        is = response.body().byteStream();
                        fos = new FileOutputStream(file);
                        while ((len = is.read(buf)) != -1) {
                            current += len;
                            fos.write(buf, 0, len);
                            Log.e(TAG, "current------>" + current);
                        }
                        fos.flush();

                        callBack.onResponse(file.getPath());
                    } catch (IOException e) {
                        Log.e(TAG, e.toString());
                        // Removes the partial file so the exists() check above does not treat it
                        // as complete on the next call.
                        file.delete();
                        callBack.onFailure(request, -1, e);
                    } finally {
                        try {
                            if (is != null)
                                is.close();
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                            Log.e(TAG, e.toString());
                        }
                    }

                }
            };

            //此时才是真正执行异步操作，传入的参数就是上面我们自定义的由CallBack类
            call.enqueue(mCallBack);


        }
        return key.toString();
    }

    /**
     * True for null and for names with no '/' or platform separator that are not exactly "..":
     * "a.jpg" passes, "a/b.jpg" and ".." fail.
     */
    private static boolean isSinglePathSegment(String name) {
        return name == null
                || (name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0 && !"..".equals(name));
    }

    public interface OnErrorCallback {

        /**
         * Every call in this class passes -1 as errorCode; request is null when the failure is
         * found before a request is built.
         */
        void onFailure(Request request, int errorCode, Exception e);
    }

    public interface StringCallback extends OnErrorCallback {

        void onResponse(String path);

    }

}
