// Stand-in for the account SDK (com.ali.user): hands out the app values the account SDK was set up with.
package com.ali.user.mobile.app.dataprovider;

public class DataProviderFactory {
    private static final DataProvider PROVIDER = new DataProvider();

    public static DataProvider getDataProvider() {
        return PROVIDER;
    }
}
