package com.telvatra.kyxl.core.basedata.model;

/**
 * @功能 学校实体类
 */
public class MSchool extends BaseModel{


}
