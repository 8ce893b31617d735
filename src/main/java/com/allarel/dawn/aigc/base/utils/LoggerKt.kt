package com.allarel.dawn.aigc.base.utils
