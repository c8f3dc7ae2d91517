/*
 * Gender choices set on the second screen; FEMAIL is the female constant.
 */
package com.TA.bloodscan.bp.check.simulator;

enum GENDER {
	MALE,
	FEMAIL
}
