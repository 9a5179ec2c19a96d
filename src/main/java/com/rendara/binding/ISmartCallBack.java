/*
 * Binding session contract, where T is the selectable item type and E the result type passed to
 * OnBindListener; every method may throw Exception.
 */
package com.rendara.binding;

import java.util.Set;

public abstract interface ISmartCallBack<T, E>
{
  public abstract void release()
    throws Exception;
  
  public abstract void initBindData()
    throws Exception;
  
  public abstract void scan()
    throws Exception;
  
  public abstract void addSelect(T item)
    throws Exception;
  
  public abstract void deleteSelect(T item)
    throws Exception;
  
  /**
   * Selections come back as strings, although addSelect and deleteSelect take T.
   */
  public abstract Set<String> getSelectSet()
    throws Exception;
  
  public abstract void bind()
    throws Exception;
  
  public abstract void setRouterPassword(String password)
    throws Exception;
  
  public abstract void setOnScanListener(OnScanListener listener)
    throws Exception;
  
  public abstract void setOnBindListener(OnBindListener<E> listener)
    throws Exception;
}
