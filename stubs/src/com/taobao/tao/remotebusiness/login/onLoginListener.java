/*
 * Stand-in for the MTOP login listener, which no registry serves.
 */
package com.taobao.tao.remotebusiness.login;

public interface onLoginListener {
    void onLoginSuccess();

    void onLoginCancel();
}
