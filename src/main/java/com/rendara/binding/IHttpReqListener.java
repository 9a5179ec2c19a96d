/*
 * Receives a code and untyped data for each request outcome.
 */
package com.rendara.binding;

public abstract interface IHttpReqListener
{
  public abstract void bindSuccess(int code, Object data);
  
  public abstract void bindFailure(int code, Object data);
}
