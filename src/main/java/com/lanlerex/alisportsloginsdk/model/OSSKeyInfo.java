package com.lanlerex.alisportsloginsdk.model;

import com.google.gson.Gson;

/**
 * An upload policy from site/image/getPolicy. The whole policy goes with the upload, as the JSON of
 * toString().
 */
public class OSSKeyInfo {
    public String upload_url;
    public String policy;
    public String signature;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
