/*
 * Fixes LoginBaseSubscriber to TokenValidate answers; subclasses supply both onResponse and
 * onError.
 */
package com.lanlerex.alisportsloginsdk.subscriber;

import com.lanlerex.alisportsloginsdk.model.TokenValidate;
import com.lanlerex.alisportsloginsdk.network.LoginBaseSubscriber;

public abstract class TokenValidateSubscriber extends LoginBaseSubscriber<TokenValidate> {
}
