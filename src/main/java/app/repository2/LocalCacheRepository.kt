package app.repository2

import datastore.PreferencesDataStore
import og.b_2
import og.q_2
import app.notification.data.TopicSource

class LocalCacheRepository(
  private val localDataStore: PreferencesDataStore
) : TopicSource {

    /**
     * Topic ids come straight from the preferences store; this class keeps no copy.
     */
    override fun getTopicIds(): q_2<List<Long>> = localDataStore.getTopicIds()

    override fun unsubscribeAll(): b_2 = b_2.k { localDataStore.clearTopicIds() }
}
