/*
 * Builds BuyVipActivityPresenter for the dependency graph. Each get() pulls one instance from
 * every Provider, passes them to the constructor in its parameter order, then runs the members
 * injector on the new presenter and returns it. A new presenter is made on every get(), while
 * whether its dependencies are shared depends on each Provider. The static create method only
 * wraps its arguments in a new factory.
 */
package com.lanlerex.beyondsports.ui.presenter;

import com.lanlerex.beyondsports.model.usecase.OrderUseCase;
import com.lanlerex.beyondsports.model.usecase.UserInfoUseCase;
import com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewBuyVip;
import com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BuyVipActivityPresenter_Factory implements Factory<BuyVipActivityPresenter> {
  /**
   * Fills the presenter's injected fields and methods after construction, applied by
   * MembersInjectors.injectMembers in get().
   */
  private final MembersInjector<BuyVipActivityPresenter> buyVipActivityPresenterMembersInjector;

  /**
   * One Provider per constructor parameter. get() calls each once per presenter, so reuse of a
   * dependency across presenters is decided by how that Provider was built.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ViewModelUserInfo> viewModelUserInfoProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ViewModelRecyclerViewBuyVip> viewModelRecyclerViewBuyVipProvider;

  private final Provider<OrderUseCase> orderUseCaseProvider;

  private final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  public BuyVipActivityPresenter_Factory(
      MembersInjector<BuyVipActivityPresenter> buyVipActivityPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelUserInfo> viewModelUserInfoProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ViewModelRecyclerViewBuyVip> viewModelRecyclerViewBuyVipProvider,
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null Provider
    // fails later, in get(), with a NullPointerException.
    assert buyVipActivityPresenterMembersInjector != null;
    this.buyVipActivityPresenterMembersInjector = buyVipActivityPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert viewModelUserInfoProvider != null;
    this.viewModelUserInfoProvider = viewModelUserInfoProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert viewModelRecyclerViewBuyVipProvider != null;
    this.viewModelRecyclerViewBuyVipProvider = viewModelRecyclerViewBuyVipProvider;
    assert orderUseCaseProvider != null;
    this.orderUseCaseProvider = orderUseCaseProvider;
    assert userInfoUseCaseProvider != null;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
  }

  @Override
  public BuyVipActivityPresenter get() {
    // The presenter is constructed first and members are injected afterwards, so injected fields
    // are not yet set while its constructor runs.
    return MembersInjectors.injectMembers(
        buyVipActivityPresenterMembersInjector,
        new BuyVipActivityPresenter(
            navigatorProvider.get(),
            viewModelUserInfoProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            viewModelRecyclerViewBuyVipProvider.get(),
            orderUseCaseProvider.get(),
            userInfoUseCaseProvider.get()));
  }

  /**
   * Static entry point for obtaining the factory. It does nothing beyond calling the constructor,
   * so the same null rules apply.
   */
  public static Factory<BuyVipActivityPresenter> create(
      MembersInjector<BuyVipActivityPresenter> buyVipActivityPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelUserInfo> viewModelUserInfoProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ViewModelRecyclerViewBuyVip> viewModelRecyclerViewBuyVipProvider,
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider) {
    return new BuyVipActivityPresenter_Factory(
        buyVipActivityPresenterMembersInjector,
        navigatorProvider,
        viewModelUserInfoProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        viewModelRecyclerViewBuyVipProvider,
        orderUseCaseProvider,
        userInfoUseCaseProvider);
  }
}
