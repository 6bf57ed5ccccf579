/*
 * Dagger factory for MyFragmentPresenter. It builds the presenter from the Navigator and
 * ViewModelUserInfo providers, then applies the members injector. Each get call returns a new
 * presenter with whatever view model instance the provider supplies.
 */
package com.lanlerex.beyondsports.ui.presenter;

import com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo;
import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyFragmentPresenter_Factory implements Factory<MyFragmentPresenter> {
  private final MembersInjector<MyFragmentPresenter> myFragmentPresenterMembersInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ViewModelUserInfo> viewModelUserInfoProvider;

  public MyFragmentPresenter_Factory(
      MembersInjector<MyFragmentPresenter> myFragmentPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelUserInfo> viewModelUserInfoProvider) {  
    // Checked only when JVM assertions are enabled; otherwise a null provider fails later, inside
    // get.
    assert myFragmentPresenterMembersInjector != null;
    this.myFragmentPresenterMembersInjector = myFragmentPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert viewModelUserInfoProvider != null;
    this.viewModelUserInfoProvider = viewModelUserInfoProvider;
  }

  @Override
  public MyFragmentPresenter get() {  
    // The constructor runs before member injection, so injected members see the view model already
    // stored.
    return MembersInjectors.injectMembers(
        myFragmentPresenterMembersInjector, new MyFragmentPresenter(navigatorProvider.get(), viewModelUserInfoProvider.get()));
  }

  public static Factory<MyFragmentPresenter> create(
      MembersInjector<MyFragmentPresenter> myFragmentPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelUserInfo> viewModelUserInfoProvider) {  
    // Static entry point that only forwards its arguments to the constructor.
    return new MyFragmentPresenter_Factory(myFragmentPresenterMembersInjector, navigatorProvider, viewModelUserInfoProvider);
  }
}
