package com.calsalio.clife.business.biz.scene;

/**
 * 意境biz处理
 */
public class CustomSceneBiz extends SceneBiz{

}
