package com.allarel.dawn.aigc.base.utils

typealias IAccountManagerListener = AccountManager.AccountManagerListener
