package app.constants

import au.com.norvilio.R

/** XML resources the app reads by id. */
object XmlResources {
    val remoteConfigDefaults = R.xml.data_remote_config_defaults
}
