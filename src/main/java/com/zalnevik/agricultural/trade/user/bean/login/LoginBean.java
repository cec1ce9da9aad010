/*
 * Holds the api_token for a login under obj.
 */
package com.zalnevik.agricultural.trade.user.bean.login;

public class LoginBean {
    public ObjBean obj;

    public static class ObjBean {
        public String api_token;
    }
}
