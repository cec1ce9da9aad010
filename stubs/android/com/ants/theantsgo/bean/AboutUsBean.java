// Stand-in for the maker's base library (com.ants.theantsgo): the About reply.
package com.ants.theantsgo.bean;

public class AboutUsBean {
    private ObjBean obj;

    public ObjBean getObj() { return obj; }

    public static class ObjBean {
        private String company_logo;
        private String tel;
        private String copy_right;
        private String company;

        public String getCompany_logo() { return company_logo; }

        public String getTel() { return tel; }

        public String getCopy_right() { return copy_right; }

        public String getCompany() { return company; }
    }
}
