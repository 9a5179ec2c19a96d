/*
 * Receives progress, tips and outcomes for both scanning and binding; success delivers devices in
 * a Hashtable keyed by string.
 */
package com.rendara.binding;

import com.rendara.model.DeviceModel;

import java.util.Hashtable;

public abstract interface OnBindCallBack
{
  public abstract void bindProgress(int progress);
  
  public abstract void bindTips(String tips);
  
  public abstract void bindSuccess(Hashtable<String, DeviceModel> devices);
  
  public abstract void bindFailed();
  
  public abstract void scanProgress(int progress);
  
  public abstract void updateScanView();
  
  public abstract void scanFinish();
}
