/* Stand-in for the anti-theft library's client kinds. */
package com.youku.antitheftchain.interfaces;

public enum AntiTheftChainClientType {
    Internal
}
