/*
 * String failure codes for the binding flow, grouped by their middle digits: scan and bind steps
 * use F0101xx, submitting the binding F0102xx, password configuration F0103xx, device queries
 * F0104xx, and tips returned when the router password is submitted F0105xx.
 */
package com.rendara.Utils;

/**
 * The last two digits count within a group; the submit group is not declared in numeric order, so
 * check every existing value before adding a code to avoid duplicates.
 */
public class ConstantsBindFailed {

	// 搜索完后的标记字段
	// 设备没连接到wifi
	public static final String SCAN_FAILED_IS_NOT_WIFI = "F010101";

	// 本地没开启绑定服务
	public static final String BIND_FAILED_NOT_OPEN_SERVICE = "F010102";

	// 向设备发送数据，但没执行
	public static final String BIND_FAILED_NOT_SEND_PASSWORD = "F010103";

	// 向设备发送数据，获取key,value 有数据为null的
	public static final String BIND_FAILED_KEY_VALUE_NULL = "F010104";

	// 向设备发送数据，但没接收到数据
	public static final String BIND_FAILED_NOT_RECEIVE_DATA = "F010105";

	// 配置密码
	// 配置密码时,key为空
	public static final String SEND_FAILED_KEY_IS_NULL = "F010301";
	// 配置密码时,IPisNull
	public static final String SEND_FAILED_IP_IS_NULL = "F010302";
	// 配置密码时，设备无回应
	public static final String SEND_FAILED_DEVICE_NO_ANSWER = "F010303";

	/**
	 * No description is attached to this password-configuration code; the other F0103xx codes
	 * cover a null key, a null IP and no device answer.
	 */
	public static final String SEND_FAILED_IP_NOT_SEND = "F010304";

	// 查询设备信息
	// 绑定失败没有设备信息
	public static final String QUERY_FAILED_DEVICE_NOT_BIND = "F010401";
	// 绑定失败没有请求设备
	public static final String QUERY_FAILED_DEVICE_NOT_REQUEST = "F010402";
	// 绑定失败设备超时
	public static final String QUERY_FAILED_DEVICE_TIME_OVER = "F010403";
	// 绑定失败 参数有问题
	public static final String QUERY_FAILED_PARAM_IS_ERROR = "F010404";
	
	//用于回调上层提交路由密码时，返回状态
	//密码错误
	public static final String FAILED_TIP_PASSWORD_IS_ERROR = "F010501";

	//设备未设置
	public static final String FAILED_TIP_DEVICE_IS_NOT_SET = "F010502";
	
	// 提交绑定
	// http请求没网
	public static final String SUBMIT_FAILED_NOT_CONNECT_SERVICE = "F010204";

	// 提交失败，mac地址用户
	public static final String SUBMIT_FAILED_MAC_IS_USER = "F010201";

	// 提交失败，设备类型用户
	public static final String SUBMIT_FAILED_TYPE_IS_USER = "F010202";

	// 提交失败，参数为空
	public static final String SUBMIT_FAILED_PARAM_IS_ERRIOR = "F010203";

	// 提交失败，没有获取到设备id
	public static final String SUBMIT_FAILED_NOT_GET_DEVICE_ID = "F010206";

	// 绑定失败，超时后还是没成功
	public static final String SUBMIT_FAILED_TIME_OVER = "F010205";



}
