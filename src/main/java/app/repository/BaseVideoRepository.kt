package app.repository

import app.domain.VideoRepository

/**
 * Common supertype for video repositories, adding nothing to VideoRepository.
 */
abstract class BaseVideoRepository : VideoRepository
