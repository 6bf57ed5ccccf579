package com.lanlerex.alisportsloginsdk.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The profile from account/getaccountinfo; the field names are its JSON keys.
 */
public class UserInfo implements Serializable {
    public String aliuid;
    public String nick;
    public String default_nick;
    public String mobile;
    public String avatar_url;
    /**
     * False for an account made by SMS login that has set no password yet.
     */
    public boolean has_password;

    /**
     * Fields for LanlerexUniversalAccount.setUserInfo.
     */
    public static UserInfoBuilder Builder() {
        return new UserInfoBuilder();
    }

    public static class UserInfoBuilder {
        private final Map<String, String> fields = new HashMap<>();

        public UserInfoBuilder card(String type, String number) {
            fields.put("card_type", type);
            fields.put("card_no", number);
            return this;
        }

        public Map<String, String> build() {
            return fields;
        }
    }
}
