package com.youku.playersdk.statistics;

/**
 * What a failed play of a paid video offers to buy.
 */
public class PayInfo {
}
