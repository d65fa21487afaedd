package app

import au.com.norvilio.R

/** String resources the data layer reads by id. */
object ResourceIds {
    val radioChannelName = R.string.data_radio_channel_name
    val radioChannelDescription = R.string.data_radio_channel_description
}
