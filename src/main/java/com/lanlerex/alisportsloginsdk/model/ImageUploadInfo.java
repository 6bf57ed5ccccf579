package com.lanlerex.alisportsloginsdk.model;

/**
 * Answer to an image upload: the address of the stored image.
 */
public class ImageUploadInfo {
    public String url;
}
