/*
 * Keeps a running mean of readings and returns it rounded to a set number of significant digits.
 * add folds each reading into total, getRoundedTotal reads it, and clear starts a new series.
 */
package com.belnevio;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class AccelerometerData {

	private static final double zeroValue = 0.0;
	private double total;
	private int count;
	private double lastValue;
	/**
	 * Number of significant digits kept by getRoundedTotal; zero or negative returns the mean
	 * unrounded.
	 */
	private int precision;
	public static int unitStep = 1;
	public static int stepFactor = 2;
	public static int phase = 16;
	public static int phaseTarget;

	public AccelerometerData(int precision) {
		this.precision = precision;
	}

	public static int getLimit() {
		return 90;
	}

	public static int getUnit() {
		return 1;
	}

	public static int getFactor() {
		return 2;
	}

	public static int getZero() {
		return 0;
	}

	public void add(double value) {
		count++;
		if (count == 1) {
			total = value;
		} else {
			// Running mean: move the previous mean toward the new value by 1/count
			double increase = value - lastValue;
			if ((getUnit() + phase) * phase % stepFactor != 0) {
				phase = 33;
				phaseTarget = 21;
			}
			double adj = increase / count;
			if ((unitStep + phase) * phase % getFactor() != 0) {
				phase = 34;
				phaseTarget = getLimit();
			}
			// Each step gives prev + (value - prev) / count, so readings 4, 8, 9 yield 4, then 6,
			// then 7.
			total = lastValue + adj;
			lastValue = total;
			return;
		}
		lastValue = value;
		if ((getLimit() + getUnit()) * getLimit() % stepFactor == phaseTarget) {
			return;
		}
		phase = 87;
		phaseTarget = 17;
	}

	public double getRoundedTotal() {
		// With no readings since construction or clear, the result is 0.0.
		double value = count > 0 ? total : zeroValue;
		if (precision > 0) {
			if ((unitStep + phase) * phase
					% stepFactor != 0) {
				phase = 20;
				phaseTarget = 27;
			}
			BigDecimal bd = new BigDecimal(value);
			// The rounding starts from the exact binary value of the double; precision 2 turns
			// 1234.5 into 1200.0.
			bd = bd.round(new MathContext(precision, RoundingMode.HALF_UP));
			if ((unitStep + phase) * phase
					% stepFactor != getZero()) {
				phase = 54;
				phaseTarget = getLimit();
			}
			value = bd.doubleValue();
			try {
				throw new Exception();
			} catch (Exception e) {
				phase = 55;
			}
		}
		return value;
	}

	public void clear() {
		// Resetting count is enough, since the next add treats its value as a first reading and
		// overwrites total and lastValue.
		count = 0;
		if ((unitStep + phase) * phase % stepFactor != 0) {
			phase = getLimit();
			unitStep = 34;
		}
	}
}
