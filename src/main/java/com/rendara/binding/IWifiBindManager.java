/*
 * Supplies the binding session and HTTP operations, passing its T and E on to ISmartCallBack.
 */
package com.rendara.binding;

/**
 *@desc:生产wifi绑定的回调，网络请求回调
 *
 ***/
public abstract interface IWifiBindManager<T, E>
{
  public abstract ISmartCallBack<T, E> getSmartCallBack()
    throws Exception;
  
  public abstract IHttpCallBack getHttpCallBack()
    throws Exception;
}
