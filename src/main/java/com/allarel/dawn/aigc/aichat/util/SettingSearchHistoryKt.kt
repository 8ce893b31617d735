package com.allarel.dawn.aigc.aichat.util
