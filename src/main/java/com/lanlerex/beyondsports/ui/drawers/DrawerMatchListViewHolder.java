/*
 * Renders one match row in a drawer list from a match id. bind looks the MatchItem up in
 * MatchItemCache and fills the name, time, team, game, score and status views from it.
 * getVsMatchDate, getMatchScore and setMacthStatus each derive one piece of display text from
 * live_status, favorite and the timestamps, and setTextDrawableAndColor styles the status tag.
 * When live_status is 2 the status tag becomes a button that logs in if needed and then asks the
 * top BaseActivity to toggle the match subscription. Tapping the row opens the match target_url
 * through Navigator.
 */
package com.lanlerex.beyondsports.ui.drawers;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlerex.alisportsloginsdk.AUAEventType;
import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.util.BImageLoadUtil;
import com.lanlerex.beyondsports.util.MatchItemCache;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The holder is bound with a Long match uid rather than the item itself, so the MatchItem must
 * already be in MatchItemCache when bind runs; no item is kept in a field between binds.
 */
public class DrawerMatchListViewHolder extends BaseRecycleItemViewHolder<Long> {

    /**
     * View references are found once in the constructor; each stays null when itemView is null or
     * the layout lacks its id, so bind tests every one before use.
     */
    private LinearLayout itemContent;
    private TextView tvName;
    private TextView startTime;
    private ImageView teamLogo01;
    private TextView teamName01;
    private ImageView gameLogo;
    private TextView gameName;
    private TextView macthScore;
    private TextView macthStatus;
    private ImageView teamLogo02;
    private TextView teamName02;

    public DrawerMatchListViewHolder(View itemView) {
        super(itemView);

        if (itemView != null) {
            itemContent = itemView.findViewById(R.id.alis_item);
            tvName = itemView.findViewById(R.id.alis_match_name);
            startTime = itemView.findViewById(R.id.alis_start_time);
            teamLogo01 = itemView.findViewById(R.id.alis_logo_team01);
            teamName01 = itemView.findViewById(R.id.alis_name_team01);
            gameLogo = itemView.findViewById(R.id.alis_game_logo);
            gameName = itemView.findViewById(R.id.alis_game_name);
            macthScore = itemView.findViewById(R.id.alis_score);
            macthStatus = itemView.findViewById(R.id.alis_status);
            teamLogo02 = itemView.findViewById(R.id.alis_logo_team02);
            teamName02 = itemView.findViewById(R.id.alis_name_team02);
        }

    }

