package com.lanlerex.beyondsports.model.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

import java.io.Serializable;

//"id":"111",
//        "lives_id":"1234", //直播频道ID
//        "live_date":1493103369, //直播开始时间
//        "start_time":1492992648, //赛程开始时间（仅仅足球明星映射使用）
//        "end_time":1492992612, //赛程结束时间
//        "show_type":1,
//        "live_status":1, //状态0:回播；1:直播；2:未开始；3:审核
//        "highlights_id":"0", //精彩片段ID
//        "content_id":"999",
//        "games_name":"标题测试", //比赛主标题
//        "project_name":"测试项目",
//        "hometeam_name":"超体", //主队名字
//        "awayteam_name":"www", //客队名字
//        "hometeam_score":"1", //主队分数
//        "awayteam_score":"2", //客队分数
//        "hometeam_logo":"http:\/\/", //主队图标地址
//        "awayteam_logo":"http:\/\/", //客队图标地址
//        "league_id":"1232",
//        "games_round":"第32轮",
//        "games_logo":"http://",
//        "games_type":0, //比赛类型 0：足球赛事
//        "favorite":0, //关注与否
//        "target_url":"lanlerex_football:\/\/match\/details?id=111&status=0&award=st" //目标?url，跳赛事详情
// 赛事Item 用来存储本地观众收藏的信息
@Entity(nameInDb = "match_item")
public class MatchItem implements Serializable {

    private static final long serialVersionUID = 6007258186817214265L;
    @Id(autoincrement = true)
    private Long uid;
    @Property(nameInDb = "id")
    private String id;                  //"100",
    @Property(nameInDb = "lives_id")
    private String lives_id;            //"1234", //直播频道ID
    @Property(nameInDb = "live_date")
    private long live_date;             //1493103369, //直播开始时间
    @Property(nameInDb = "start_time")
    private long start_time;            //1492992648, //赛程开始时间（仅仅足球明星映射使用）
    @Property(nameInDb = "end_time")
    private long end_time;              //1492992612, //赛程结束时间
    @Property(nameInDb = "show_type")
    private int show_type;              // 1: live、yisi 2:pk 3:kol
    @Property(nameInDb = "live_status")
    private int live_status;            //1, //状态 0:回播；1:直播；2:未开始；3:审核
    @Property(nameInDb = "highlights_id")
    private String highlights_id;       //"0", //精彩片段ID
    @Property(nameInDb = "content_id")
    private String content_id;          //"999",
    @Property(nameInDb = "games_name")
    private String games_name;          //"标题测试", //比赛主标题
    @Property(nameInDb = "project_name")
    private String project_name;        //"测试项目",
    @Property(nameInDb = "hometeam_name")
    private String hometeam_name;       //"超体", //主队名字
    @Property(nameInDb = "awayteam_name")
    private String awayteam_name;       //"www", //客队名字
    @Property(nameInDb = "hometeam_score")
    private String hometeam_score;      //"1", //主队分数
    @Property(nameInDb = "awayteam_score")
    private String awayteam_score;      //"2", //客队分数
    @Property(nameInDb = "hometeam_logo")
    private String hometeam_logo;       //"http:\/\/", //主队图标地址
    @Property(nameInDb = "awayteam_logo")
    private String awayteam_logo;       //"http:\/\/", //客队图标地址
    @Property(nameInDb = "league_id")
    private String league_id;           //"1232",
    @Property(nameInDb = "games_round")
    private String games_round;         //"第二轮",
    @Property(nameInDb = "games_logo")
    private String games_logo;          //"http://",
    @Property(nameInDb = "games_type")
    private int games_type;             //0是足球赛事
    @Property(nameInDb = "favorite")
    private int favorite;               //0本地是没有关注的


    @Property(nameInDb = "target_url")
    private String target_url;


