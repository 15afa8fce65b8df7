/*
 * Holds four named int constants that are compiled into any class reading them, with no methods or
 * state.
 */
package com.evberix.mobile.user;

public final class IntegerResourceIds {
	public static final int abc_config_activityDefaultDur = 2131361793;
	public static final int abc_config_activityShortDur = 2131361794;
	public static final int abc_max_action_buttons = 2131361792;
	public static final int google_play_services_version = 2131361795;
}
