/*
 * Holds an error as a module number, a code and a message fixed at construction, plus two optional
 * extra strings set afterwards; the getters return these values unchanged, and the extras stay
 * null until set.
 */
package com.youku.playersdk.error;

public class SdkError {

    private int mModule;
    private int mCode;
    private String mMessage;
    private String mExtra1;
    private String mExtra2;

    public SdkError(int module,int code,String message) {
        this.mModule = module;
        this.mCode = code;
        mMessage = message;
    }

    public void setExtra1(String extra1) {
        mExtra1 = extra1;
    }

    public void setExtra2(String extra2) {
        mExtra2 = extra2;
    }

    public int getModule() {
        return mModule;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getExtra1() {
        return mExtra1;
    }

    public String getExtra2() {
        return mExtra2;
    }
}
