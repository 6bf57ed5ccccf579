/*
 * Loads navigation info for a league when the match detail screen starts and hands it to
 * MatchDetailActivity. initialize reads the league id from the state bundle and requests nav info
 * through the injected LeagueUseCase. The result goes to whichever activity is on top, but only if
 * it is a MatchDetailActivity. unsubscribeUseCase cancels the use case's work when the screen
 * tears down.
 */
package com.lanlerex.beyondsports.ui.presenter;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.base.Basepresenter;
import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.beyondsports.model.subscriber.CBaseSubscriber;
import com.lanlerex.beyondsports.model.usecase.LeagueUseCase;
import com.lanlerex.beyondsports.ui.activity.MatchDetailActivity;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;

import java.util.List;

import javax.inject.Inject;

public class MatchDetailActivityPresenter extends Basepresenter {
    LeagueUseCase leagueUseCase;

    @Inject
    public MatchDetailActivityPresenter(Navigator navigator, LeagueUseCase leagueUsecase) {
        super(navigator);
        this.leagueUseCase = leagueUsecase;
    }

    @Override
    public void bindViewModel(ViewDataBinding binding) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void releaseViewModelComponent() {

    }

    @Override
    public void initialize(Bundle state) {
        super.initialize(state);
        // A null bundle or an empty league_id means no request is made.
        if (state != null) {
            String leagueId = state.getString("league_id", "");
            state.getString("nav_id", "");
            if (!StringUtil.isEmpty(leagueId)) {
                leagueUseCase.getNavInfo(leagueId, new CBaseSubscriber<List<PageNavInfo>>() {
                    @Override
                    public void onResponse(List<PageNavInfo> infos) {
                        Activity topActivity = App.getTopActivity();
                        // Because the result is routed to the top activity and no reference to the
                        // screen is held, it is dropped if another activity is in front when it
                        // arrives.
                        if (topActivity != null && topActivity instanceof MatchDetailActivity) {

                            ((MatchDetailActivity) topActivity).upDataUI(infos);
                        }
                    }
                });
            }
        }

    }

    @Override
    public void unsubscribeUseCase() {
        // Without this call a pending nav-info request could still deliver after the screen is
        // gone.
        leagueUseCase.unsubscribe();
    }
}
