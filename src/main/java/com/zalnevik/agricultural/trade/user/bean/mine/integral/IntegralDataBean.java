/*
 * One points record: its integrals amount and its created_at text.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.integral;

public class IntegralDataBean {
    public String created_at;
    public int integrals;
}
