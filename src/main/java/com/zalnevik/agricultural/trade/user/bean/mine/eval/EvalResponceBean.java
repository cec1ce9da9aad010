/*
 * Combines the user's profile summary with their list of evaluations, both under obj; appraise_num
 * is a count kept beside the list.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.eval;

import java.util.List;

public class EvalResponceBean {
    public ObjBean obj;

    public static class ObjBean {
        public UserInfoBean user_info;
        public UserAppraiseBean user_appraise;
    }

    public static class UserInfoBean {
        public String face_pic;
        public String username;
        public int appraise_num;
    }

    public static class UserAppraiseBean {
        public List<EvalDataBean> data;
    }
}
