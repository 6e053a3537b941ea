/*
 * Reads the sign-in provider base URL from remote config, or an empty string when no model is
 * loaded.
 */
package cz.jalmevel.cityguide

import cz.jalmevel.cityguide.config.*

object c {
    val niaServiceProviderBaseUrl get() = RemoteConfig.getModel()?.niaServiceProviderBaseUrl.orEmpty()
}
