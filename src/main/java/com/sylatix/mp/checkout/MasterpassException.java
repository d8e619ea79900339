/*
 * Checked exception holding a numeric error code, an optional message and an optional cause in its
 * own fields instead of passing them to Exception; getMessage and getCause return those stored
 * values.
 */
package com.sylatix.mp.checkout;

public class MasterpassException extends Exception {

	private int errorCode;
	private String errorMessage;
	private Throwable cause;

	public MasterpassException(int errorCode) {
		this(errorCode, null, null);
	}

	public MasterpassException(int errorCode, String errorMessage) {
		this(errorCode, errorMessage, null);
	}

	public MasterpassException(int errorCode, String errorMessage, Throwable throwable) {
		super();
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.cause = throwable;
	}

	@Override
	public Throwable getCause() {
		return cause;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Gives null when only a code was supplied.
	 */
	@Override
	public String getMessage() {
		return getErrorMessage();
	}

}
