package ai.datatower.analytics.api

/**
 * What AnalyticsApiImpl.getApi answers while the SDK is disabled: every call does nothing.
 */
class NoOpAnalyticsApi : AnalyticsApi()
