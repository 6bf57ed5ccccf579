/*
 * Builds RecyclerViewAdapterOrderList instances for Dagger. get asks the provider for a Navigator,
 * constructs the adapter with it and applies the members injector, so every call yields a distinct
 * adapter. create wraps the injector and the provider in a new factory.
 */
package com.lanlerex.beyondsports.ui.adapter;

import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecyclerViewAdapterOrderList_Factory implements Factory<RecyclerViewAdapterOrderList> {
  private final MembersInjector<RecyclerViewAdapterOrderList> recyclerViewAdapterOrderListMembersInjector;

  private final Provider<Navigator> navigatorProvider;

  public RecyclerViewAdapterOrderList_Factory(MembersInjector<RecyclerViewAdapterOrderList> recyclerViewAdapterOrderListMembersInjector, Provider<Navigator> navigatorProvider) {
    // The null checks are Java asserts and are skipped unless assertions are enabled at run time.
    assert recyclerViewAdapterOrderListMembersInjector != null;
    this.recyclerViewAdapterOrderListMembersInjector = recyclerViewAdapterOrderListMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RecyclerViewAdapterOrderList get() {
    // The navigator is fetched on each call, so the provider's scope decides whether adapters
    // share one.
    return MembersInjectors.injectMembers(recyclerViewAdapterOrderListMembersInjector, new RecyclerViewAdapterOrderList(navigatorProvider.get()));
  }

  public static Factory<RecyclerViewAdapterOrderList> create(MembersInjector<RecyclerViewAdapterOrderList> recyclerViewAdapterOrderListMembersInjector, Provider<Navigator> navigatorProvider) {
    return new RecyclerViewAdapterOrderList_Factory(recyclerViewAdapterOrderListMembersInjector, navigatorProvider);
  }
}
