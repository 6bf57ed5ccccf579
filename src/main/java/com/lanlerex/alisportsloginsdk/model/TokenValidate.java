package com.lanlerex.alisportsloginsdk.model;

/**
 * Data of oauth/tokenValidate; the SDK reads none of it.
 */
public class TokenValidate {
}
