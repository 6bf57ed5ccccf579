/*
 * Activity-scoped Dagger subcomponent, created through the application component's
 * plus(ActivityModule), so it can use that component's singletons alongside ActivityModule's
 * bindings. Each inject overload fills the @Inject members of one screen type. A screen must call
 * the overload for its own type before it touches injected fields, and a type with no overload
 * here cannot be injected through this component.
 */
package com.lanlerex.beyondsports.di.components;

import com.lanlerex.beyondsports.ui.activity.BuyVipActivity;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.ui.activity.MatchDetailActivity;
import com.lanlerex.beyondsports.ui.activity.OrderDetailActivity;
import com.lanlerex.beyondsports.ui.activity.OrderListActivity;
import com.lanlerex.beyondsports.ui.activity.UserInfoActivity;
import com.lanlerex.beyondsports.ui.activity.VideoDetailActivity;
import com.lanlerex.beyondsports.ui.fragment.DrawersListFragment;
import com.lanlerex.beyondsports.ui.fragment.HomeFragment;
import com.lanlerex.beyondsports.ui.fragment.MyFragment;
import com.lanlerex.beyondsports.ui.welcome.WelcomeActivity;
import com.lanlerex.framework.inject.anotation.PerActivity;
import com.lanlerex.framework.inject.component.BaseComponent;
import com.lanlerex.framework.inject.modules.ActivityModule;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(
        modules = {ActivityModule.class}
)
public interface ActivityComponent extends BaseComponent {

    void inject(HomeActivity activity);

    void inject(HomeFragment activity);
    void inject(MyFragment fragment);
    void inject(DrawersListFragment fragment);

    void inject(WelcomeActivity activity);


    void inject(OrderListActivity activity);
    void inject(OrderDetailActivity activity);

    void inject(VideoDetailActivity activity);
    void inject(MatchDetailActivity activity);

    void inject(UserInfoActivity activity);

    void inject(BuyVipActivity activity);

}
