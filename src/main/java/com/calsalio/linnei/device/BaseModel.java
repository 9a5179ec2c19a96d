/*
 * Empty base for models that marks subclasses as Cloneable and Serializable.
 */
package com.calsalio.linnei.device;

import java.io.Serializable;

public class BaseModel implements Cloneable, Serializable{
}
