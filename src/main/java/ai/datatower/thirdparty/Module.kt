package ai.datatower.thirdparty

/**
 * A module that shares the SDK's data with a third party (DTThirdPartyShareType); ModuleFactory
 * makes them.
 */
interface Module

/** The module for DTThirdPartyShareType.ADJUST. */
class DefaultModule : Module
