package com.rendara.binding;

import java.util.Map;

public abstract interface IHttpCallBack
{
  public abstract void getDeviceTypeList(IHttpReqListener listener)
    throws Exception;
  
  public abstract void getDeviceSubTypeList(String deviceTypeId, IHttpReqListener listener)
    throws Exception;
  
  public abstract void bind(String value1, String value2, String value3, String value4, String value5, IHttpReqListener listener)
    throws Exception;
  
  public abstract void checkBindStatus(String value, IHttpReqListener listener)
    throws Exception;
  
  public abstract void updateAfterBind(String value1, String value2, String value3, IHttpReqListener listener)
    throws Exception;
  
  public abstract void getRoomList(ICallback<Map<String, String>> callback)
    throws Exception;
}
