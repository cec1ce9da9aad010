// Stand-in for the maker's base library (com.ants.theantsgo): a presenter holds the view it reports to.
package com.ants.theantsgo.base;

public class BasePresenter {
    protected BaseView baseView;

    public BasePresenter(BaseView baseView) {
        this.baseView = baseView;
    }
}
