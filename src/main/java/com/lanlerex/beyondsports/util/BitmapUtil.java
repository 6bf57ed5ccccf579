/*
 * Helpers for camera photos: one reads the EXIF rotation, one decodes a downsampled copy turned by
 * a given angle, and one writes that copy into DCIM under a time-based name. saveBitmap chains the
 * decode-and-rotate step with the write. The degree it takes has the form readPictureDegree
 * returns.
 */
package com.lanlerex.beyondsports.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import com.lanlerex.framework.util.L;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtil {

    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing orientation tag reads as normal. That case, every mirrored or transposed
            // orientation, and a failure to open the file all give 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree= 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree= 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree= 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }


    public static Bitmap rotateBitMap(int degree,String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // A sample size of 4 decodes a quarter of the width and height, 1/16 of the pixels: a
        // 4000x3000 photo becomes 1000x750, and a 90 degree turn then gives 750x1000.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(path,options);
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        matrix.postRotate(degree);
        // With filtering on, the rotated pixels are smoothed; at 0 degrees the matrix is the
        // identity and only a copy is made.
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                true);
        L.d("camera","resize");
        return resizeBitmap;
    }

    /**
     * Writes the rotated image to DCIM under a name made from the current time. Returns its path,
     * or null when writing failed.
     */
    public static String saveBitmap(String path,int degree) {
        L.d("camera","saveBitmap");
        Bitmap bitmap = rotateBitMap(degree,path);
        Date date = new Date(System.currentTimeMillis());
        // The name is precise to the millisecond, 17 digits, so saves one millisecond apart get
        // different names.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String fileName = simpleDateFormat.format(date);
        String currentPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + fileName + ".jpg";
        L.d("camera","currentPath = " + currentPath + "; dcim = " + Environment.DIRECTORY_DCIM);
        File f = new File(currentPath) ;
        // A file with the same name is deleted first, so the new image replaces it.
        if(f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // PNG is lossless, so Android ignores the quality value 80 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
            out.flush();
            out.close();
            // Frees the rotated bitmap's pixels once written; it must not be drawn afterwards.
            bitmap.recycle();
            L.d("camera", "recycle");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return currentPath;
    }

}
