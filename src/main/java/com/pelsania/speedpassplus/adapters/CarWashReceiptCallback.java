package com.pelsania.speedpassplus.adapters;

import com.pelsania.speedpassplus.lib.history.CarWashData;

// Here, we define the behavior we want from the other end
public interface CarWashReceiptCallback {
	/**
	 * Called with the car wash row the user tapped.
	 */
	public void setValue(CarWashData carwashData);
}
