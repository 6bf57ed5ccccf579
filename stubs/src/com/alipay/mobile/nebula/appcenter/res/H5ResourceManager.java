/* Stand-in for the H5 container API: reads the app's raw resources as text. */
package com.alipay.mobile.nebula.appcenter.res;

import com.alipay.mobile.context.H5GlobalApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class H5ResourceManager {

    /** The raw resource as UTF-8 text, or null if it can't be read. */
    public static String getRaw(int rawResId) {
        try (InputStream in = H5GlobalApplication.getApplication().getResources().openRawResource(rawResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
