/*
 * Empty placeholder class with no members or behaviour.
 */
package com.calsalio.clife.business.biz.thirdlogin;

public class ThirdLoginBiz
{
}
