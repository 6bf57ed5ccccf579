/*
 * Holds the details of one match as sent by the server: schedule times, status codes, team names,
 * scores and logos, league and round, and a list of highlight clips. Its fields match MatchItem's,
 * except that uid, favorite and target_url are dropped and big_thumbnail and highlightslist_videos
 * are added. The nested HighLights class describes one clip and carries a local selection flag
 * that is not part of the payload.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;
import java.util.List;

public class MatchItemDetail implements Serializable {

//    "id":"100",
//            "lives_id":"1234",
//            "live_date":1493103369,
//            "start_time":1492992648,
//            "end_time":1492992612,
//            "show_type":1,
//            "live_status":1,
//            "highlights_id":"0",
//            "content_id":"999",
//            "games_name":"标题测试",
//            "project_name":"测试项目",
//            "hometeam_name":"超体",
//            "awayteam_name":"www",
//            "hometeam_score":"1",
//            "awayteam_score":"2",
//            "hometeam_logo":"http:\/\/",
//            "awayteam_logo":"http:\/\/",
//            "league_id":"1232",
//            "games_round":"第二轮",
//            "games_logo":"http://",
//            "games_type":0,
//            "big_thumbnail":null,
//            "highlightslist_videos":[]
//},

    private static final long serialVersionUID = 1074270882683922792L;

    /**
     * id is kept as a String, matching the quoted value in the sample payload, so compare ids with
     * equals and not as numbers.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * lives_id is likewise stored as the string the server sends and is never parsed here.
     */
    public String getLives_id() {
        return lives_id;
    }

    public void setLives_id(String lives_id) {
        this.lives_id = lives_id;
    }

    /**
     * The three time fields are long. Sample values such as 1493103369 still fit in an int, but
     * long leaves room for larger values.
     */
    public long getLive_date() {
        return live_date;
    }

    public void setLive_date(long live_date) {
        this.live_date = live_date;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    /**
     * show_type and live_status are plain int codes whose meanings are listed at their fields. The
     * setters accept any int without checking the range.
     */
    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    /**
     * highlights_id is a string id. The sample gives "0", and nothing here treats "0" specially.
     */
    public String getHighlights_id() {
        return highlights_id;
    }

    public void setHighlights_id(String highlights_id) {
        this.highlights_id = highlights_id;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getGames_name() {
        return games_name;
    }

    public void setGames_name(String games_name) {
        this.games_name = games_name;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getHometeam_name() {
        return hometeam_name;
    }

    public void setHometeam_name(String hometeam_name) {
        this.hometeam_name = hometeam_name;
    }

    public String getAwayteam_name() {
        return awayteam_name;
    }

    public void setAwayteam_name(String awayteam_name) {
        this.awayteam_name = awayteam_name;
    }

    /**
     * Scores are Strings, as in the sample values "1" and "2", so any numeric comparison or
     * arithmetic needs parsing first.
     */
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

    /**
     * The logo getters return the URL strings unchanged; nothing here validates them.
     */
    public String getHometeam_logo() {
        return hometeam_logo;
    }

    public void setHometeam_logo(String hometeam_logo) {
        this.hometeam_logo = hometeam_logo;
    }

    public String getAwayteam_logo() {
        return awayteam_logo;
    }

    public void setAwayteam_logo(String awayteam_logo) {
        this.awayteam_logo = awayteam_logo;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    /**
     * games_type is an int, so it reads 0 when never set, which is also the football value
     * described at the field.
     */
    public int getGames_type() {
        return games_type;
    }

    public void setGames_type(int games_type) {
        this.games_type = games_type;
    }

    public String getGames_round() {
        return games_round;
    }

    public void setGames_round(String games_round) {
        this.games_round = games_round;
    }

    public String getGames_logo() {
        return games_logo;
    }

    public void setGames_logo(String games_logo) {
        this.games_logo = games_logo;
    }

    /**
     * big_thumbnail is null in the sample payload, so this getter can return null.
     */
    public String getBig_thumbnail() {
        return big_thumbnail;
    }

    public void setBig_thumbnail(String big_thumbnail) {
        this.big_thumbnail = big_thumbnail;
    }

    /**
     * id : 100
     */
    private String id;
    /**
     * lives_id : 1234
     * 直播频道ID
     */

    private String lives_id;
    /**
     * live_date : 1493103369
     * 直播开始时间
     */

    private long live_date;
    /**
     * start_time : 1492992648
     * 赛程开始时间（仅仅足球明星映射使用）
     */

    private long start_time;
    /**
     * end_time : 1492992612
     * 赛程结束时间
     */

    private long end_time;
    /**
     * show_type : 1
     * 1: live 2:pk 3:kol
     */

    private int show_type;
    /**
     * live_status : 1
     * 状态 0:回播；1:直播；2:未开始；3:审核
     */

    private int live_status;
    /**
     * highlights_id : 0
     * 精彩片段ID
     */

    private String highlights_id;
    /**
     * content_id is held as a string like the other ids, for example "999" in the sample.
     */
    private String content_id;
    /**
     * games_name : 标题测试
     * 比赛标题
     */

    private String games_name;
    private String project_name;
    /**
     * hometeam_name : 超体
     * 主队名字
     */

    private String hometeam_name;
    /**
     * awayteam_name : www
     * 客队名字
     */

    private String awayteam_name;
    /**
     * hometeam_score : 1
     * 主队比分
     */

    private String hometeam_score;
    /**
     * awayteam_score : 2
     * 客队比分
     */

    private String awayteam_score;
    /**
     * hometeam_logo : http://
     * 主队图标地址
     */

    private String hometeam_logo;
    /**
     * awayteam_logo : http://
     * 客队图标地址
     */

    private String awayteam_logo;
    /**
     * league_id : 1232
     * 赛事id
     */

    private String league_id;
    /**
     * games_round : 第二轮
     */

    private String games_round;
    /**
     * games_logo : http://
     */

    private String games_logo;
    /**
     * games_type : 0
     * 比赛类型 目前都是0：足球赛事
     */

    private int games_type;
    /**
     * big_thumbnail : null
     */

    private String big_thumbnail;
    /**
     * The sample gives an empty array here, and the field stays null until set, so a reader may
     * meet either null or an empty list.
     */
    private List<HighLights> highlightslist_videos;

    public List<HighLights> getHighlightslist_videos() {
        return highlightslist_videos;
    }

    public void setHighlightslist_videos(List<HighLights> highlightslist_videos) {
        this.highlightslist_videos = highlightslist_videos;
    }

    /**
     * One highlight clip with an id, title and thumbnail. isSelected is client-side state and is
     * not in the sample payload.
     */
    public static class HighLights implements Serializable {

        private static final long serialVersionUID = 8411257510839336153L;
        private String id;
        private String title;
        private String big_thumbnail;

        /**
         * Starts false for every new clip. setSelected changes only this object, so keeping a
         * single selected clip in a list is left to the caller.
         */
        private boolean isSelected = false;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBig_thumbnail() {
            return big_thumbnail;
        }

        public void setBig_thumbnail(String big_thumbnail) {
            this.big_thumbnail = big_thumbnail;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

}
