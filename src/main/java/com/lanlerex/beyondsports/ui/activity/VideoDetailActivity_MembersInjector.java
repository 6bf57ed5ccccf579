/*
 * Assigns a VideoDetailActivity's presenter from a Provider of VideoDetailActivityPresenter. The
 * instance path throws NullPointerException for a null activity; the static injectPresenter writes
 * the field directly with no check.
 */
package com.lanlerex.beyondsports.ui.activity;

import com.lanlerex.beyondsports.ui.presenter.VideoDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailActivity_MembersInjector implements MembersInjector<VideoDetailActivity> {
  private final Provider<VideoDetailActivityPresenter> presenterProvider;

  public VideoDetailActivity_MembersInjector(Provider<VideoDetailActivityPresenter> presenterProvider) {
    assert presenterProvider != null;
    // The provider is held for the injector's lifetime and read on every injection rather than
    // once here.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoDetailActivity> create(Provider<VideoDetailActivityPresenter> presenterProvider) {
    return new VideoDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injecting the same activity twice replaces its presenter with a second get() result.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(VideoDetailActivity instance, Provider<VideoDetailActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
