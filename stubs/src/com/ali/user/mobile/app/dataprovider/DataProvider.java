// Stand-in for the account SDK (com.ali.user): the app values the account SDK was set up with; none are set here.
package com.ali.user.mobile.app.dataprovider;

public class DataProvider {
    public String getTTID() {
        return "";
    }

    public String getAppkey() {
        return "";
    }

    public String getAlipaySsoDesKey() {
        return "";
    }
}
