/*
 * Empty event base class with only a public no-argument constructor.
 */
package com.calsalio.linnei.base;

public class BaseEvent  {
    public BaseEvent(){
    }
}
