/*
 * Gives the video repositories a common abstract base implementing VideoRepository.
 */
package app.repository

import app.datastore.VideoRepository

abstract class BaseVideoRepository : VideoRepository
