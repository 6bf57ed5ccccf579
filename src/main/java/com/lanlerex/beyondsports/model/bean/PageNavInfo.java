/*
 * Holds one tab's page id, title and href, along with uid, the autoincrement database key. The
 * Parcel constructor and writeToParcel must read and write the same four fields in the same order,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.lanlerex.beyondsports.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One navigation tab: its page id, title and href. Kept in the local database and handed to
 * fragments in their arguments.
 */
@Entity
public class PageNavInfo implements Parcelable {
    @Id(autoincrement = true)
    private Long uid;
    private String id;
    private String title;
    private String href;

    /**
     * Leaves uid null, as for a tab that has not been stored yet.
     */
    public PageNavInfo(String id, String title, String href) {
        this.id = id;
        this.title = title;
        this.href = href;
    }

    public PageNavInfo(Long uid, String id, String title, String href) {
        this.uid = uid;
        this.id = id;
        this.title = title;
        this.href = href;
    }

    public PageNavInfo() {
    }

    protected PageNavInfo(Parcel in) {
        // readValue and writeValue carry the nullable uid, which a plain long could not. The order
        // must stay uid, id, title, href, as in writeToParcel.
        uid = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readString();
        title = in.readString();
        href = in.readString();
    }

    public static final Creator<PageNavInfo> CREATOR = new Creator<PageNavInfo>() {
        @Override
        public PageNavInfo createFromParcel(Parcel in) {
            return new PageNavInfo(in);
        }

        @Override
        public PageNavInfo[] newArray(int size) {
            return new PageNavInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor. Changing one without the other shifts every field
        // that follows.
        dest.writeValue(uid);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(href);
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHref() {
        return this.href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
