/*
 * Wraps the single boolean returned by UserService.verifyPhoneNumber.
 */
package com.lanlerex.beyondsports.model.bean;

/**
 * @Action: 对手机号操作的校验结果
 */
public class VerifyResult {
    public boolean result;

    public VerifyResult(boolean result) {
        this.result = result;
    }
}
