package com.calsalio.clife.model;

/**
 * 所有实体类的基类
 * 
 */
public class BaseModel {

}
