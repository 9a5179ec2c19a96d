package com.rendara.Utils;

/**
 * 通用配置
 */
public class Configs {
	
	/** Databse数据库相关配置参数 */
	public final static class Database {
		
		/** 数据库文件扩展名 */
		public final static String EXTENSION = ".db";
		
		/** 数据库版本 */
		public final static int VERSION = 9;
	}
	
	
	/** 网络连接通用参数信息 */
	public final static class Net {
		
		// ===========================================================
		// ================= 网络连接协议常量定义
		// ===========================================================
		/** 网络连接协议：http协议 */
		public static final String SCHEME_HTTP = "http";
		/** 网络连接协议：https协议 */
		public static final String SCHEME_HTTPS = "https";
		/** 网络连接默认端口：http协议 */
		public static final int PORT_HTTP = 80;
		
		/** 网络连接请求编码 */
		public static final String NET_CHARSET = "UTF-8";
		
		/** 网络连接重试次数 */
		public final static int RETRY_COUNT = 3;
		
		// ===========================================================
		// ================= 网络连接超时变量定义
		// ===========================================================
		/** Wifi网络超时 ：5秒 */
		public final static int TIMEOUT_WIFI_CONNECTION = 5 * 1000;
		
		/** 2G/3G移动网络超时 */
		public final static int TIMEOUT_MOBILE_CONNECTION = 6 * 1000;
		
		/** 获取连接请求超时 */
		public final static int TIMEOUT_GET_CONNECTION = 3 * 1000;
		
		/** 连接建立超时 */
		public final static int TIMEOUT_SOCKET_CONNECTION = 7 * 1000;
		
		// ===========================================================
		// ================= 请求其他头信息设定
		// ===========================================================
		/** 请求头userAgent设定值 */
		public final static String USER_AGENT = "C-life";
		
		// ===========================================================
		// ================= 连接管理配置信息定义
		// ===========================================================
		/** 总最大联接数 */
		public final static int MAX_TOTAL_CONNECTIONS = 800;
	}
	
	/** Hander Msg 定义 */
	public final static class HandlerMsg{
		
		/** 重新登录 */
		public final static int MSG_RELOGIN = 9000;
		
		/** 网络异常 */
		public final static int MSG_NETWORK_ERROR = 9001;
		/** 网络超时 */
		public final static int MSG_NETWORK_TIMEOUT = 9002;
		/** 服务器没有回应 */
		public final static int MSG_SERVER_NOT_RESPONSE = 9003;

		/** 业务异常 */
		public final static int MSG_BUSINESS_ERROR = 9004;
	}

	
	
}
