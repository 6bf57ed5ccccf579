package com.lanlerex.alisportsloginsdk.model;

/**
 * Login data from account/validate, oauth/bindMobile and account/ssoTokenRefresh; from
 * code/codeValidate only token, the verification token.
 */
public class Token {
    public String aliuid;
    public String token;
    public String access_token;
    public String sso_token;
}
