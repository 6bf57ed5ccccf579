/*
 * Passed to ILoginListener.onSuccess; the bind screens report BIND_MOBILE or MODIFY_PASSWORD.
 */
package com.lanlerex.alisportsloginsdk;

/**
 * 代表登陆成功的方式
 */
public enum AUAEventType {
    LOGIN, REGISTER, MODIFY_PASSWORD, DEFAULT, BIND_MOBILE
}
