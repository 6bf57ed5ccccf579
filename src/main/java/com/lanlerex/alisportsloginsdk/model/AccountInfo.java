/*
 * Holds the four tokens of a logged-in account, copied from a server Token when it is built. Only
 * the SSO token can change afterwards, through setSso_token when Login refreshes it and saves the
 * account again.
 */
package com.lanlerex.alisportsloginsdk.model;

/**
 * The logged-in account, kept by AccountIO.
 */
public class AccountInfo {
    private String aliuid;
    private String token;
    private String access_token;
    private String sso_token;

    public AccountInfo(Token token) {
        this.aliuid = token.aliuid;
        this.token = token.token;
        this.access_token = token.access_token;
        this.sso_token = token.sso_token;
    }

    public String getAliuid() {
        return aliuid;
    }

    public String getToken() {
        return token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getSso_token() {
        return sso_token;
    }

    public void setSso_token(String sso_token) {
        this.sso_token = sso_token;
    }
}
