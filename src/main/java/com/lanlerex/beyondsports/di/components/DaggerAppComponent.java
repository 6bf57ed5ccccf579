/*
 * Wires the application's object graph with Dagger: a builder takes the app-context and API
 * modules, and the component turns them into providers for networking, JSON, caching and threading
 * objects. `initialize` builds these providers in dependency order. Each provider wrapped in
 * `DoubleCheck` creates its object on the first `get()` and returns that same instance afterwards,
 * so those objects act as app-wide singletons. `plus(ActivityModule)` creates a child component
 * per screen. That child reuses the parent's singleton providers and adds a navigator, use cases,
 * view models and presenters, which it injects into activities and fragments through the `inject`
 * overloads.
 */
package com.lanlerex.beyondsports.di.components;

import android.content.Context;

import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.App_MembersInjector;
import com.lanlerex.beyondsports.di.modules.ApiModule;
import com.lanlerex.beyondsports.di.modules.ApiModule_ProvideApiExceptionHandlerFactory;
import com.lanlerex.beyondsports.di.modules.ApiModule_ProvideGsonFactory;
import com.lanlerex.beyondsports.di.modules.ApiModule_ProvideHttpFactory;
import com.lanlerex.beyondsports.di.modules.ApiModule_ProvideHttpPolicyHandlerFactory;
import com.lanlerex.beyondsports.di.modules.ApiModule_ProvideJsonParserFactory;
import com.lanlerex.beyondsports.di.modules.ApiModule_ProvideLocalCacheFactory;
import com.lanlerex.beyondsports.di.modules.ApiModule_ProvideOkHttpClientFactory;
import com.lanlerex.beyondsports.di.modules.ApiModule_ProvidePostExecutionThreadFactory;
import com.lanlerex.beyondsports.di.modules.ApiModule_ProvidePostExecutionThreadWithIOFactory;
import com.lanlerex.beyondsports.di.modules.ApiModule_ProvideRetrofitFactory;
import com.lanlerex.beyondsports.di.modules.ApiModule_ProvideThreadExecutorFactory;
import com.lanlerex.beyondsports.model.usecase.AppInfoUseCase;
import com.lanlerex.beyondsports.model.usecase.AppInfoUseCase_Factory;
import com.lanlerex.beyondsports.model.usecase.LeagueUseCase;
import com.lanlerex.beyondsports.model.usecase.LeagueUseCase_Factory;
import com.lanlerex.beyondsports.model.usecase.OrderUseCase;
import com.lanlerex.beyondsports.model.usecase.OrderUseCase_Factory;
import com.lanlerex.beyondsports.model.usecase.PageInfoUseCase;
import com.lanlerex.beyondsports.model.usecase.PageInfoUseCase_Factory;
import com.lanlerex.beyondsports.model.usecase.UserInfoUseCase;
import com.lanlerex.beyondsports.model.usecase.UserInfoUseCase_Factory;
import com.lanlerex.beyondsports.ui.activity.BuyVipActivity;
import com.lanlerex.beyondsports.ui.activity.BuyVipActivity_MembersInjector;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.ui.activity.HomeActivity_MembersInjector;
import com.lanlerex.beyondsports.ui.activity.MatchDetailActivity;
import com.lanlerex.beyondsports.ui.activity.MatchDetailActivity_MembersInjector;
import com.lanlerex.beyondsports.ui.activity.OrderDetailActivity;
import com.lanlerex.beyondsports.ui.activity.OrderDetailActivity_MembersInjector;
import com.lanlerex.beyondsports.ui.activity.OrderListActivity;
import com.lanlerex.beyondsports.ui.activity.OrderListActivity_MembersInjector;
import com.lanlerex.beyondsports.ui.activity.UserInfoActivity;
import com.lanlerex.beyondsports.ui.activity.UserInfoActivity_MembersInjector;
import com.lanlerex.beyondsports.ui.activity.VideoDetailActivity;
import com.lanlerex.beyondsports.ui.activity.VideoDetailActivity_MembersInjector;
import com.lanlerex.beyondsports.ui.adapter.RecyclerViewAdapterBuyVip;
import com.lanlerex.beyondsports.ui.adapter.RecyclerViewAdapterBuyVip_Factory;
import com.lanlerex.beyondsports.ui.adapter.RecyclerViewAdapterOrderList;
import com.lanlerex.beyondsports.ui.adapter.RecyclerViewAdapterOrderList_Factory;
import com.lanlerex.beyondsports.ui.fragment.DrawersListFragment;
import com.lanlerex.beyondsports.ui.fragment.DrawersListFragment_MembersInjector;
import com.lanlerex.beyondsports.ui.fragment.HomeFragment;
import com.lanlerex.beyondsports.ui.fragment.HomeFragment_MembersInjector;
import com.lanlerex.beyondsports.ui.fragment.MyFragment;
import com.lanlerex.beyondsports.ui.fragment.MyFragment_MembersInjector;
import com.lanlerex.beyondsports.ui.presenter.BuyVipActivityPresenter;
import com.lanlerex.beyondsports.ui.presenter.BuyVipActivityPresenter_Factory;
import com.lanlerex.beyondsports.ui.presenter.DrawersListFragmentPresenter;
import com.lanlerex.beyondsports.ui.presenter.DrawersListFragmentPresenter_Factory;
import com.lanlerex.beyondsports.ui.presenter.HomeActivityPresenter;
import com.lanlerex.beyondsports.ui.presenter.HomeActivityPresenter_Factory;
import com.lanlerex.beyondsports.ui.presenter.HomeFragmentPresenter;
import com.lanlerex.beyondsports.ui.presenter.HomeFragmentPresenter_Factory;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter_Factory;
import com.lanlerex.beyondsports.ui.presenter.MatchDetailActivityPresenter;
import com.lanlerex.beyondsports.ui.presenter.MatchDetailActivityPresenter_Factory;
import com.lanlerex.beyondsports.ui.presenter.MyFragmentPresenter;
import com.lanlerex.beyondsports.ui.presenter.MyFragmentPresenter_Factory;
import com.lanlerex.beyondsports.ui.presenter.OrderDetailActivityPresenter;
import com.lanlerex.beyondsports.ui.presenter.OrderDetailActivityPresenter_Factory;
import com.lanlerex.beyondsports.ui.presenter.OrderListActivityPresenter;
import com.lanlerex.beyondsports.ui.presenter.OrderListActivityPresenter_Factory;
import com.lanlerex.beyondsports.ui.presenter.UserInfoActivityPresenter;
import com.lanlerex.beyondsports.ui.presenter.UserInfoActivityPresenter_Factory;
import com.lanlerex.beyondsports.ui.presenter.VideoDetailActivityPresenter;
import com.lanlerex.beyondsports.ui.presenter.VideoDetailActivityPresenter_Factory;
import com.lanlerex.beyondsports.ui.welcome.WelcomeActivity;
import com.lanlerex.beyondsports.ui.welcome.WelcomeActivityPresenter;
import com.lanlerex.beyondsports.ui.welcome.WelcomeActivityPresenter_Factory;
import com.lanlerex.beyondsports.ui.welcome.WelcomeActivity_MembersInjector;
import com.lanlerex.beyondsports.viewmodel.ViewModelHomeTab;
import com.lanlerex.beyondsports.viewmodel.ViewModelHomeTab_Factory;
import com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewBuyVip;
import com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewBuyVip_Factory;
import com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewOrderList;
import com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewOrderList_Factory;
import com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo;
import com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo_Factory;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.inject.modules.ActivityModule;
import com.lanlerex.framework.inject.modules.ActivityModule_ProvideNavigatorFactory;
import com.lanlerex.framework.inject.modules.AppContextModule;
import com.lanlerex.framework.inject.modules.AppContextModule_ProvideAppContextFactory;
import com.lanlerex.framework.model.data.cache.Cache;
import com.lanlerex.framework.model.data.exception.ApiExceptionHandler;
import com.lanlerex.framework.model.data.network.Http;
import com.lanlerex.framework.model.data.network.HttpPolicyHandler;
import com.lanlerex.framework.model.data.parser.JsonParser;
import com.lanlerex.framework.model.domain.executor.IOThread;
import com.lanlerex.framework.model.domain.executor.IOThread_Factory;
import com.lanlerex.framework.model.domain.executor.JobExecutor;
import com.lanlerex.framework.model.domain.executor.JobExecutor_Factory;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;
import com.lanlerex.framework.model.domain.executor.UIThread;
import com.lanlerex.framework.model.domain.executor.UIThread_Factory;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Built only through `builder()`, because the constructor is private. Every provider field is
 * assigned once, in `initialize`, before the constructor returns, so no accessor can observe a
 * null field.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Injects a `LoginPresenter` into `App`; it is fed by the non-memoized `loginPresenterProvider`,
   * so each `inject(App)` call receives a fresh presenter.
   */
  private MembersInjector<App> appMembersInjector;

  /**
   * Memoized: every consumer of `Context` in this graph, including the local cache and the HTTP
   * policy handler, gets the single instance the `AppContextModule` supplies.
   */
  private Provider<Context> provideAppContextProvider;

  /**
   * Not wrapped in `DoubleCheck`, so each `get()` builds a new presenter around a new
   * `UserInfoUseCase`.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideLocalCacheProvider;

  private Provider<HttpPolicyHandler> provideHttpPolicyHandlerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiExceptionHandler> provideApiExceptionHandlerProvider;

  /**
   * The shared HTTP entry point, combining Gson, the policy handler, Retrofit and the exception
   * handler; the child component's use cases all draw it from here.
   */
  private Provider<Http> provideHttpProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<UIThread> uIThreadProvider;

  /**
   * Two bindings share the type `PostExecutionThread`, kept apart by separate provider fields:
   * this one wraps `UIThread` and is handed to the use cases, while the IO-backed one is reachable
   * only through `providePostExecutionThreadWithIO()`.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<UserInfoUseCase> userInfoUseCaseProvider;

  private Provider<IOThread> iOThreadProvider;

  /**
   * Nothing else in this graph consumes this provider; it is used only by its public accessor.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadWithIOProvider;

  /**
   * Memoized and built on the same shared Gson instance, so the parser and the HTTP layer use one
   * Gson configuration.
   */
  private Provider<JsonParser> provideJsonParserProvider;

  /**
   * Reached only from `Builder.build()`, which has already checked that both modules are set.
   */
  private DaggerAppComponent(Builder builder) {
    // A Java `assert` runs only when assertions are enabled in the runtime; when they are off,
    // this line does nothing.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh builder each time. Both `appContextModule` and `apiModule` must be set on it
   * before `build()`, or `build()` throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives references to already-assigned provider fields.
   * Moving a line above the fields it reads would pass null into that factory, for example
   * creating Retrofit before the OkHttp and Gson providers exist.
   */
  private void initialize(final Builder builder) {

    // Wrapping in `DoubleCheck.provider` makes the first `get()` compute the value under a lock
    // and cache it. Every later `get()`, from any thread, returns the cached instance.
    this.provideAppContextProvider =
        DoubleCheck.provider(
            AppContextModule_ProvideAppContextFactory.create(builder.appContextModule));

    // Gson has no dependencies, so it comes first; the Retrofit, Http and JsonParser providers
    // below all read this field.
    this.provideGsonProvider =
        DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));

    // The cache depends on the context provider above. Because it is memoized, the policy handler
    // and any later consumers share one `Cache`.
    this.provideLocalCacheProvider =
        DoubleCheck.provider(
            ApiModule_ProvideLocalCacheFactory.create(
                builder.apiModule, provideAppContextProvider));

    // Needs both the context and the cache, so it must come after both of those assignments.
    this.provideHttpPolicyHandlerProvider =
        DoubleCheck.provider(
            ApiModule_ProvideHttpPolicyHandlerFactory.create(
                builder.apiModule, provideAppContextProvider, provideLocalCacheProvider));

    // The OkHttp client takes only the module. Memoizing it means Retrofit and
    // `provideOkHttpClient()` hand out the same client, and with it the same connection pool.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule));

    // Retrofit is assembled from the shared OkHttp client and Gson. A second `get()` returns the
    // same Retrofit rather than rebuilding it.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideGsonProvider));

    this.provideApiExceptionHandlerProvider =
        DoubleCheck.provider(ApiModule_ProvideApiExceptionHandlerFactory.create(builder.apiModule));

    // Http depends on four memoized providers. It is itself memoized, so `provideHttp()` and every
    // use case share one instance.
    this.provideHttpProvider =
        DoubleCheck.provider(
            ApiModule_ProvideHttpFactory.create(
                builder.apiModule,
                provideGsonProvider,
                provideHttpPolicyHandlerProvider,
                provideRetrofitProvider,
                provideApiExceptionHandlerProvider));

    // `JobExecutor` and `UIThread` are built from their own factories rather than from a module.
    // `DoubleCheck` makes each one a single instance, which the module's `provideThreadExecutor`
    // and `providePostExecutionThread` methods then receive.
    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());

    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideThreadExecutorFactory.create(builder.apiModule, jobExecutorProvider));

    // The UI-thread scheduler is created lazily: nothing is constructed until the first use case
    // or accessor calls `get()`.
    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());

    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            ApiModule_ProvidePostExecutionThreadFactory.create(builder.apiModule, uIThreadProvider));

    // `MembersInjectors.noOp()` tells the factory that the use case has no injected fields, so
    // only its five constructor arguments are supplied. There is no `DoubleCheck` here, so every
    // `get()` creates a new `UserInfoUseCase`.
    this.userInfoUseCaseProvider =
        UserInfoUseCase_Factory.create(
            MembersInjectors.noOp(),
            provideHttpProvider,
            provideThreadExecutorProvider,
            providePostExecutionThreadProvider,
            provideRetrofitProvider);

    // Each presenter `get()` pulls a fresh `UserInfoUseCase` from the provider above.
    this.loginPresenterProvider = LoginPresenter_Factory.create(userInfoUseCaseProvider);

    // Must follow the login-presenter assignment, since the injector holds that provider
    // reference.
    this.appMembersInjector = App_MembersInjector.create(loginPresenterProvider);

    // Assigned after the app injector because nothing above depends on it; it only feeds the IO
    // post-execution binding on the next statement.
    this.iOThreadProvider = DoubleCheck.provider(IOThread_Factory.create());

    this.providePostExecutionThreadWithIOProvider =
        DoubleCheck.provider(
            ApiModule_ProvidePostExecutionThreadWithIOFactory.create(
                builder.apiModule, iOThreadProvider));

    // Placed last because no other provider depends on the parser.
    this.provideJsonParserProvider =
        DoubleCheck.provider(
            ApiModule_ProvideJsonParserFactory.create(builder.apiModule, provideGsonProvider));
  }

  /**
   * Every accessor below delegates to its provider's `get()`. For memoized providers, repeated
   * calls return the identical object; for example, two `context()` calls return the same
   * `Context`.
   */
  @Override
  public Context context() {
    return provideAppContextProvider.get();
  }

  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  /**
   * Returns the same client instance that Retrofit was built with.
   */
  @Override
  public OkHttpClient provideOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public ThreadExecutor provideThreadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  /**
   * Backed by `UIThread`, unlike the method below.
   */
  @Override
  public PostExecutionThread providePostExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  /**
   * Backed by `IOThread`. It shares a return type with `providePostExecutionThread()` but is a
   * separate, independently memoized binding.
   */
  @Override
  public PostExecutionThread providePostExecutionThreadWithIO() {
    return providePostExecutionThreadWithIOProvider.get();
  }

  @Override
  public Gson provideGson() {
    return provideGsonProvider.get();
  }

  @Override
  public JsonParser provideJsonParser() {
    return provideJsonParserProvider.get();
  }

  @Override
  public HttpPolicyHandler provideHttpPolicyHandler() {
    return provideHttpPolicyHandlerProvider.get();
  }

  @Override
  public Retrofit provideRetrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public ApiExceptionHandler provideApiExceptionHandler() {
    return provideApiExceptionHandlerProvider.get();
  }

  /**
   * The first call may build Gson, the cache, the policy handler, OkHttp, Retrofit and the
   * exception handler in a chain; later calls return the cached `Http`.
   */
  @Override
  public Http provideHttp() {
    return provideHttpProvider.get();
  }

  /**
   * Each call creates a separate child component with its own memoized navigator. Two screens
   * calling `plus` get two `Navigator` instances, but they share every app-level singleton above.
   */
  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Collects the two required modules; `build()` enforces that both are present.
   */
  public static final class Builder {
    private AppContextModule appContextModule;

    private ApiModule apiModule;

    private Builder() {}

    /**
     * Checks `appContextModule` first. If both modules are missing, the exception names only
     * `AppContextModule`.
     */
    public AppComponent build() {
      // The message uses the canonical class name, such as the fully qualified `AppContextModule`
      // name followed by " must be set".
      if (appContextModule == null) {
        throw new IllegalStateException(
            AppContextModule.class.getCanonicalName() + " must be set");
      }
      // Reached only once the context module is set.
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * `Preconditions.checkNotNull` throws `NullPointerException` on null, so a null module is
     * rejected here rather than at `build()`. A second call replaces the first module.
     */
    public Builder appContextModule(AppContextModule appContextModule) {
      this.appContextModule = Preconditions.checkNotNull(appContextModule);
      return this;
    }

    /**
     * Same null rule as above; returns this builder so the setters can be chained.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }

  /**
   * A non-static inner class, so it reads the enclosing component's provider fields directly.
   * Every activity component therefore shares the app-wide `Http`, executors and Retrofit.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Kept in a field so the navigator factory can read it; `checkNotNull` in the constructor
     * guarantees it is never null.
     */
    private final ActivityModule activityModule;

    private MembersInjector<HomeActivity> homeActivityMembersInjector;

    /**
     * The only memoized provider in this class. Every view model, adapter and presenter in one
     * child component is handed this same `Navigator`.
     */
    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ViewModelHomeTab> viewModelHomeTabProvider;

    private Provider<HomeActivityPresenter> homeActivityPresenterProvider;

    private Provider<OrderUseCase> orderUseCaseProvider;

    private Provider<RecyclerViewAdapterOrderList> recyclerViewAdapterOrderListProvider;

    private Provider<ViewModelRecyclerViewOrderList> viewModelRecyclerViewOrderListProvider;

    private Provider<OrderListActivityPresenter> orderListActivityPresenterProvider;

    private MembersInjector<OrderListActivity> orderListActivityMembersInjector;

    private Provider<ViewModelUserInfo> viewModelUserInfoProvider;

    private Provider<RecyclerViewAdapterBuyVip> recyclerViewAdapterBuyVipProvider;

    private Provider<ViewModelRecyclerViewBuyVip> viewModelRecyclerViewBuyVipProvider;

    private Provider<BuyVipActivityPresenter> buyVipActivityPresenterProvider;

    private MembersInjector<BuyVipActivity> buyVipActivityMembersInjector;

    private Provider<OrderDetailActivityPresenter> orderDetailActivityPresenterProvider;

    private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

    private Provider<UserInfoActivityPresenter> userInfoActivityPresenterProvider;

    private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

    private Provider<AppInfoUseCase> appInfoUseCaseProvider;

    private Provider<WelcomeActivityPresenter> welcomeActivityPresenterProvider;

    private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

    private Provider<LeagueUseCase> leagueUseCaseProvider;

    private Provider<MatchDetailActivityPresenter> matchDetailActivityPresenterProvider;

    private MembersInjector<MatchDetailActivity> matchDetailActivityMembersInjector;

    private Provider<VideoDetailActivityPresenter> videoDetailActivityPresenterProvider;

    private MembersInjector<VideoDetailActivity> videoDetailActivityMembersInjector;

    private Provider<PageInfoUseCase> pageInfoUseCaseProvider;

    private Provider<DrawersListFragmentPresenter> drawersListFragmentPresenterProvider;

    private MembersInjector<DrawersListFragment> drawersListFragmentMembersInjector;

    private Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private Provider<MyFragmentPresenter> myFragmentPresenterProvider;

    private MembersInjector<MyFragment> myFragmentMembersInjector;

    /**
     * Like `initialize` above, the assignment order follows dependencies: the navigator first,
     * then use cases and view models, then presenters, and finally the members injectors that wrap
     * them.
     */
    private ActivityComponentImpl(final ActivityModule activityModule) {
      // A null `ActivityModule` throws `NullPointerException` here, before any provider is
      // created.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      // `DoubleCheck` scopes the navigator to this child instance; a new child from `plus` gets a
      // new navigator.
      this.provideNavigatorProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideNavigatorFactory.create(this.activityModule));

      // Not memoized, so the view model is recreated each time a `HomeActivityPresenter` is built.
      this.viewModelHomeTabProvider =
          ViewModelHomeTab_Factory.create(
              MembersInjectors.noOp(), provideNavigatorProvider);

      // Each `get()` creates a presenter with the shared navigator and a new `ViewModelHomeTab`.
      this.homeActivityPresenterProvider =
          HomeActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideNavigatorProvider,
              viewModelHomeTabProvider);

      // Each `inject(HomeActivity)` call sets a fresh presenter on the activity.
      this.homeActivityMembersInjector =
          HomeActivity_MembersInjector.create(homeActivityPresenterProvider);

      // Built from the parent's memoized providers; the use case itself is not memoized, so the
      // order-list and buy-VIP presenters each get their own `OrderUseCase`.
      this.orderUseCaseProvider =
          OrderUseCase_Factory.create(
              MembersInjectors.noOp(),
              provideHttpProvider,
              provideThreadExecutorProvider,
              providePostExecutionThreadProvider,
              provideRetrofitProvider);

      this.recyclerViewAdapterOrderListProvider =
          RecyclerViewAdapterOrderList_Factory.create(
              MembersInjectors.noOp(), provideNavigatorProvider);

      this.viewModelRecyclerViewOrderListProvider =
          ViewModelRecyclerViewOrderList_Factory.create(
              MembersInjectors.noOp(),
              recyclerViewAdapterOrderListProvider,
              provideNavigatorProvider);

      this.orderListActivityPresenterProvider =
          OrderListActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideNavigatorProvider,
              orderUseCaseProvider,
              viewModelRecyclerViewOrderListProvider);

      this.orderListActivityMembersInjector =
          OrderListActivity_MembersInjector.create(orderListActivityPresenterProvider);

      // One unscoped provider feeds three presenters (buy-VIP, user info and my fragment). Each of
      // them receives a separate `ViewModelUserInfo`, so they do not share state through it.
      this.viewModelUserInfoProvider =
          ViewModelUserInfo_Factory.create(
              MembersInjectors.noOp(), provideNavigatorProvider);

      this.recyclerViewAdapterBuyVipProvider =
          RecyclerViewAdapterBuyVip_Factory.create(
              MembersInjectors.noOp(), provideNavigatorProvider);

      this.viewModelRecyclerViewBuyVipProvider =
          ViewModelRecyclerViewBuyVip_Factory.create(
              MembersInjectors.noOp(),
              recyclerViewAdapterBuyVipProvider,
              provideNavigatorProvider);

      // The largest presenter graph in this component: eight constructor inputs, including the
      // parent's executor and UI post-execution thread, plus fresh order and user-info use cases.
      this.buyVipActivityPresenterProvider =
          BuyVipActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideNavigatorProvider,
              viewModelUserInfoProvider,
              provideThreadExecutorProvider,
              providePostExecutionThreadProvider,
              viewModelRecyclerViewBuyVipProvider,
              orderUseCaseProvider,
              userInfoUseCaseProvider);

      this.buyVipActivityMembersInjector =
          BuyVipActivity_MembersInjector.create(buyVipActivityPresenterProvider);

      this.orderDetailActivityPresenterProvider =
          OrderDetailActivityPresenter_Factory.create(
              MembersInjectors.noOp(), provideNavigatorProvider);

      this.orderDetailActivityMembersInjector =
          OrderDetailActivity_MembersInjector.create(orderDetailActivityPresenterProvider);

      this.userInfoActivityPresenterProvider =
          UserInfoActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideNavigatorProvider,
              viewModelUserInfoProvider);

      this.userInfoActivityMembersInjector =
          UserInfoActivity_MembersInjector.create(userInfoActivityPresenterProvider);

      // Uses the same four parent providers as the other use cases; here it serves only the
      // welcome screen's presenter.
      this.appInfoUseCaseProvider =
          AppInfoUseCase_Factory.create(
              MembersInjectors.noOp(),
              provideHttpProvider,
              provideThreadExecutorProvider,
              providePostExecutionThreadProvider,
              provideRetrofitProvider);

      this.welcomeActivityPresenterProvider =
          WelcomeActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideNavigatorProvider,
              appInfoUseCaseProvider);

      this.welcomeActivityMembersInjector =
          WelcomeActivity_MembersInjector.create(welcomeActivityPresenterProvider);

      // Feeds both the match-detail and video-detail presenters. Being unscoped, each presenter
      // gets its own `LeagueUseCase`.
      this.leagueUseCaseProvider =
          LeagueUseCase_Factory.create(
              MembersInjectors.noOp(),
              provideHttpProvider,
              provideThreadExecutorProvider,
              providePostExecutionThreadProvider,
              provideRetrofitProvider);

      this.matchDetailActivityPresenterProvider =
          MatchDetailActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideNavigatorProvider,
              leagueUseCaseProvider);

      this.matchDetailActivityMembersInjector =
          MatchDetailActivity_MembersInjector.create(matchDetailActivityPresenterProvider);

      // Built the same way as the match-detail presenter, with the navigator and a new league use
      // case.
      this.videoDetailActivityPresenterProvider =
          VideoDetailActivityPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideNavigatorProvider,
              leagueUseCaseProvider);

      this.videoDetailActivityMembersInjector =
          VideoDetailActivity_MembersInjector.create(videoDetailActivityPresenterProvider);

      // Shared as a provider by the drawers-list and home-fragment presenters; each `get()`
      // returns a new `PageInfoUseCase`.
      this.pageInfoUseCaseProvider =
          PageInfoUseCase_Factory.create(
              MembersInjectors.noOp(),
              provideHttpProvider,
              provideThreadExecutorProvider,
              providePostExecutionThreadProvider,
              provideRetrofitProvider);

      // Reads `userInfoUseCaseProvider` from the enclosing component, so fragments injected here
      // get user-info use cases built on the app-wide `Http`.
      this.drawersListFragmentPresenterProvider =
          DrawersListFragmentPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideNavigatorProvider,
              pageInfoUseCaseProvider,
              userInfoUseCaseProvider);

      this.drawersListFragmentMembersInjector =
          DrawersListFragment_MembersInjector.create(drawersListFragmentPresenterProvider);

      this.homeFragmentPresenterProvider =
          HomeFragmentPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideNavigatorProvider,
              pageInfoUseCaseProvider);

      this.homeFragmentMembersInjector =
          HomeFragment_MembersInjector.create(homeFragmentPresenterProvider);

      // Must come after `viewModelUserInfoProvider` is assigned, since it captures that reference.
      this.myFragmentPresenterProvider =
          MyFragmentPresenter_Factory.create(
              MembersInjectors.noOp(),
              provideNavigatorProvider,
              viewModelUserInfoProvider);

      this.myFragmentMembersInjector =
          MyFragment_MembersInjector.create(myFragmentPresenterProvider);
    }

    /**
     * The `inject` overloads are resolved at compile time by the argument's static type. Each one
     * delegates to the matching members injector, which sets that screen's presenter.
     */
    @Override
    public void inject(HomeActivity activity) {
      homeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(OrderListActivity activity) {
      orderListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(BuyVipActivity activity) {
      buyVipActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(OrderDetailActivity activity) {
      orderDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(UserInfoActivity activity) {
      userInfoActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(WelcomeActivity activity) {
      welcomeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MatchDetailActivity activity) {
      matchDetailActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(VideoDetailActivity activity) {
      videoDetailActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Fragments injected through this child share its navigator with the host activity's injected
     * objects.
     */
    @Override
    public void inject(DrawersListFragment fragment) {
      drawersListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(HomeFragment fragment) {
      homeFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * As with every overload here, repeated injection replaces the fragment's presenter with a
     * newly built one.
     */
    @Override
    public void inject(MyFragment fragment) {
      myFragmentMembersInjector.injectMembers(fragment);
    }
  }
}
