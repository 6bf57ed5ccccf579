// Stand-in for GalleryFinal: an invisible screen that asks the system for a picture (ACTION_PICK) or a
// photo (ACTION_IMAGE_CAPTURE), stores what comes back as a file in the cache folder and hands it on.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the system picker or camera only on a fresh create, not when restored. A returned URI is
 * copied into the cache folder; otherwise a Bitmap in the "data" extra is saved there as JPEG at
 * quality 90. Any other answer, a cancel or an IOException is delivered as an error. The screen
 * finishes before GalleryFinal.deliver runs.
 */
public class PhotoPickActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    private static final int REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
        }
        try {
            startActivityForResult(intent, REQUEST);
        } catch (ActivityNotFoundException e) {
            finishWith(null, "no app on the device answers " + intent.getAction());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            finishWith(null, "cancelled");
            return;
        }
        try {
            File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            Uri uri = data.getData();
            if (uri != null) {
                copy(uri, file);
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                OutputStream out = new FileOutputStream(file);
                try {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
            } else {
                finishWith(null, "no picture came back");
                return;
            }
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(file.getAbsolutePath());
            List<PhotoInfo> photos = new ArrayList<>();
            photos.add(info);
            finishWith(photos, null);
        } catch (IOException e) {
            finishWith(null, e.getMessage());
        }
    }

    private void copy(Uri uri, File file) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private void finishWith(List<PhotoInfo> photos, String error) {
        finish();
        GalleryFinal.deliver(photos, error);
    }
}
