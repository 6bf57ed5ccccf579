/*
 * Builds ViewModelRecyclerViewOrderList instances for the Dagger graph. get takes an adapter and a
 * Navigator from their providers, passes both to the constructor, then runs the members injector
 * on the result. create is the static entry point that takes all three dependencies.
 */
package com.lanlerex.beyondsports.viewmodel;

import com.lanlerex.beyondsports.ui.adapter.RecyclerViewAdapterOrderList;
import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ViewModelRecyclerViewOrderList_Factory
    implements Factory<ViewModelRecyclerViewOrderList> {
  private final MembersInjector<ViewModelRecyclerViewOrderList>
      viewModelRecyclerViewOrderListMembersInjector;

  private final Provider<RecyclerViewAdapterOrderList> adapterProvider;

  private final Provider<Navigator> navigatorProvider;

  public ViewModelRecyclerViewOrderList_Factory(
      MembersInjector<ViewModelRecyclerViewOrderList> viewModelRecyclerViewOrderListMembersInjector,
      Provider<RecyclerViewAdapterOrderList> adapterProvider,
      Provider<Navigator> navigatorProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // is first dereferenced in get.
    assert viewModelRecyclerViewOrderListMembersInjector != null;
    this.viewModelRecyclerViewOrderListMembersInjector =
        viewModelRecyclerViewOrderListMembersInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ViewModelRecyclerViewOrderList get() {
    // Each call builds a new view model and asks adapterProvider for an adapter. Whether that
    // adapter is shared between view models depends on the provider's scope, not on this factory.
    return MembersInjectors.injectMembers(
        viewModelRecyclerViewOrderListMembersInjector,
        new ViewModelRecyclerViewOrderList(adapterProvider.get(), navigatorProvider.get()));
  }

  public static Factory<ViewModelRecyclerViewOrderList> create(
      MembersInjector<ViewModelRecyclerViewOrderList> viewModelRecyclerViewOrderListMembersInjector,
      Provider<RecyclerViewAdapterOrderList> adapterProvider,
      Provider<Navigator> navigatorProvider) {
    return new ViewModelRecyclerViewOrderList_Factory(
        viewModelRecyclerViewOrderListMembersInjector, adapterProvider, navigatorProvider);
  }
}
