/*
 * Dagger factory for RecyclerViewAdapterBuyVip. Each get call builds a new adapter with a
 * Navigator taken from the provider, then passes it through the members injector before returning
 * it. create is the static entry point that wraps both dependencies in a new factory.
 */
package com.lanlerex.beyondsports.ui.adapter;

import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecyclerViewAdapterBuyVip_Factory implements Factory<RecyclerViewAdapterBuyVip> {
  private final MembersInjector<RecyclerViewAdapterBuyVip> recyclerViewAdapterBuyVipMembersInjector;

  private final Provider<Navigator> navigatorProvider;

  public RecyclerViewAdapterBuyVip_Factory(MembersInjector<RecyclerViewAdapterBuyVip> recyclerViewAdapterBuyVipMembersInjector, Provider<Navigator> navigatorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null passes through
    // until get is called.
    assert recyclerViewAdapterBuyVipMembersInjector != null;
    this.recyclerViewAdapterBuyVipMembersInjector = recyclerViewAdapterBuyVipMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RecyclerViewAdapterBuyVip get() {
    return MembersInjectors.injectMembers(recyclerViewAdapterBuyVipMembersInjector, new RecyclerViewAdapterBuyVip(navigatorProvider.get()));
  }

  public static Factory<RecyclerViewAdapterBuyVip> create(MembersInjector<RecyclerViewAdapterBuyVip> recyclerViewAdapterBuyVipMembersInjector, Provider<Navigator> navigatorProvider) {
    return new RecyclerViewAdapterBuyVip_Factory(recyclerViewAdapterBuyVipMembersInjector, navigatorProvider);
  }
}
