/*
 * Generic callback that a request reports to, with the same result type on success and on failure.
 */
package com.youku.usercenter.passport.api.callback;

public interface IRequestCallback<T> {
    void onSuccess(T result);

    void onFailure(T result);
}
