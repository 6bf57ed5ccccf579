/*
 * The Builder keeps the statistics facts as name-to-string pairs in one map, and each setter
 * writes its pair and returns the Builder so that calls can be chained. The getters read back the
 * same map keys, so a setter and its getter must use the same spelling. Booleans are stored as
 * "true" or "false" and parsed again when read. PlayActionData itself holds nothing, and the
 * Builder is the whole record.
 */
package com.youku.playersdk.statistics;

import java.util.HashMap;
import java.util.Map;

/**
 * The facts of a play action that the play statistics send, gathered by its Builder.
 */
public class PlayActionData {

    public static class Builder {

        /**
         * Because this is a HashMap, setting a name again replaces its earlier value, and null
         * values are stored as given.
         */
        private final Map<String, String> mData = new HashMap<String, String>();

        /**
         * vid is the only fact present from the start, and setVid later replaces it.
         */
        public Builder(String vid) {
            mData.put("vid", vid);
        }

        /**
         * Every setter goes through this: writing under a name and returning this is what lets the
         * setters chain.
         */
        private Builder put(String name, String value) {
            mData.put(name, value);
            return this;
        }

        public Builder setPlaycode(String playcode) {
            return put("playcode", playcode);
        }

        public Builder setPlaytype(String playtype) {
            return put("playtype", playtype);
        }

        public Builder setCurrentFormat(String currentFormat) {
            return put("currentFormat", currentFormat);
        }

        public Builder setContinuePlay(String continuePlay) {
            return put("continuePlay", continuePlay);
        }

        public Builder setStartPlaytime(String startPlaytime) {
            return put("startPlaytime", startPlaytime);
        }

        /**
         * Stored as text, with String.valueOf turning true into "true".
         */
        public Builder setVip(boolean vip) {
            return put("vip", String.valueOf(vip));
        }

        public Builder setVideoTime(String videoTime) {
            return put("videoTime", videoTime);
        }

        public Builder setChannelId(String channelId) {
            return put("channelId", channelId);
        }

        public Builder setSChannelId(String sChannelId) {
            return put("sChannelId", sChannelId);
        }

        public Builder setPlaylistId(String playlistId) {
            return put("playlistId", playlistId);
        }

        public Builder setPlaylistChannelId(String playlistChannelId) {
            return put("playlistChannelId", playlistChannelId);
        }

        public Builder setSPlaylistChannelId(String sPlaylistChannelId) {
            return put("sPlaylistChannelId", sPlaylistChannelId);
        }

        public Builder setShowId(String showId) {
            return put("showId", showId);
        }

        public Builder setShowChannelId(String showChannelId) {
            return put("showChannelId", showChannelId);
        }

        public Builder setSShowChannelId(String sShowChannelId) {
            return put("sShowChannelId", sShowChannelId);
        }

        public Builder setPayState(String payState) {
            return put("payState", payState);
        }

        public Builder setPlayState(String playState) {
            return put("playState", playState);
        }

        public Builder setVideoOwner(String videoOwner) {
            return put("videoOwner", videoOwner);
        }

        public Builder setCopyright(String copyright) {
            return put("copyright", copyright);
        }

        public Builder setTailers(String tailers) {
            return put("tailers", tailers);
        }

        public Builder setReplay(boolean replay) {
            return put("replay", String.valueOf(replay));
        }

        public Builder setFreeTime(String freeTime) {
            return put("freeTime", freeTime);
        }

        public Builder setVid(String vid) {
            return put("vid", vid);
        }

        /**
         * Returns null when setPlaytype was never called, as every getter does for a name that was
         * never set.
         */
        public String getPlayType() {
            return mData.get("playtype");
        }

        public String getPlaycode() {
            return mData.get("playcode");
        }

        /**
         * parseBoolean gives false for a missing value and true only for "true" in any letter
         * case, such as the "true" that setReplay stores.
         */
        public boolean isReplay() {
            return Boolean.parseBoolean(mData.get("replay"));
        }

        /** Full screen, session and auto play are not set by the player: null. */
        public String getFull() {
            return mData.get("full");
        }

        public String getSid() {
            return mData.get("sid");
        }

        public String getAutoPlay() {
            return mData.get("autoPlay");
        }

        /**
         * Reads "ctype", which no setter of this Builder writes.
         */
        public String getCtype() {
            return mData.get("ctype");
        }
    }
}
