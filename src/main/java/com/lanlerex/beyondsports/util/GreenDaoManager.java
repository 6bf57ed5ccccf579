/*
 * Opens the app's greenDAO database once and shares its DaoMaster and DaoSession. The single
 * instance is created lazily with double-checked locking on a volatile field, using
 * App.getInstance() as the context.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;

import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.model.bean.DaoMaster;
import com.lanlerex.beyondsports.model.bean.DaoSession;

public class GreenDaoManager {

    private static final String DB_NAME = "beyond_sports";

    private DaoMaster mDaoMaster;

    private DaoSession mDaoSession;

    private static volatile GreenDaoManager mDaoManager;

    public static GreenDaoManager getDaoManager() {
        if (mDaoManager == null) {
            synchronized (GreenDaoManager.class) {
                if (mDaoManager == null) {
                    mDaoManager = new GreenDaoManager(App.getInstance());
                }
            }
        }

        return mDaoManager;
    }

    private GreenDaoManager(Context mContext) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, DB_NAME, null);

        // The database is opened writable during construction, on whichever thread first calls
        // getDaoManager.
        mDaoMaster = new DaoMaster(helper.getWritableDatabase());

        mDaoSession = mDaoMaster.newSession();

    }

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Replaces the shared session, so later getDaoSession calls return this one; DAOs already
     * taken from the old session keep using it.
     */
    public DaoSession getNewSession() {
        mDaoSession = mDaoMaster.newSession();
        return mDaoSession;
    }

}
