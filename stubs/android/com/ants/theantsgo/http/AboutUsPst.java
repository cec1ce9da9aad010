// Stand-in for the maker's base library (com.ants.theantsgo): asks the server for the About page data.
package com.ants.theantsgo.http;

import com.ants.theantsgo.base.BasePresenter;
import com.ants.theantsgo.base.BaseView;
import com.ants.theantsgo.base.DataCallBack;
import com.lzy.okgo.OkGo;

public class AboutUsPst extends BasePresenter {
    public static final String ABOUT_URL = "https://www.agri-trade.example/api/about";

    public AboutUsPst(BaseView baseView) {
        super(baseView);
    }

    public void aboutUs() {
        baseView.showDialog();
        OkGo.<Object>post(ABOUT_URL).execute(new DataCallBack<>(baseView));
    }
}
