/*
 * Stores and reads values in named private SharedPreferences files. String, int, boolean, float
 * and long go in natively. Any other Serializable value is Java-serialized and Base64-encoded into
 * a string, so reading it back needs the matching decode path, stringToObject or stringToList.
 * Images are stored the same way, as PNG bytes in Base64. In getValueByKey, the runtime type of
 * the default decides which getter runs, so it must match the type saved under that key.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.List;

/**
 * SharedPreferences存储工具类
 */
public class SPUtil {
    /**
     * 添加键值对 支持<String,Integer,Boolean,Float,Long,Object>
     */
    public static void saveKeyValue(Context context, String fileName, String key, Object value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The order of the tests matters: String, Integer, Boolean, Float and Long are all
        // Serializable too, so they must be checked before the Serializable branch. A null value
        // fails every instanceof test and throws on toString.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Serializable) {
            editor.putString(key, objectToString(value));
        } else {
            editor.putString(key, value.toString());
        }

        // apply writes asynchronously. saveDrawable and saveObject use commit instead, which
        // blocks until the write finishes.
        editor.apply();
    }

    /**
     * 根据key值取value <String,Integer,Boolean,Float,Long,Object>
     */
    public static Object getValueByKey(Context context, String fileName, String key, Object defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A default of 0 reads an int. If the key was saved as a Long, SharedPreferences throws
        // ClassCastException, so the default's type must match what was stored.
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Serializable) {
            // The default is serialized only so it can be deserialized again when the key is
            // absent. A missing key therefore returns a copy of the default, not the same
            // instance.
            String value = sharedPreferences.getString(key, objectToString(defaultValue));
            return stringToObject(value);
        } else {
            return sharedPreferences.getString(key, defaultValue.toString());
        }
    }

    /**
     * 存储Drawable
     */
    public static void saveDrawable(Context context, String fileName, int resId, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 50 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
        String imageBase64 = new String(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
        editor.putString(key, imageBase64);
        editor.commit();
    }

    /**
     * 根据key值取出Drawable
     */
    public static Drawable getDrawableByKey(Context context, String fileName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A missing key yields an empty string, which gives the decoder an empty stream.
        String temp = sharedPreferences.getString(key, "");
        ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(temp.getBytes(), Base64.DEFAULT));
        return Drawable.createFromStream(bais, "");
    }

    /**
     * 存储对象 对象必须实现Serializable接口
     */
    public static <T> void saveObject(Context context, String fileName, String key, T t) throws Exception {
        // A null or non-Serializable value throws here instead of being stored.
        if (t != null && t instanceof Serializable) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, objectToString(t));
            editor.commit();
        } else {
            throw new Exception("User must implements Serializable");
        }
    }

    /**
     * 根据key取值,返回反序列化后的对象
     */
    public static <T> T getObject(Context context, String fileName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String temp = sharedPreferences.getString(key, "");
        return stringToObject(temp);
    }

    /**
     * Reverses objectToString: Base64-decodes, then deserializes. Null or empty input returns
     * null, and so do IOException and ClassNotFoundException. The cast to T is unchecked, so a
     * wrong T surfaces as a ClassCastException at the caller.
     */
    public static <T> T stringToObject(String temp) {
        ByteArrayInputStream bais;
        T obj = null;
        if (!TextUtils.isEmpty(temp)) {
            bais = new ByteArrayInputStream(Base64.decode(temp.getBytes(), Base64.DEFAULT));
            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                obj = (T) ois.readObject();
            } catch (IOException e1) {
            } catch (ClassNotFoundException e) {
            }
        }
        return obj;
    }

    /**
     * Returns null for null or non-Serializable input, or when writing throws an IOException, such
     * as a field that cannot be serialized. Base64.DEFAULT inserts line breaks, and the decoder
     * accepts them.
     */
    public static <T> String objectToString(T t) {
        if (t != null && t instanceof Serializable) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(t);
                return new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
/**

     * 将List序列化并转换为string

     * @param list 原始数据

*/

public static <T> String listToString(List<T> list) throws IOException {

        // Both the list and its elements must be Serializable, or writeObject throws. Failures
        // propagate to the caller instead of turning into null.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);

        objectOutputStream.writeObject(list);

        String listString = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));

        objectOutputStream.close();

        return listString;

        }

/**

     * 将string数据转换为List

     * @param listString 原始数据

*/

public static <T> List<T> stringToList(String listString) throws StreamCorruptedException, IOException, ClassNotFoundException {

        // A null listString throws here. Corrupt input throws rather than returning null, and the
        // cast to List<T> is unchecked.
        byte[] bytes = Base64.decode(listString.getBytes(), Base64.DEFAULT);

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);

        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);

        List<T> list = (List<T>) objectInputStream.readObject();

        objectInputStream.close();

        return list;

        }

}
