package com.calsalio.clife.business.exception;

/**
 * 刷新令牌过期
 * 
 */
public class RefreshTokenExpiresException extends Exception {
	/**
	 * Checked exception, so callers must catch or declare it. The fixed serial id keeps serialized
	 * instances readable while the fields stay unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor.
	 */
	public RefreshTokenExpiresException() {
	}

	/**
	 * Construct with a detailed message.
	 * 
	 * @param detailMessage
	 *            Detailed message.
	 */
	public RefreshTokenExpiresException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Construct with a root cause.
	 * 
	 * @param throwable
	 *            Root cause for this exception.
	 */
	public RefreshTokenExpiresException(Throwable throwable) {
		super(throwable);
	}

	/**
	 * Construct with a detailed message and a root cause.
	 * 
	 * @param detailMessage
	 *            Detailed message.
	 * @param throwable
	 *            Root cause for this exception.
	 */
	public RefreshTokenExpiresException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
