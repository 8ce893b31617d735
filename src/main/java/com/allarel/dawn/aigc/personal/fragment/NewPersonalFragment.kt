package com.allarel.dawn.aigc.personal.fragment

/**
 * A user's page nested inside the main pager: PersonalFragment that builds its own modules
 * instead of handing the page on to another child.
 */
class NewPersonalFragment : PersonalFragment() {
    init {
        isNewPersonFrament = true
    }
}
