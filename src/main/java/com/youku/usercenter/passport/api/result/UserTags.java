/*
 * Holds a user-tags result: the ids the query was made for, the tags as JSON objects, and a result
 * code and message that are set only through their setters.
 */
package com.youku.usercenter.passport.api.result;

import org.json.JSONObject;

public class UserTags {
    public String mUserIdType;
    public String mUserId;
    public String mReqId;
    public JSONObject mTags;
    public JSONObject mTagValues;
    public String mResultKey;
    private int mResultCode;
    private String mResultMsg;

    public void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        mResultMsg = resultMsg;
    }
}