    /**
     * Inflates layoutId with attachToRoot false, so the parent supplies layout params while the
     * RecyclerView does the attaching; the layout must carry the alis_ ids for its views to be
     * filled.
     */
    public static DrawerMatchListViewHolder getDrawerMatchListViewHolder(ViewGroup parent, @LayoutRes int layoutId) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        return new DrawerMatchListViewHolder(itemView);
    }

    @Override
    public void bind(Long id) {
        // A null id, or one missing from the cache, leaves every view and listener as the previous
        // binding set them.
        if (id != null) {
            MatchItem data = MatchItemCache.getInstance().getMatchItemWithUid(id);
            if (data != null) {
                if (tvName != null) {
                    // The text is the relative-day label, a space, then project name and round
                    // joined with no separator; label T, project P and round R give "T PR".
                    tvName.setText(getVsMatchDate(data) + " " + data.getProject_name() + data.getGames_round());
                }

                if (startTime != null) {

                    // live_date holds seconds, so it is scaled by 1000L to milliseconds and shown
                    // as 24-hour HH:mm in the device's default time zone.
                    SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
                    startTime.setText(outputFormat.format(new Date(data.getLive_date() * 1000L)));
                }

                if (gameName != null) {
                    gameName.setText(StringUtil.isEmpty(data.getGames_name()) ? "" : data.getGames_name());
                }

                if (gameLogo != null) {
                    // Logos load as circles; the team steps below follow the same pattern, home
                    // team first and away team second.
                    BImageLoadUtil.showCircle(this.gameLogo, data.getGames_logo());
                }

                if (teamLogo01 != null) {
                    BImageLoadUtil.showCircle(teamLogo01, data.getHometeam_logo());
                }

                if (teamName01 != null) {
                    teamName01.setText(data.getHometeam_name());
                }

                if (teamLogo02 != null) {
                    BImageLoadUtil.showCircle(teamLogo02, data.getAwayteam_logo());
                }

                if (teamName02 != null) {
                    teamName02.setText(data.getAwayteam_name());
                }

                if (macthScore != null) {
                    macthScore.setText(getMatchScore(data));
                }

                if (macthStatus != null) {
                    setMacthStatus(macthStatus, data);

                    // Holders are recycled, so the old listener is cleared first; otherwise a row
                    // that once showed a bookable match would stay clickable after being rebound
                    // to a live or finished one.
                    macthStatus.setOnClickListener(null);
                    if (data.getLive_status() == 2) {
                        macthStatus.setOnClickListener(v -> {
                            // When not logged in, the subscribe call waits for a successful login;
                            // on login failure the message from the login listener is shown as a
                            // toast and nothing is subscribed.
                            if (!LoginPresenter.isLogin()) {
                                LoginPresenter.login(new LanlerexUniversalAccount.ILoginListener() {
                                    @Override
                                    public void onSuccess(AUAEventType auaEventType,
                                            AccountInfo accountInfo) {
                                        cLickMatchSubscribe(data);
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        ToastUtilEx.showToast(s);
                                    }
                                });
                            } else {
                                cLickMatchSubscribe(data);
                            }
                        });
                    }
                }

                if (itemContent != null) {
                    // Every successful bind replaces the row listener, which opens the intent
                    // UriUtil builds from target_url; unlike the news rows, there is no empty-url
                    // check before starting it.
                    itemContent.setOnClickListener(
                            v -> Navigator.startActivity(v.getContext(), UriUtil.getIntent(data.getTarget_url())));
                }

            }
        }
    }

    /**
     * Re-checks live_status 2 at click time and then toggles: favorite 1 calls subscribeMatchInfo
     * with false, any other value with true. Nothing happens when the top activity is missing or
     * is not a BaseActivity.
     */
    private void cLickMatchSubscribe(MatchItem data) {
        if (data != null && data.getLive_status() == 2) {
            Activity mActivity = App.getTopActivity();
            if (mActivity != null && mActivity instanceof BaseActivity) {
                if (data.getFavorite() == 1) {
                    ((BaseActivity) mActivity).subscribeMatchInfo((data), false);
                } else {
                    ((BaseActivity) mActivity).subscribeMatchInfo((data), true);
                }
            }

        }
    }

    /**
     * Formats yesterday, today, tomorrow and the match day as yyyy-MM-dd strings in the default
     * time zone and compares them as text, so only the calendar day counts, not the hour. A match
     * two or more days away in either direction falls to the MM-dd form.
     */
    private String getVsMatchDate(MatchItem data) {
        if (data == null) {
            return "";
        }
        SimpleDateFormat mdateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //取得当前时间的前一天
        Calendar yesterDate = Calendar.getInstance();
        yesterDate.add(Calendar.DAY_OF_MONTH, -1);
        String yesterDay = mdateFormat.format(yesterDate.getTime());

        Calendar toDate = Calendar.getInstance();
        String toDay = mdateFormat.format(toDate.getTime());

        Calendar tomorrowDate = Calendar.getInstance();
        tomorrowDate.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = mdateFormat.format(tomorrowDate.getTime());
        String liveDay = mdateFormat.format(new Date(data.getLive_date() * 1000L));

        String toMatchdataString = "";

        if (liveDay.equals(yesterDay)) {
            toMatchdataString = "昨天";
        } else {
            if (liveDay.equals(toDay)) {
                toMatchdataString = "今天";
            } else {
                if (liveDay.equals(tomorrow)) {
                    toMatchdataString = "明天";
                } else {
                    SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd");
                    // format gets a long rather than a Date here; DateFormat.format(Object)
                    // accepts a Number as epoch milliseconds, so the result matches formatting a
                    // Date.
                    toMatchdataString = outputFormat.format(data.getLive_date() * 1000L);
                }
            }
        }

        return toMatchdataString;
    }

    /**
     * Returns "home:away" or "VS". Status 2 gives VS. For status 0 or 1 both scores must be
     * non-empty and parse to integers of zero or more: "2" and "1" give "2:1", while "-1" and "3"
     * give VS. An empty score falls through to the final VS.
     */
    private String getMatchScore(MatchItem data) {

        if (data == null) {
            return "VS";
        }

        if (data.getLive_status() == 2) {//开始
            return "VS";
        } else {//直播中或者结束 显示比分
            if (data.getLive_status() == 1 || data.getLive_status() == 0) {
                String homeScore = (data == null ? ""
                        : (data.getHometeam_score() == null ? "" : data.getHometeam_score()));
                String awayScore = (data == null ? ""
                        : (data.getAwayteam_score() == null ? "" : data.getAwayteam_score()));

                if (homeScore != null && homeScore.length() > 0 && awayScore != null
                        && awayScore.length() > 0) {

                    if ((Integer.valueOf(data.getHometeam_score())).intValue() >= 0 && (Integer
                            .valueOf(data.getAwayteam_score())).intValue() >= 0) {
                        return homeScore + ":" + awayScore;
                    } else {
                        return "VS";
                    }
                }

            } else {
                // For a status other than 0, 1 or 2 the two score values are joined as they are
                // when both are set.
                if (!StringUtil.isEmpty(data.getHometeam_score()) && !StringUtil.isEmpty(data.getAwayteam_score())) {
                    return data.getHometeam_score() + ":" + data.getAwayteam_score();
                }
            }
        }
        return "VS";
    }

    /**
     * Status 2 shows one of two booking tags, chosen by favorite == 1 (green text) or not (white
     * text). Status 0 shows the highlights tag when highlights_id is non-empty, otherwise the
     * ended tag in light violet. Every other status shows the live tag.
     */
    private void setMacthStatus(TextView status, MatchItem data) {
        if (data == null || status == null) {
            return;
        }

        if (data.getLive_status() == 2) {//开始
            if (data.getFavorite() == 1) {
                status.setText("已预约");
                setTextDrawableAndColor(status, R.drawable.alis_match_item_tag_is_subscribe,
                        R.color.font_green);
            } else {
                status.setText("预约");
                setTextDrawableAndColor(status, R.drawable.alis_match_item_tag_subscribe,
                        R.color.white);
            }
        } else { //直播中 高光回顾  结束

            if (data.getLive_status() == 0) {//结束
                if (!StringUtil.isEmpty(data.getHighlights_id())) {//集锦回顾
                    status.setText("集锦");
                    setTextDrawableAndColor(status, R.drawable.alis_match_item_tag_high_lights,
                            R.color.white);
                } else {
                    status.setText("已结束");
                    setTextDrawableAndColor(status, R.drawable.alis_match_item_tag_end,
                            R.color.light_violet);
                }
            } else {
                status.setText("直播中");
                setTextDrawableAndColor(status, R.drawable.alis_match_item_tag_live, R.color.white);
            }
        }
    }

    /**
     * The version check only chooses between setBackground, available from API 16, and the older
     * setBackgroundDrawable; the colour step is the same in both branches.
     */
    private void setTextDrawableAndColor(TextView view, @DrawableRes int id, @ColorRes int
            textColor) {

        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(view.getResources().getDrawable(id));
            ColorStateList colorStateList = view.getContext().getResources().getColorStateList(textColor);
            if (colorStateList != null) {
                view.setTextColor(colorStateList);
            }

        } else {
            view.setBackgroundDrawable(view.getResources().getDrawable(id));
            ColorStateList colorStateList = view.getContext().getResources().getColorStateList(textColor);
            if (colorStateList != null) {
                view.setTextColor(colorStateList);
            }

        }
    }
}
