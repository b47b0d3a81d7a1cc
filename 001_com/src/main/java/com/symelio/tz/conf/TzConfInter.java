/*
 * Loads settings for the named server, failing with TopSystemException.
 */
package com.symelio.tz.conf;

import com.symelio.dtp.exception.TopSystemException;

public interface TzConfInter {
	public void getConf(String server) throws TopSystemException;
}
