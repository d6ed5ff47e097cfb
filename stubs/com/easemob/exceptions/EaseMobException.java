/* Stand-in for Easemob's chat SDK, which no registry serves: only what the app calls. */
package com.easemob.exceptions;

public class EaseMobException extends Exception {

	public EaseMobException(String message) {
		super(message);
	}
}
