/*
 * Declares an empty subclass of BaseBiz that adds no members of its own.
 */
package com.calsalio.clife.business.biz.device.aroma;

import com.calsalio.clife.business.biz.BaseBiz;

public class AromaBindBiz extends BaseBiz {
}
