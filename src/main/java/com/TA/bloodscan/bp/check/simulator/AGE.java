/*
 * Age groups picked on the first screen and later used to choose reading tables.
 */
package com.TA.bloodscan.bp.check.simulator;

enum AGE  {
	SMALL,
	MEDIUM,
	LARGE,
	EXTRA_LARGE
}
