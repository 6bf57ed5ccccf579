/*
 * Dagger factory that builds a LoginPresenter from the provided UserInfoUseCase.
 */
package com.lanlerex.beyondsports.ui.presenter;

import com.lanlerex.beyondsports.model.usecase.UserInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  public LoginPresenter_Factory(Provider<UserInfoUseCase> userInfoUseCaseProvider) {  
    // Checked only when JVM assertions are enabled.
    assert userInfoUseCaseProvider != null;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {  
    // Each call creates a new presenter, which also overwrites LoginPresenter's static use case
    // with this provider's instance.
    return new LoginPresenter(userInfoUseCaseProvider.get());
  }

  public static Factory<LoginPresenter> create(Provider<UserInfoUseCase> userInfoUseCaseProvider) {  
    return new LoginPresenter_Factory(userInfoUseCaseProvider);
  }
}
