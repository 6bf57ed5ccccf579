/*
 * Builds ViewModelRecyclerViewBuyVip instances for the Dagger graph. get takes an adapter and a
 * Navigator from their providers, passes both to the constructor, then runs the members injector
 * on the result. create is the static entry point that takes all three dependencies.
 */
package com.lanlerex.beyondsports.viewmodel;

import com.lanlerex.beyondsports.ui.adapter.RecyclerViewAdapterBuyVip;
import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ViewModelRecyclerViewBuyVip_Factory implements Factory<ViewModelRecyclerViewBuyVip> {
  private final MembersInjector<ViewModelRecyclerViewBuyVip>
      viewModelRecyclerViewBuyVipMembersInjector;

  private final Provider<RecyclerViewAdapterBuyVip> adapterProvider;

  private final Provider<Navigator> navigatorProvider;

  public ViewModelRecyclerViewBuyVip_Factory(
      MembersInjector<ViewModelRecyclerViewBuyVip> viewModelRecyclerViewBuyVipMembersInjector,
      Provider<RecyclerViewAdapterBuyVip> adapterProvider,
      Provider<Navigator> navigatorProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // is first dereferenced in get.
    assert viewModelRecyclerViewBuyVipMembersInjector != null;
    this.viewModelRecyclerViewBuyVipMembersInjector = viewModelRecyclerViewBuyVipMembersInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ViewModelRecyclerViewBuyVip get() {
    // Each call builds a new view model and asks adapterProvider for an adapter. Whether that
    // adapter is shared between view models depends on the provider's scope, not on this factory.
    return MembersInjectors.injectMembers(
        viewModelRecyclerViewBuyVipMembersInjector,
        new ViewModelRecyclerViewBuyVip(adapterProvider.get(), navigatorProvider.get()));
  }

  public static Factory<ViewModelRecyclerViewBuyVip> create(
      MembersInjector<ViewModelRecyclerViewBuyVip> viewModelRecyclerViewBuyVipMembersInjector,
      Provider<RecyclerViewAdapterBuyVip> adapterProvider,
      Provider<Navigator> navigatorProvider) {
    return new ViewModelRecyclerViewBuyVip_Factory(
        viewModelRecyclerViewBuyVipMembersInjector, adapterProvider, navigatorProvider);
  }
}
