/*
 * One stored search key tied to a user phone, which greenDAO maps to a table with an
 * auto-incremented id.
 */
package com.zalnevik.agricultural.trade.user.bean.search;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史 (greenDAO entity; its DAO is in greendao.gen)
 */
@Entity
public class SearchHistoryBean {
    /**
     * Leave this null for new rows; the DAO then binds no id, the database assigns one, and
     * updateKeyAfterInsert writes it back.
     */
    @Id(autoincrement = true)
    private Long id;
    private String searchKey;
    private String userPhone;

    /**
     * Called by the DAO's readEntity with values taken straight from the cursor, any of which may
     * be null.
     */
    public SearchHistoryBean(Long id, String searchKey, String userPhone) {
        this.id = id;
        this.searchKey = searchKey;
        this.userPhone = userPhone;
    }

    public SearchHistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchKey() {
        return this.searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
