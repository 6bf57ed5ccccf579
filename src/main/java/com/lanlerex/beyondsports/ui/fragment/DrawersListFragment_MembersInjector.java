/*
 * Assigns a presenter from the provider to DrawersListFragment's presenter field, as a Dagger
 * MembersInjector, taking a fresh get() on each call.
 */
package com.lanlerex.beyondsports.ui.fragment;

import com.lanlerex.beyondsports.ui.presenter.DrawersListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawersListFragment_MembersInjector
        implements MembersInjector<DrawersListFragment> {
    private final Provider<DrawersListFragmentPresenter> presenterProvider;

    public DrawersListFragment_MembersInjector(
            Provider<DrawersListFragmentPresenter> presenterProvider) {
        // The assert only checks when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DrawersListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Wraps the provider; no presenter is requested until injection runs.
     */
    public static MembersInjector<DrawersListFragment> create(
            Provider<DrawersListFragmentPresenter> presenterProvider) {
        return new DrawersListFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(
            DrawersListFragment instance, Provider<DrawersListFragmentPresenter> presenterProvider) {
        // Does the same assignment as injectMembers, but with no null check on the instance.
        instance.presenter = presenterProvider.get();
    }
}
