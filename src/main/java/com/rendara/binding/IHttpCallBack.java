/*
 * Server-side binding operations: device types and subtypes, binding, bind status, post-bind
 * update and rooms. Results arrive through a listener or callback rather than a return value, and
 * every method may throw Exception.
 */
package com.rendara.binding;

import java.util.Map;

public abstract interface IHttpCallBack
{
  public abstract void getDeviceTypeList(IHttpReqListener listener)
    throws Exception;
  
  public abstract void getDeviceSubTypeList(String deviceTypeId, IHttpReqListener listener)
    throws Exception;
  
  public abstract void bind(String mac, String brandId, String deviceType, String subType, String deviceId, IHttpReqListener listener)
    throws Exception;
  
  public abstract void checkBindStatus(String deviceId, IHttpReqListener listener)
    throws Exception;
  
  public abstract void updateAfterBind(String deviceId, String deviceName, String roomId, IHttpReqListener listener)
    throws Exception;
  
  /**
   * Room lists arrive as a string map through ICallback instead of IHttpReqListener.
   */
  public abstract void getRoomList(ICallback<Map<String, String>> callback)
    throws Exception;
}