    @Generated(hash = 558843730)
    public MatchItem(Long uid, String id, String lives_id, long live_date,
            long start_time, long end_time, int show_type, int live_status,
            String highlights_id, String content_id, String games_name,
            String project_name, String hometeam_name, String awayteam_name,
            String hometeam_score, String awayteam_score, String hometeam_logo,
            String awayteam_logo, String league_id, String games_round,
            String games_logo, int games_type, int favorite, String target_url) {
        this.uid = uid;
        this.id = id;
        this.lives_id = lives_id;
        this.live_date = live_date;
        this.start_time = start_time;
        this.end_time = end_time;
        this.show_type = show_type;
        this.live_status = live_status;
        this.highlights_id = highlights_id;
        this.content_id = content_id;
        this.games_name = games_name;
        this.project_name = project_name;
        this.hometeam_name = hometeam_name;
        this.awayteam_name = awayteam_name;
        this.hometeam_score = hometeam_score;
        this.awayteam_score = awayteam_score;
        this.hometeam_logo = hometeam_logo;
        this.awayteam_logo = awayteam_logo;
        this.league_id = league_id;
        this.games_round = games_round;
        this.games_logo = games_logo;
        this.games_type = games_type;
        this.favorite = favorite;
        this.target_url = target_url;
    }

    @Generated(hash = 2096698669)
    public MatchItem() {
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
    public String getLives_id() {
        return this.lives_id;
    }
    public void setLives_id(String lives_id) {
        this.lives_id = lives_id;
    }
    public long getLive_date() {
        return this.live_date;
    }
    public void setLive_date(long live_date) {
        this.live_date = live_date;
    }
    public long getStart_time() {
        return this.start_time;
    }
    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
    public long getEnd_time() {
        return this.end_time;
    }
    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
    public int getShow_type() {
        return this.show_type;
    }
    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }
    public int getLive_status() {
        return this.live_status;
    }
    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }
    public String getHighlights_id() {
        return this.highlights_id;
    }
    public void setHighlights_id(String highlights_id) {
        this.highlights_id = highlights_id;
    }
    public String getContent_id() {
        return this.content_id;
    }
    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }
    public String getGames_name() {
        return this.games_name;
    }
    public void setGames_name(String games_name) {
        this.games_name = games_name;
    }
    public String getProject_name() {
        return this.project_name;
    }
    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }
    public String getHometeam_name() {
        return this.hometeam_name;
    }
    public void setHometeam_name(String hometeam_name) {
        this.hometeam_name = hometeam_name;
    }
    public String getAwayteam_name() {
        return this.awayteam_name;
    }
    public void setAwayteam_name(String awayteam_name) {
        this.awayteam_name = awayteam_name;
    }
    public String getHometeam_score() {
        return this.hometeam_score;
    }
    public void setHometeam_score(String hometeam_score) {
        this.hometeam_score = hometeam_score;
    }
    public String getAwayteam_score() {
        return this.awayteam_score;
    }
    public void setAwayteam_score(String awayteam_score) {
        this.awayteam_score = awayteam_score;
    }
    public String getHometeam_logo() {
        return this.hometeam_logo;
    }
    public void setHometeam_logo(String hometeam_logo) {
        this.hometeam_logo = hometeam_logo;
    }
    public String getAwayteam_logo() {
        return this.awayteam_logo;
    }
    public void setAwayteam_logo(String awayteam_logo) {
        this.awayteam_logo = awayteam_logo;
    }
    public String getLeague_id() {
        return this.league_id;
    }
    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }
    public String getGames_round() {
        return this.games_round;
    }
    public void setGames_round(String games_round) {
        this.games_round = games_round;
    }
    public String getGames_logo() {
        return this.games_logo;
    }
    public void setGames_logo(String games_logo) {
        this.games_logo = games_logo;
    }
    public int getGames_type() {
        return this.games_type;
    }
    public void setGames_type(int games_type) {
        this.games_type = games_type;
    }
    public int getFavorite() {
        return this.favorite;
    }
    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
    public String getTarget_url() {
        return this.target_url;
    }
    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }
}
