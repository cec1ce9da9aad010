/*
 * Wraps one row of the evaluation list, fixing its kind and an id at construction. The payload
 * fields evalDataBean and orderAppraiseBean start null.
 */
package com.zalnevik.agricultural.trade.user.bean.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnevik.agricultural.trade.user.bean.mine.eval.EvalDataBean;
import com.zalnevik.agricultural.trade.user.bean.mine.order.evaluation.OrderAppraiseBean;

/**
 * Row of my evaluations: 1 the order (evalDataBean), 2 one vendor's appraisal (orderAppraiseBean).
 */
public class MyEvaluationBean implements MultiItemEntity {
    /**
     * Returned unchanged by getItemType so the adapter can pick the row layout.
     */
    private final int itemType;
    public int id;
    public EvalDataBean evalDataBean;
    public OrderAppraiseBean orderAppraiseBean;

    public MyEvaluationBean(int itemType, int id) {
        this.itemType = itemType;
        this.id = id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
