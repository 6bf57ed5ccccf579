/*
 * Declares the passport service's calls: login state, cookie and token reads, third-party binding,
 * H5 login hand-off, user tags and token refresh; calls whose result arrives later take an
 * ICallback. The nested Stub registers itself under a fixed descriptor when it is built.
 * asInterface looks that descriptor up on a binder, so it returns a service object only for a Stub
 * in the same process, and gives null for a null binder or any other binder.
 */
package com.youku.usercenter.passport.remote;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The passport service, bound in the app's own process: asInterface gives the service's local
 * object.
 */
public interface IPassportService extends IInterface {
    void initWithCallback(ICallback callback, PassportConfig config) throws RemoteException;

    void logout() throws RemoteException;

    String getCookie() throws RemoteException;

    String getYktk() throws RemoteException;

    String getSToken() throws RemoteException;

    boolean isLogin() throws RemoteException;

    boolean isLogining() throws RemoteException;

    UserInfo getUserInfo() throws RemoteException;

    void validatePassport(String ytid, String yktk) throws RemoteException;

    void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException;

    void handleMMAuth(String authCode) throws RemoteException;

    void SNSAddBind(ICallback callback, String tlsite) throws RemoteException;

    void SNSDeleteBind(ICallback callback, String tlsite) throws RemoteException;

    boolean shouldOverrideUrlLoading(String url) throws RemoteException;

    void h5ToNativeLogin(ICallback callback) throws RemoteException;

    void getUserTags(ICallback callback, String userIdType, String userId, String reqId) throws RemoteException;

    void refreshSToken() throws RemoteException;

    boolean handleCookieError(int errorCode, long timeStamp) throws RemoteException;

    abstract class Stub extends Binder implements IPassportService {
        private static final String DESCRIPTOR = "com.youku.usercenter.passport.remote.IPassportService";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it; without
            // this call asInterface would return null even in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IPassportService asInterface(IBinder binder) {
            return binder == null ? null : (IPassportService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
