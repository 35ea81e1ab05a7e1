/*
 * Base entity for the basedata models, holding a string id, name and remark as plain mutable
 * fields with getters and setters and no checks. MClass and MUser extend it, so they inherit these
 * fields and Serializable, and each declares its own serialVersionUID.
 */
package com.telvatra.kyxl.core.basedata.model;

import java.io.Serializable;

/**
 * @功能 基础数据实体父类
 */
public class BaseModel implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    protected String id;

    /**
     * 名称
     */
    protected String name;

    /**
     * 备注
     */
    protected String remark;

    /**
     * Returns the id exactly as set, or null if it was never set; the lookup tests collect this
     * value from each model to compare result lists.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
