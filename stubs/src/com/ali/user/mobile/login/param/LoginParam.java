// Stand-in for the account SDK (com.ali.user): the parameters of a login, handed between its screens.
package com.ali.user.mobile.login.param;

import java.io.Serializable;
import java.util.Map;

public class LoginParam implements Serializable {
    public Map<String, String> externParams;
}
