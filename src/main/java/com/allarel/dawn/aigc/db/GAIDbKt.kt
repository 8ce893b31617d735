package com.allarel.dawn.aigc.db
