/*
 * Carries the pay-wall and purchase details for a video: prices, descriptive texts, jump links,
 * ticket count, trial duration and login flag. It implements Parcelable so it can be passed
 * through Android Bundles and Intents. The parcel constructor and writeToParcel handle the same
 * fields in the same order. Any field added to one must be added to the other at the same
 * position.
 */
package com.youku.playersdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class VipPayInfo implements Parcelable {

    public String cost = "";

    public int error;
    public String msg = "";
    public int product;
    public int display_template;

    public String product_desc = ""; //非会员时，文字中心位置显示内容
    public String service_desc = ""; //非vip标签中间文字提示
    public String tab_ext_desc = ""; //购买果果币和购买影票的文字提示
    public String qrcodeid_link = ""; //跳转的连接
    public String tcode = ""; // sdk登录墙  半屏
    public String ext_buy_desc = ""; //读图片链接
    public String ext_buy_link = ""; //跳转链接
    public String movie_ticket_num = ""; //影票的张数
    public String buy_desc = ""; //购买文本内容
    public String buy_link = ""; //跳转的连接
    public String vod_price = "";
    public String discount_vod_price = "";

    public String play_bar_desc = ""; //试看中文本的描述
    public int permit_duration; //预告播放时间，点播24小时，直播2小时
    public String product_name = "";
    public String play_bar_link_text = ""; //更新中的文本，应该是'买单点播'
    public String play_bar_link = ""; //跳转的连接
    public String showname = "";
    public String show_vthumburl = "";
    public int islogin;

    public VipPayInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so reading a String where an int was written would shift every value after it. A String
     * written as null comes back as null, replacing the "" default.
     */
    protected VipPayInfo(android.os.Parcel in) {
        cost = in.readString();
        error = in.readInt();
        msg = in.readString();
        product = in.readInt();
        display_template = in.readInt();
        product_desc = in.readString();
        service_desc = in.readString();
        tab_ext_desc = in.readString();
        qrcodeid_link = in.readString();
        tcode = in.readString();
        ext_buy_desc = in.readString();
        ext_buy_link = in.readString();
        movie_ticket_num = in.readString();
        buy_desc = in.readString();
        buy_link = in.readString();
        vod_price = in.readString();
        discount_vod_price = in.readString();
        play_bar_desc = in.readString();
        permit_duration = in.readInt();
        product_name = in.readString();
        play_bar_link_text = in.readString();
        play_bar_link = in.readString();
        showname = in.readString();
        show_vthumburl = in.readString();
        islogin = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild instances. createFromParcel delegates to
     * the parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<VipPayInfo> CREATOR = new Creator<VipPayInfo>() {
        @Override
        public VipPayInfo createFromParcel(android.os.Parcel in) {
            return new VipPayInfo(in);
        }

        @Override
        public VipPayInfo[] newArray(int size) {
            return new VipPayInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(cost);
        dest.writeInt(error);
        dest.writeString(msg);
        dest.writeInt(product);
        dest.writeInt(display_template);
        dest.writeString(product_desc);
        dest.writeString(service_desc);
        dest.writeString(tab_ext_desc);
        dest.writeString(qrcodeid_link);
        dest.writeString(tcode);
        dest.writeString(ext_buy_desc);
        dest.writeString(ext_buy_link);
        dest.writeString(movie_ticket_num);
        dest.writeString(buy_desc);
        dest.writeString(buy_link);
        dest.writeString(vod_price);
        dest.writeString(discount_vod_price);
        dest.writeString(play_bar_desc);
        dest.writeInt(permit_duration);
        dest.writeString(product_name);
        dest.writeString(play_bar_link_text);
        dest.writeString(play_bar_link);
        dest.writeString(showname);
        dest.writeString(show_vthumburl);
        dest.writeInt(islogin);
    }
}
