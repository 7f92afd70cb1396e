package app.trainer;

/**
 * How stress marks are shown. The ordinal is stored as the setting "StressType", so the order
 * stays as it is.
 */
public enum ColorMode {
	/** stressed vowel in red */
	COLOR,
	/** acute accent over the stressed vowel */
	ACCENT,
	/** no mark */
	OFF
}
