package ai.datatower.quality

/**
 * The marks PerfLogger times: each BEGIN is matched by its END.
 */
enum class QualityAction {
    SDKINITBEGIN, SDKINITEND, GETDTIDBEGIN, GETDTIDEND
}
