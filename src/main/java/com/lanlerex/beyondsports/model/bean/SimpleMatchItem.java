/*
 * A compact match record passed between Android components as a Parcelable. It is built either
 * from a full MatchItem through tranforMatchItem or from a Parcel through CREATOR. writeToParcel
 * and the Parcel constructor must write and read the eight fields in the same order.
 */
package com.lanlerex.beyondsports.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleMatchItem implements Parcelable {

    private String id;
    private String live_id;
    private String hometeam_score;
    private String awayteam_score;
    /**
     * live_status and favorite are boxed Integers and may be null, which is why the Parcel code
     * moves them with writeValue and readValue rather than an int method.
     */
    private Integer live_status;
    private String highlightslist_id;
    private String target_url;
    private Integer favorite;


    public SimpleMatchItem(String id, String live_id, String hometeam_score, String awayteam_score,Integer live_status, String highlightslist_id, String target_url, Integer favorite) {
        this.id = id;
        this.live_id = live_id;
        this.hometeam_score = hometeam_score;
        this.awayteam_score = awayteam_score;
        this.live_status = live_status;
        this.highlightslist_id = highlightslist_id;
        this.target_url = target_url;
        this.favorite = favorite;
    }

    public SimpleMatchItem(){}

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping two readString
     * calls would silently put, say, the home score into live_id. The Integer fields come back
     * through readValue and a cast, so a null survives the round trip.
     */
    protected SimpleMatchItem(Parcel in) {
        id = in.readString();
        live_id = in.readString();
        hometeam_score = in.readString();
        awayteam_score = in.readString();
        live_status = (Integer) in.readValue(Integer.class.getClassLoader());
        highlightslist_id = in.readString();
        target_url = in.readString();
        favorite = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Lets Android rebuild single items and arrays from a Parcel; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<SimpleMatchItem> CREATOR = new Creator<SimpleMatchItem>() {
        @Override
        public SimpleMatchItem createFromParcel(Parcel source) {
            return  new SimpleMatchItem(source);
        }

        @Override
        public SimpleMatchItem[] newArray(int size) {
            return new SimpleMatchItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getHometeam_score() {
        return hometeam_score;
    }

    public void setHometeam_score(String hometeam_score) {
        this.hometeam_score = hometeam_score;
    }

    public String getAwayteam_score() {
        return awayteam_score;
    }

    public void setAwayteam_score(String awayteam_score) {
        this.awayteam_score = awayteam_score;
    }

    public Integer getLive_status() {
        return live_status;
    }

    public void setLive_status(Integer live_status) {
        this.live_status = live_status;
    }

    public String getHighlightslist_id() {
        return highlightslist_id;
    }

    public void setHighlightslist_id(String highlightslist_id) {
        this.highlightslist_id = highlightslist_id;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public Integer getFavorite() {
        return favorite;
    }

    public void setFavorite(Integer favorite) {
        this.favorite = favorite;
    }

    /**
     * Copies eight fields from a MatchItem, mapping getLives_id to live_id and getHighlights_id to
     * highlightslist_id. A null argument yields a new item with every field null instead of null,
     * so callers always get an object back.
     */
    public static SimpleMatchItem tranforMatchItem(MatchItem matchItem){
        SimpleMatchItem simpleMatchItem = new SimpleMatchItem();
        if(matchItem != null){
            simpleMatchItem.setId(matchItem.getId());
            simpleMatchItem.setLive_id(matchItem.getLives_id());
            simpleMatchItem.setLive_status(matchItem.getLive_status());
            simpleMatchItem.setTarget_url(matchItem.getTarget_url());
            simpleMatchItem.setAwayteam_score(matchItem.getAwayteam_score());
            simpleMatchItem.setFavorite(matchItem.getFavorite());
            simpleMatchItem.setHometeam_score(matchItem.getHometeam_score());
            simpleMatchItem.setHighlightslist_id(matchItem.getHighlights_id());
        }
        return simpleMatchItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the layout: four strings, live_status as a value, two strings, then
     * favorite as a value. A new field must take the same slot in the Parcel constructor, or every
     * later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(live_id);
        dest.writeString(hometeam_score);
        dest.writeString(awayteam_score);
        dest.writeValue(live_status);
        dest.writeString(highlightslist_id);
        dest.writeString(target_url);
        dest.writeValue(favorite);
    }
}
